/*
 * Carries the content of one popup as a serializable bean: message text, two button labels, a
 * protocol string, a tip flag and tip type, an int source, an entry-source string and three point
 * strings. The shared codes are plain statics, separate from any instance. Each instance field is
 * filled through its setter, and nothing checks or derives one field from another.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class PopupInfo implements Serializable {
    /**
     * These codes are static but not final, so any code can reassign them and every later reader
     * sees the new value. Being static, they are also left out of an instance's serialized form.
     */
    public static String VALUE_ZERO = "0";
    public static String VALUE_ONE = "1";
    public static String VALUE_MINUS_ONE = "-1";
    public static String VALUE_TWO = "2";
    public static String VALUE_THREE = "3";
    /**
     * Has no initializer, so it reads 0 until some code assigns it. That differs from the other
     * codes, which start at 1 to 4.
     */
    public static int DEFAULT_CODE;
    public static int CODE_ONE = 1;
    public static int CODE_TWO = 2;
    public static int CODE_THREE = 3;
    public static int CODE_FOUR = 4;
    private String button1;
    private String button2;
    private String laterPoint;
    private String message; //内容
    private String protocol;
    private String sourceOfEntry;
    private String tipType;
    private String goPoint;
    private String showPoint;
    private boolean tip;
    /**
     * An int kept apart from the sourceOfEntry string; neither value is set from the other.
     */
    private int source;

    public String getButton1() {
        return button1;
    }

    public String getButton2() {
        return button2;
    }

    public String getGoPoint() {
        return goPoint;
    }

    public String getLaterPoint() {
        return laterPoint;
    }

    public String getMessage() {
        return message;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getShowPoint() {
        return showPoint;
    }

    public int getSource() {
        return source;
    }

    public String getSourceOfEntry() {
        return sourceOfEntry;
    }

    public String getTipType() {
        return tipType;
    }

    public boolean isTip() {
        return tip;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public void setGoPoint(String goPoint) {
        this.goPoint = goPoint;
    }

    public void setLaterPoint(String laterPoint) {
        this.laterPoint = laterPoint;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setShowPoint(String showPoint) {
        this.showPoint = showPoint;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Unlike the other setters, this one returns the same instance, so calls can be chained. For
     * example, new PopupInfo().setSourceOfEntry(s).setTip(true) sets both fields on one object.
     */
    public PopupInfo setSourceOfEntry(String sourceOfEntry) {
        this.sourceOfEntry = sourceOfEntry;
        return this;
    }

    public void setTip(boolean tip) {
        this.tip = tip;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }
}
