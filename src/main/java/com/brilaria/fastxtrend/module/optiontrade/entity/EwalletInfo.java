/*
 * Serializable e-wallet view data: a display amount String, an int amountNum, a symbol, status and
 * button type codes, a list of EwalletRecord entries, and an Android Handler.Callback. Setters
 * return this, so an instance can be built in one chain. EwalletRecord is an inner class, so each
 * record belongs to an enclosing EwalletInfo instance.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import android.os.Handler;

import java.io.Serializable;
import java.util.List;

public class EwalletInfo implements Serializable {
    /**
     * Codes for btnType; there is no code 3 among them, and a new instance has btnType 0, equal to
     * BTN_TYPE_0.
     */
    public static final int BTN_TYPE_0 = 0
            , BTN_TYPE_1 = 1
            , BTN_TYPE_2 = 2, BTN_TYPE_4 = 4;
    /**
     * Callback supplied by the caller and handed back unchanged through getCallback; this class
     * never invokes it.
     */
    private Handler.Callback callback;
    /**
     * amountNum is an int kept beside the String amount; nothing here keeps the two in step, and
     * all three ints start at 0.
     */
    private int amountNum, status, btnType;
    private String amount, symbol;
    private List<EwalletRecord> ewalletRecordModels;

    public String getAmount() {
        return amount;
    }

    public int getAmountNum() {
        return amountNum;
    }

    public int getBtnType() {
        return btnType;
    }

    public Handler.Callback getCallback() {
        return callback;
    }

    public List<EwalletRecord> getEwalletRecordModels() {
        return ewalletRecordModels;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public EwalletInfo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public EwalletInfo setAmountNum(int amountNum) {
        this.amountNum = amountNum;
        return this;
    }

    public EwalletInfo setBtnType(int btnType) {
        this.btnType = btnType;
        return this;
    }

    public EwalletInfo setCallback(Handler.Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list are visible through
     * getEwalletRecordModels.
     */
    public EwalletInfo setEwalletRecordModels(List<EwalletRecord> ewalletRecordModels) {
        this.ewalletRecordModels = ewalletRecordModels;
        return this;
    }

    public EwalletInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public EwalletInfo setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    /**
     * Non-static inner class: an instance is created through an outer object, as info.new
     * EwalletRecord(), and holds a reference to that EwalletInfo.
     */
    public class EwalletRecord implements Serializable {
        private String amount, createDate, invalidDate, specialDesc, typeDesc;
        /**
         * Int code stored separately from the display text in typeDesc; setting one does not
         * change the other.
         */
        private int type;

        public String getAmount() {
            return amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public String getSpecialDesc() {
            return specialDesc;
        }

        public int getType() {
            return type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public EwalletRecord setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public EwalletRecord setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public EwalletRecord setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
            return this;
        }

        public EwalletRecord setSpecialDesc(String specialDesc) {
            this.specialDesc = specialDesc;
            return this;
        }

        public EwalletRecord setType(int type) {
            this.type = type;
            return this;
        }

        public EwalletRecord setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
            return this;
        }
    }
}
