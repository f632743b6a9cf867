/*
 * Holds a set of recharge entry protocol texts: twenty-nine numbered fields, each with its own
 * getter and setter, plus openDepositProtocol, tradeDepositProtocol, lowEquityProtocol and
 * protocols, which have getters only. There is no array or map, so choosing a protocol by number
 * means calling the matching named getter. Every field reads as null until it is set.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class RechargeEntryProtocols implements Serializable {
    /**
     * The fields follow the text order of their names (1, 10, 11 through 19, then 2, 20 and so
     * on), not numeric order, so a field's position says nothing about its number.
     */
    private String rechargeEntryProtocol1;
    private String rechargeEntryProtocol10;
    private String rechargeEntryProtocol11;
    private String rechargeEntryProtocol12;
    private String rechargeEntryProtocol13;
    private String rechargeEntryProtocol14;
    private String rechargeEntryProtocol15;
    private String rechargeEntryProtocol16;
    private String rechargeEntryProtocol17;
    private String rechargeEntryProtocol18;
    private String rechargeEntryProtocol19;
    private String rechargeEntryProtocol2;
    private String rechargeEntryProtocol20;
    private String rechargeEntryProtocol21;
    private String rechargeEntryProtocol22;
    private String rechargeEntryProtocol23;
    private String rechargeEntryProtocol24;
    private String rechargeEntryProtocol25;
    private String rechargeEntryProtocol26;
    private String rechargeEntryProtocol27;
    private String rechargeEntryProtocol28;
    private String rechargeEntryProtocol29;
    private String rechargeEntryProtocol3;
    private String rechargeEntryProtocol4;
    private String rechargeEntryProtocol5;
    private String rechargeEntryProtocol6;
    private String rechargeEntryProtocol7;
    private String rechargeEntryProtocol8;
    private String rechargeEntryProtocol9;

    /**
     * The getters for 7, 8 and 9 sit apart from the rest; each getter, wherever it sits, reads
     * only the field with the same number.
     */
    public String getRechargeEntryProtocol7() {
        return rechargeEntryProtocol7;
    }

    public String getRechargeEntryProtocol8() {
        return rechargeEntryProtocol8;
    }

    public String getRechargeEntryProtocol9() {
        return rechargeEntryProtocol9;
    }

    /**
     * Each setter simply overwrites its own field with no check, so passing null clears the stored
     * protocol.
     */
    public void setRechargeEntryProtocol1(String rechargeEntryProtocol1) {
        this.rechargeEntryProtocol1 = rechargeEntryProtocol1;
    }

    public void setRechargeEntryProtocol10(String rechargeEntryProtocol10) {
        this.rechargeEntryProtocol10 = rechargeEntryProtocol10;
    }

    public void setRechargeEntryProtocol11(String rechargeEntryProtocol11) {
        this.rechargeEntryProtocol11 = rechargeEntryProtocol11;
    }

    public void setRechargeEntryProtocol12(String rechargeEntryProtocol12) {
        this.rechargeEntryProtocol12 = rechargeEntryProtocol12;
    }

    public void setRechargeEntryProtocol13(String rechargeEntryProtocol13) {
        this.rechargeEntryProtocol13 = rechargeEntryProtocol13;
    }

    public void setRechargeEntryProtocol14(String rechargeEntryProtocol14) {
        this.rechargeEntryProtocol14 = rechargeEntryProtocol14;
    }

    public void setRechargeEntryProtocol15(String rechargeEntryProtocol15) {
        this.rechargeEntryProtocol15 = rechargeEntryProtocol15;
    }

    public void setRechargeEntryProtocol16(String rechargeEntryProtocol16) {
        this.rechargeEntryProtocol16 = rechargeEntryProtocol16;
    }

    public void setRechargeEntryProtocol17(String rechargeEntryProtocol17) {
        this.rechargeEntryProtocol17 = rechargeEntryProtocol17;
    }

    public void setRechargeEntryProtocol18(String rechargeEntryProtocol18) {
        this.rechargeEntryProtocol18 = rechargeEntryProtocol18;
    }

    public void setRechargeEntryProtocol19(String rechargeEntryProtocol19) {
        this.rechargeEntryProtocol19 = rechargeEntryProtocol19;
    }

    public void setRechargeEntryProtocol2(String rechargeEntryProtocol2) {
        this.rechargeEntryProtocol2 = rechargeEntryProtocol2;
    }

    public void setRechargeEntryProtocol20(String rechargeEntryProtocol20) {
        this.rechargeEntryProtocol20 = rechargeEntryProtocol20;
    }

    public void setRechargeEntryProtocol21(String rechargeEntryProtocol21) {
        this.rechargeEntryProtocol21 = rechargeEntryProtocol21;
    }

    public void setRechargeEntryProtocol22(String rechargeEntryProtocol22) {
        this.rechargeEntryProtocol22 = rechargeEntryProtocol22;
    }

    public void setRechargeEntryProtocol23(String rechargeEntryProtocol23) {
        this.rechargeEntryProtocol23 = rechargeEntryProtocol23;
    }

    public void setRechargeEntryProtocol24(String rechargeEntryProtocol24) {
        this.rechargeEntryProtocol24 = rechargeEntryProtocol24;
    }

    public void setRechargeEntryProtocol25(String rechargeEntryProtocol25) {
        this.rechargeEntryProtocol25 = rechargeEntryProtocol25;
    }

    public void setRechargeEntryProtocol26(String rechargeEntryProtocol26) {
        this.rechargeEntryProtocol26 = rechargeEntryProtocol26;
    }

    public void setRechargeEntryProtocol27(String rechargeEntryProtocol27) {
        this.rechargeEntryProtocol27 = rechargeEntryProtocol27;
    }

    public void setRechargeEntryProtocol28(String rechargeEntryProtocol28) {
        this.rechargeEntryProtocol28 = rechargeEntryProtocol28;
    }

    public void setRechargeEntryProtocol29(String rechargeEntryProtocol29) {
        this.rechargeEntryProtocol29 = rechargeEntryProtocol29;
    }

    public void setRechargeEntryProtocol3(String rechargeEntryProtocol3) {
        this.rechargeEntryProtocol3 = rechargeEntryProtocol3;
    }

    /**
     * From here on, getters and setters are interleaved, so match each method by the number in its
     * name, not by its neighbours; protocol 1's getter lies far from its setter.
     */
    public String getRechargeEntryProtocol1() {
        return rechargeEntryProtocol1;
    }

    public void setRechargeEntryProtocol4(String rechargeEntryProtocol4) {
        this.rechargeEntryProtocol4 = rechargeEntryProtocol4;
    }

    public String getRechargeEntryProtocol10() {
        return rechargeEntryProtocol10;
    }

    public void setRechargeEntryProtocol5(String rechargeEntryProtocol5) {
        this.rechargeEntryProtocol5 = rechargeEntryProtocol5;
    }

    public String getRechargeEntryProtocol11() {
        return rechargeEntryProtocol11;
    }

    public void setRechargeEntryProtocol6(String rechargeEntryProtocol6) {
        this.rechargeEntryProtocol6 = rechargeEntryProtocol6;
    }

    public String getRechargeEntryProtocol12() {
        return rechargeEntryProtocol12;
    }

    public void setRechargeEntryProtocol7(String rechargeEntryProtocol7) {
        this.rechargeEntryProtocol7 = rechargeEntryProtocol7;
    }

    public String getRechargeEntryProtocol13() {
        return rechargeEntryProtocol13;
    }

    public void setRechargeEntryProtocol8(String rechargeEntryProtocol8) {
        this.rechargeEntryProtocol8 = rechargeEntryProtocol8;
    }

    public String getRechargeEntryProtocol14() {
        return rechargeEntryProtocol14;
    }

    public void setRechargeEntryProtocol9(String rechargeEntryProtocol9) {
        this.rechargeEntryProtocol9 = rechargeEntryProtocol9;
    }

    public String getRechargeEntryProtocol15() {
        return rechargeEntryProtocol15;
    }

    public String getRechargeEntryProtocol16() {
        return rechargeEntryProtocol16;
    }

    public String getRechargeEntryProtocol17() {
        return rechargeEntryProtocol17;
    }

    public String getRechargeEntryProtocol18() {
        return rechargeEntryProtocol18;
    }

    public String getRechargeEntryProtocol19() {
        return rechargeEntryProtocol19;
    }

    public String getRechargeEntryProtocol2() {
        return rechargeEntryProtocol2;
    }

    public String getRechargeEntryProtocol20() {
        return rechargeEntryProtocol20;
    }

    public String getRechargeEntryProtocol21() {
        return rechargeEntryProtocol21;
    }

    public String getRechargeEntryProtocol22() {
        return rechargeEntryProtocol22;
    }

    public String getRechargeEntryProtocol23() {
        return rechargeEntryProtocol23;
    }

    public String getRechargeEntryProtocol24() {
        return rechargeEntryProtocol24;
    }

    public String getRechargeEntryProtocol25() {
        return rechargeEntryProtocol25;
    }

    public String getRechargeEntryProtocol26() {
        return rechargeEntryProtocol26;
    }

    public String getRechargeEntryProtocol27() {
        return rechargeEntryProtocol27;
    }

    public String getRechargeEntryProtocol28() {
        return rechargeEntryProtocol28;
    }

    public String getRechargeEntryProtocol29() {
        return rechargeEntryProtocol29;
    }

    public String getRechargeEntryProtocol3() {
        return rechargeEntryProtocol3;
    }

    public String getRechargeEntryProtocol4() {
        return rechargeEntryProtocol4;
    }

    public String getRechargeEntryProtocol5() {
        return rechargeEntryProtocol5;
    }

    public String getRechargeEntryProtocol6() {
        return rechargeEntryProtocol6;
    }

    /**
     * These three fields are private with no setters, and no code in this class writes them, so
     * they read as null unless filled through reflection.
     */
    private String openDepositProtocol;
    private String tradeDepositProtocol;
    private String lowEquityProtocol;

    public String getOpenDepositProtocol() {
        return openDepositProtocol;
    }

    public String getTradeDepositProtocol() {
        return tradeDepositProtocol;
    }

    public String getLowEquityProtocol() {
        return lowEquityProtocol;
    }

    /**
     * protocols is a single String beside the numbered fields, and nothing here splits it or links
     * it to them.
     */
    private String protocols;

    public String getProtocols() {
        return protocols;
    }
}
