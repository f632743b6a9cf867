/*
 * Describes one withdrawal option as a serializable bean: its fee and limit texts, arrival-time
 * texts, the cards on file as CardInfo entries and the e-wallets as EwalletInfo entries. Accessors
 * store and return fields unchanged, and nothing here parses the string amounts, checks the int
 * codes against the public constants or derives one field from another. CardInfo is a static
 * nested class that stands alone, while EwalletInfo is an inner class whose every instance is
 * bound to an enclosing WithdrawMethod.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawMethod implements Serializable {
    /**
     * Integer codes for callers; no field here is limited to them, and the TYPE and KIND groups
     * both use 1 and 2, so a bare number does not show which group it came from.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    public static final int FLAG_ONE = 1;

    private String arrivalTime;
    private String arrivalTimeSum; //到账时间的总和
    private List<CardInfo> bankInfo;
    /**
     * An int rather than a boolean, reading 0 until set; any integer is accepted.
     */
    private int canAddEwallet;

    private String cashFeeRatio; //手续费比率
    /**
     * cashFeeText is kept beside cashFeeRatio and fee with no link between them; changing the
     * ratio leaves the text as it was.
     */
    private String cashFeeText;
    private String cashMaxAmount;
    private String cashMaxFee;
    private String cashMinAmount;
    private String cashMinFee;
    private String cashRate; //货币转换比率
    private String cashoutExplain; //提现说明
    private List<EwalletInfo> ewallet;
    private String expArrivalTimeDet; //预计到账时间详情
    private String expComCharges; //预计手续费
    /**
     * fee is a double while the other fee values are strings, so mixing them needs parsing; when
     * unset, fee reads 0.0.
     */
    private double fee;
    private int feeType;
    /**
     * payType is an int here, matching RechargePayMethod but not WithdrawDetail, which keeps it as
     * a String.
     */
    private int payType;

    public void setCashMinAmount(String cashMinAmount) {
        this.cashMinAmount = cashMinAmount;
    }

    public void setCashMinFee(String cashMinFee) {
        this.cashMinFee = cashMinFee;
    }

    public void setCashRate(String cashRate) {
        this.cashRate = cashRate;
    }

    public void setCashoutExplain(String cashoutExplain) {
        this.cashoutExplain = cashoutExplain;
    }

    public void setEwallet(List<EwalletInfo> ewallet) {
        this.ewallet = ewallet;
    }

    public void setExpArrivalTimeDet(String expArrivalTimeDet) {
        this.expArrivalTimeDet = expArrivalTimeDet;
    }

    public void setExpComCharges(String expComCharges) {
        this.expComCharges = expComCharges;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalTimeSum() {
        return arrivalTimeSum;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CardInfo> getBankInfo() {
        return bankInfo;
    }

    public int getCanAddEwallet() {
        return canAddEwallet;
    }

    public String getCashFeeRatio() {
        return cashFeeRatio;
    }

    public String getCashFeeText() {
        return cashFeeText;
    }

    public String getCashMaxAmount() {
        return cashMaxAmount;
    }

    public String getCashMaxFee() {
        return cashMaxFee;
    }

    public String getCashMinAmount() {
        return cashMinAmount;
    }

    public String getCashMinFee() {
        return cashMinFee;
    }

    public String getCashRate() {
        return cashRate;
    }

    public String getCashoutExplain() {
        return cashoutExplain;
    }

    public List<EwalletInfo> getEwallet() {
        return ewallet;
    }

    public String getExpArrivalTimeDet() {
        return expArrivalTimeDet;
    }

    public String getExpComCharges() {
        return expComCharges;
    }

    public double getFee() {
        return fee;
    }

    public int getFeeType() {
        return feeType;
    }

    public int getPayType() {
        return payType;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalTimeSum(String arrivalTimeSum) {
        this.arrivalTimeSum = arrivalTimeSum;
    }

    public void setBankInfo(List<CardInfo> bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setCanAddEwallet(int canAddEwallet) {
        this.canAddEwallet = canAddEwallet;
    }

    public void setCashFeeRatio(String cashFeeRatio) {
        this.cashFeeRatio = cashFeeRatio;
    }

    public void setCashFeeText(String cashFeeText) {
        this.cashFeeText = cashFeeText;
    }

    public void setCashMaxAmount(String cashMaxAmount) {
        this.cashMaxAmount = cashMaxAmount;
    }

    public void setCashMaxFee(String cashMaxFee) {
        this.cashMaxFee = cashMaxFee;
    }

    /**
     * Not static, so each EwalletInfo keeps a hidden reference to the WithdrawMethod that created
     * it: code outside must create it as method.new EwalletInfo(), and Java serialization of an
     * entry writes its enclosing WithdrawMethod too.
     */
    public class EwalletInfo implements Serializable {
        /**
         * methodId is text here and in CardInfo, so matching a wallet to a card means comparing
         * strings with equals, not ==.
         */
        private String methodId;
        private String name;

        public String getMethodId() {
            return methodId;
        }

        public void setMethodId(String methodId) {
            this.methodId = methodId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Static, so a CardInfo can be created and serialized on its own; it pairs a long cardId with
     * a text methodId and a text balance.
     */
    public static class CardInfo implements Serializable {
        /**
         * auditStatus is an int that reads 0 until set; this class gives no meaning to its values.
         */
        private int auditStatus;
        /**
         * balance stays as text, so arithmetic on it needs parsing first.
         */
        private String balance;
        private String bankCard;
        private long cardId;
        private String cardName;
        private String methodId;
        private String pic;
        private String realName;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getBalance() {
            return balance;
        }

        public String getBankCard() {
            return bankCard;
        }

        public long getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getMethodId() {
            return methodId;
        }

        public String getPic() {
            return pic;
        }

        public String getRealName() {
            return realName;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setMethodId(String methodId) {
            this.methodId = methodId;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
