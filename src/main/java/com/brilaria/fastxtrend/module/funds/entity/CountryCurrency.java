/*
 * Serializable bean linking an int countryId to a currency string, plus an int type and its
 * display text typeName. The type and its name are set separately, so nothing keeps them
 * consistent with each other, and unset ints read 0.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 国家货币
 */
public class CountryCurrency implements Serializable {
    private int countryId;
    private String currency;
    private int type;
    private String typeName;

    public int getCountryId() {
        return countryId;
    }

    public String getCurrency() {
        return currency;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
