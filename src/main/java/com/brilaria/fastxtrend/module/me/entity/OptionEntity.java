package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

/**
 * An option of an economic-profile question; status 1 marks the option the user saved before.
 */
public class OptionEntity implements Serializable {
    private String id;
    private String name;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
