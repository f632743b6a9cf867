/*
 * Models the choice of cashout channel: a description, a per-transaction maximum, a list of card
 * entries and a list of file type entries. The maximum is stored as text but written and read as a
 * number: the double setters turn it into a string by concatenation, and the Value getters turn it
 * back through NumberUtils.parseDoubleOrZero. CardModel and FileTypeModel are inner, not static,
 * classes, so each instance is tied to an enclosing CashoutChannel.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import com.brilaria.fastxtrend.tools.NumberUtils;
import java.io.Serializable;
import java.util.List;

// 提现渠道选择实体
public class CashoutChannel implements Serializable {

    /**
     * Fields have package access, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    List<CardModel> cardModelList;
    String description;
    /**
     * Only setSingleAmtMax(double) writes this field and only getSingleAmtMaxValue reads it; the
     * outer class has no String getter for it.
     */
    String singleAmtMax;
    List<FileTypeModel> typeModels;

    public List<FileTypeModel> getTypeModels() {
        return typeModels;
    }

    public void setTypeModels(List<FileTypeModel> typeModels) {
        this.typeModels = typeModels;
    }

    public List<CardModel> getCardModelList() {
        return cardModelList;
    }

    public String getDescription() {
        return description;
    }
    
    /**
     * Parses the stored text on every call; if setSingleAmtMax was never called the field is null
     * and the result is whatever parseDoubleOrZero returns for it.
     */
    public double getSingleAmtMaxValue() {
        return NumberUtils.parseDoubleOrZero(singleAmtMax);
    }

    public void setCardModelList(List<CardModel> cardModelList) {
        this.cardModelList = cardModelList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Concatenation uses Double.toString: 2000 is stored as "2000.0" and 12345678 as
     * "1.2345678E7".
     */
    public void setSingleAmtMax(double singleAmtMax) {
        this.singleAmtMax = singleAmtMax + "";
    }

    /**
     * Inner class: creating one needs an enclosing instance, as in channel.new CardModel(), and
     * serializing it also writes that CashoutChannel through the hidden outer reference.
     */
    public class CardModel implements Serializable {
        //1-银行类型 2-数字货币 3-其他
        public static final int TYPE_FIRST = 1;
        public static final int TYPE_SECOND = 2;
        public static final int TYPE_THIRD = 3;

        String balance;
        String cardNumber;
        int id;
        String pic;
        String remark;
        private int showAuditStatus;
        private int showBalance;
        /**
         * Per-card maximum, stored the same way as the channel-level one but readable both raw and
         * parsed.
         */
        String singleAmtMax;
        /**
         * 账户状态， 1-启用 2-待审核 3-已禁用
         */
        int status;
        /**
         * 1-银行类型 2-数字货币 3-其他
         */
        int type;
        /**
         * 渠道名字
         */
        String typeName;

        public String getBalance() {
            return balance;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getRemark() {
            return remark;
        }

        public int getShowAuditStatus() {
            return showAuditStatus;
        }

        public int getShowBalance() {
            return showBalance;
        }
        
        public double getSingleAmtMaxValue() {
            return NumberUtils.parseDoubleOrZero(singleAmtMax);
        }
        
        /**
         * Returns the raw text, for example "500.0" after setSingleAmtMax(500).
         */
        public String getSingleAmtMax() {
            return singleAmtMax;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShowAuditStatus(int showAuditStatus) {
            this.showAuditStatus = showAuditStatus;
        }

        public void setShowBalance(int showBalance) {
            this.showBalance = showBalance;
        }

        public void setSingleAmtMax(double singleAmtMax) {
            this.singleAmtMax = singleAmtMax + "";
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Also an inner class; fileNumLimit defaults to 0, so an unset limit looks the same as an
     * explicit zero.
     */
    public class FileTypeModel implements Serializable {
        int countryId;
        int fileNumLimit;
        String name;
        int type;

        public int getCountryId() {
            return countryId;
        }

        public int getFileNumLimit() {
            return fileNumLimit;
        }

        public int getType() {
            return type;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setFileNumLimit(int fileNumLimit) {
            this.fileNumLimit = fileNumLimit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }
    }

}
