/*
 * Serializable pair of a code String and its profit rate, which is also a String, so callers must
 * parse it before using it as a number.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class ProfitRateInfo implements Serializable {
    private String code;
    private String profitRate;

    public String getCode() {
        return code;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }
}
