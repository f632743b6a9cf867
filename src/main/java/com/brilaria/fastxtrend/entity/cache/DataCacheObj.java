/*
 * Maps one row of the data_cache table through ORMLite: each annotated field is a column. Apart
 * from setLocalId the class has only getters, so the other columns are filled by ORMLite when a
 * row is read.
 */
package com.brilaria.fastxtrend.entity.cache;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cached answer, found by its url and, where given, type, user and language (DataCacheDao).
 */
@DatabaseTable(tableName = "data_cache")
public class DataCacheObj {
    /**
     * ORMLite assigns this key on insert and writes it back into the object, so an object not yet
     * stored holds 0.
     */
    @DatabaseField(generatedId = true)
    private int localId;
    @DatabaseField
    private String urlAddress;
    @DatabaseField
    private String type;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String language;
    @DatabaseField
    private long updateTime;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getLanguage() {
        return language;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
