package com.brilaria.fastxtrend.entity;

import java.io.Serializable;

/** A k-line period offered on the option-trade chart: its label and the code sent as klinePeriod. */
public class KlineCycle implements Serializable {
    private String name;
    private String code;

    public KlineCycle(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
