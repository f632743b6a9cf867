/*
 * Serializable record of an article id, a contract and a report time, all kept as strings; the
 * report time is stored as given and never parsed here, and each field is null until set.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import java.io.Serializable;

public class ReportItem implements Serializable {
    String articleId;

    String contract;

    String reportTime;

    public String getArticleId() {
        return articleId;
    }

    public String getContract() {
        return contract;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
