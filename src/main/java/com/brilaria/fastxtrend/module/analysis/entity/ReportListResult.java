/*
 * Serializable wrapper around an int cache value and a list of ReportItem; getData returns the
 * stored list itself, null until setData runs.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import java.io.Serializable;
import java.util.List;

public class ReportListResult implements Serializable {
    public static final int STATUS_OK = 1;
    private int cache;

    private List<ReportItem> data;

    public int getCache() {
        return cache;
    }

    public List<ReportItem> getData() {
        return data;
    }



    public void setCache(int cache) {
        this.cache = cache;
    }

    public void setData(List<ReportItem> data) {
        this.data = data;
    }
}
