/*
 * Describes one prize by an id, a type code, an int image value and a text value, with no checks
 * on any of them.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class PrizeInfo implements Serializable {
    /**
     * prizeType defaults to 0, outside PRIZE_TYPE_1 to PRIZE_TYPE_4, and setPrizeType does no
     * range check, so 0, 5 or any other int is kept as given.
     */
    public static final int PRIZE_TYPE_1 = 1;
    public static final int PRIZE_TYPE_2 = 2;
    public static final int PRIZE_TYPE_3 = 3;
    public static final int PRIZE_TYPE_4 = 4;
    /**
     * nativeImage is an int and prizeId a long, each 0 until set.
     */
    private int nativeImage;
    private long prizeId;
    private int prizeType;
    /**
     * prizeValue is stored as text whatever prizeType says, so callers convert it as needed.
     */
    private String prizeValue;

    public int getNativeImage() {
        return nativeImage;
    }

    public long getPrizeId() {
        return prizeId;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getPrizeValue() {
        return prizeValue;
    }

    public void setNativeImage(int nativeImage) {
        this.nativeImage = nativeImage;
    }

    public void setPrizeId(long prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setPrizeValue(String prizeValue) {
        this.prizeValue = prizeValue;
    }
}
