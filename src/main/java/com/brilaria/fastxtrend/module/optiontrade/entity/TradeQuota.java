/*
 * Holds one trade quota (leverages, lots, contract volume and amount), all as strings with plain
 * accessors.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TradeQuota implements Serializable {

    /**
     * leverages is a single string despite its plural name; any format inside it is left to
     * callers to parse.
     */
    String leverages;
    String lots;
    String contactVolume;
    String amount;

    public String getAmount() {
        return amount;
    }

    public String getContactVolume() {
        return contactVolume;
    }

    public String getLeverages() {
        return leverages;
    }

    public String getLots() {
        return lots;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContactVolume(String contactVolume) {
        this.contactVolume = contactVolume;
    }

    public void setLeverages(String leverages) {
        this.leverages = leverages;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }
}
