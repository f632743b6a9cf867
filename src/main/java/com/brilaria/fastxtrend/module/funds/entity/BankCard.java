/*
 * Plain Serializable bean holding a card string, an int id and a prefix, each set and read back
 * unchanged; its package-private fields can also be read or written directly by classes in the
 * same package.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class BankCard implements Serializable {
    String bankCard;
    int id;
    String prefix;

    public String getBankCard() {
        return bankCard;
    }

    public int getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
