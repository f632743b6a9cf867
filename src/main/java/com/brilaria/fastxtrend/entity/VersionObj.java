package com.brilaria.fastxtrend.entity;

import java.io.Serializable;

/** The newest app version (/news/api/startup/auto/update/version): number, notes, forced or not. */
public class VersionObj implements Serializable {
    /** isForcibly value of an update that must be installed. */
    public static final int CODE_COMPULSORY = 1;

    private String v;
    private String message;
    private int isForcibly;

    public String getV() {
        return v;
    }

    public String getMessage() {
        return message;
    }

    public int getIsForcibly() {
        return isForcibly;
    }
}
