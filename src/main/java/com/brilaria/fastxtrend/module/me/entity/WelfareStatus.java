package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

/**
 * Both codes are non-final statics, so assigning either one changes it for every caller.
 */
public class WelfareStatus implements Serializable {

    public static String defaultCode = "0";

    public static String specialWelfareCode = "SPECIAL_WELFARE";
    /** Code of the personal-manager (IM) push switch, and the status of a switch that is on. */
    public static final String TYPE_IM = "IM";
    public static final String STATUS_OPEN = "1";

    String code;
    String status;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
