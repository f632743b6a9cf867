/*
 * Trade type setting made of an int type plus create, pl show and stop PL types held as strings,
 * all passed through getters and setters unchanged.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class TradeTypeSetting implements Serializable {
    /**
     * TYPE_1 to TYPE_3 are public static but not final, so any code can reassign them at runtime
     * and change what later comparisons against them mean.
     */
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    String createType;
    String plShowType;
    String stopPLType;
    int type;

    public String getCreateType() {
        return this.createType;
    }

    public String getPlShowType() {
        return this.plShowType;
    }

    public String getStopPLType() {
        return this.stopPLType;
    }

    public int getType() {
        return this.type;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setPlShowType(String plShowType) {
        this.plShowType = plShowType;
    }

    public void setStopPLType(String stopPLType) {
        this.stopPLType = stopPLType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
