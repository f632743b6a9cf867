/*
 * Carries the parameters of one trade request: string status and request-type codes, an int type,
 * a text value and three flags, with setters that return this for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TradeRequestParams implements Serializable {
    /**
     * The status codes are Strings, so compare with equals; STATUS_NONE.equals(reqStatus) is false
     * while reqStatus is still null, its default, so an unset status is not the same as "0".
     */
    public static final String STATUS_NONE = "0";
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";
    public static final String STATUS_THREE = "3";
    public static final String STATUS_FOUR = "4";
    public static final String STATUS_FIVE = "5";
    public static final String STATUS_SIX = "6";
    public static final String STATUS_NINETY_NINE = "99";
    /**
     * The CODE_ and TYPE_ values are ints; type defaults to 0, which matches no TYPE_ constant
     * because they start at 1.
     */
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;
    public static final int CODE_55 = 55;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_26 = 26;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_56 = 56;
    public static final int TYPE_11 = 11;
    public static final int TYPE_57 = 57;
    public static final int TYPE_12 = 12;
    public static final int TYPE_58 = 58;
    public static final int TYPE_13 = 13;

    /**
     * The constants are interleaved by value, and declaration order does not matter; before adding
     * one, check that its value is unused, since two names with one value cannot both be case
     * labels in a switch.
     */
    public static final int TYPE_59 = 59;
    public static final int TYPE_14 = 14;
    public static final int TYPE_60 = 60;
    public static final int TYPE_15 = 15;
    public static final int TYPE_65 = 65;
    public static final int TYPE_16 = 16;
    public static final int TYPE_66 = 66;
    public static final int TYPE_17 = 17;
    public static final int TYPE_67 = 67;
    public static final int TYPE_18 = 18;
    public static final int TYPE_68 = 68;
    public static final int TYPE_19 = 19;
    public static final int TYPE_70 = 70;
    public static final int TYPE_20 = 20;
    public static final int TYPE_71 = 71;
    public static final int TYPE_21 = 21;
    public static final int TYPE_72 = 72;
    public static final int TYPE_22 = 22;
    public static final int TYPE_73 = 73;
    public static final int TYPE_23 = 23;
    public static final int TYPE_74 = 74;
    public static final int TYPE_24 = 24;
    public static final int TYPE_75 = 75;
    public static final int TYPE_25 = 25;
    /**
     * The three flags have isX field names with isX() and setX() accessors, so bean-style tools
     * see properties named check, fund and recharge; all start false.
     */
    private boolean isCheck;
    private boolean isFund;
    private boolean isRecharge;
    /**
     * reqStatus and reqType are Strings and type is a separate int, so a value stored in one is
     * never reflected in the others.
     */
    private String reqStatus;
    private String reqType;
    private String text;
    private int type;

    public String getReqStatus() {
        return reqStatus;
    }

    public String getReqType() {
        return reqType;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isFund() {
        return isFund;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    /**
     * Every setter returns this, so a request can be built in one expression, for example new
     * TradeRequestParams().setType(TYPE_3).setReqStatus(STATUS_ONE).setCheck(true).
     */
    public TradeRequestParams setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    public TradeRequestParams setFund(boolean fund) {
        isFund = fund;
        return this;
    }

    public TradeRequestParams setRecharge(boolean recharge) {
        isRecharge = recharge;
        return this;
    }

    public TradeRequestParams setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
        return this;
    }

    public TradeRequestParams setReqType(String reqType) {
        this.reqType = reqType;
        return this;
    }

    public TradeRequestParams setText(String text) {
        this.text = text;
        return this;
    }

    public TradeRequestParams setType(int type) {
        this.type = type;
        return this;
    }
}
