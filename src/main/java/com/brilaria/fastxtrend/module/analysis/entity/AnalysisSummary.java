/*
 * Serializable pair of text fields, aiNarrate and summary, each null until its setter runs; the
 * accessors store and return values unchanged.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import java.io.Serializable;

public class AnalysisSummary implements Serializable {
    String aiNarrate;
    String summary;

    public String getAiNarrate() {
        return aiNarrate;
    }

    public String getSummary() {
        return summary;
    }

    public void setAiNarrate(String aiNarrate) {
        this.aiNarrate = aiNarrate;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
