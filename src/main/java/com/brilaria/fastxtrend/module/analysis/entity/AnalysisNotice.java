/*
 * Serializable holder for one notice: content type, creation time, id, importance level, last id
 * and summary, each stored and returned by plain accessors without checks. The static values 1, 2
 * and 3 sit next to importantLevel, but nothing in this class compares the field to them.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import java.io.Serializable;

public class AnalysisNotice implements Serializable {
    public static int LEVEL_LOW = 1;
    public static int LEVEL_MEDIUM = 2;
    public static int LEVEL_HIGH = 3;

    String contentType;

    long createTime;

    long id;

    /**
     * Left at 0 until setImportantLevel is called, which matches none of the three static levels.
     */
    int importantLevel;

    long lastId;

    String summary;

    public String getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public int getImportantLevel() {
        return importantLevel;
    }

    public long getLastId() {
        return lastId;
    }

    public String getSummary() {
        return summary;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImportantLevel(int importantLevel) {
        this.importantLevel = importantLevel;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
