/*
 * Holds the values for a registration popup: a frame type, a guide code, an amount kept as text
 * and a symbol.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class RegisterPopupInfo implements Serializable {
    /**
     * POP_FRAME_1 and GUIDE_1 share the value 1 but are meant for different fields, popFrameType
     * and registerGuide; both fields default to 0, which matches none of these constants.
     */
    public static final int POP_FRAME_1 = 1;
    public static final int GUIDE_1 = 1;
    public static final int GUIDE_2 = 2;
    public static final int GUIDE_3 = 3;
    /**
     * The fields are package-private, so classes in this package can set them without calling the
     * setters.
     */
    int popFrameType;
    /**
     * registerGiveAmt is text; parse it before doing any arithmetic with it.
     */
    String registerGiveAmt;
    int registerGuide;
    String symbol;

    public int getPopFrameType() {
        return popFrameType;
    }

    public String getRegisterGiveAmt() {
        return registerGiveAmt;
    }

    public int getRegisterGuide() {
        return registerGuide;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setPopFrameType(int popFrameType) {
        this.popFrameType = popFrameType;
    }

    public void setRegisterGiveAmt(String registerGiveAmt) {
        this.registerGiveAmt = registerGiveAmt;
    }

    public void setRegisterGuide(int registerGuide) {
        this.registerGuide = registerGuide;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
