/*
 * Carries the content of a tip dialog along with a source code and a tip flag. The content is a
 * title, message, two button labels, protocol, stage and tip type. handle writes to shared state:
 * when the flag is true, it copies the event's source into the static lastSource.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class TipDialogEvent implements Serializable {
    /**
     * Shared across all instances and starting at 0. For example, handle on an event with tip true
     * and source 2 sets it to 2, while tip false leaves it unchanged.
     */
    public static int  lastSource;
    public static int SOURCE_ONE =1;

    public static int SOURCE_TWO=2 ;

    public static int SOURCE_THREE=3 ;

    /**
     * Tip types are strings, so comparisons against TYPE_NONE or TYPE_SHOW need equals rather than
     * ==.
     */
    public static String TYPE_NONE="0";
    public static String TYPE_SHOW="1";

    private String button1;
    private String button2;
    private String message;
    private String protocol;
    private int source;
    private String stage;
    private String tipType;
    private String title;
    private boolean tip;


    public boolean isTip() {
        return tip;
    }

    public void setTip(boolean tip) {
        this.tip = tip;
    }



    public TipDialogEvent() {
    }
    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Handles a received tip: a tip to show records its source as lastSource.
     */
    public void handle() {
        if (tip) {
            lastSource = source;
        }
    }
}
