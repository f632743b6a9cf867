/*
 * Describes a task click using a body string, a click flag, a type and a separate what code. All
 * four are set through chained setters that return this.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class TaskClickEvent implements Serializable  {
    /**
     * Type codes run from 1 to 5, and a type that was never set stays 0, which matches none of
     * them.
     */
    public static final int TYPE_ONE  = 1;
    public static final int TYPE_TWO  = 2;
    public static final int TYPE_THREE  = 3;
    public static final int TYPE_FOUR  = 4;
    public static final int TYPE_FIVE  = 5;

    /**
     * There is no what code for 1, and an unset what stays 0, matching neither WHAT_TWO nor
     * WHAT_THREE.
     */
    public static final int WHAT_TWO  = 2;
    public static final int WHAT_THREE  = 3;


    private String body;
    private boolean isClickTask;
    private int type;
    private int what;

    public String getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    public int getWhat() {
        return what;
    }

    public boolean isClickTask() {
        return isClickTask;
    }

    public TaskClickEvent setBody(String body) {
        this.body = body;
        return this;
    }

    public TaskClickEvent setClickTask(boolean clickTask) {
        isClickTask = clickTask;
        return this;
    }

    public TaskClickEvent setType(int type) {
        this.type = type;
        return this;
    }

    public TaskClickEvent setWhat(int what) {
        this.what = what;
        return this;
    }

}
