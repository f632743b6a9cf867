package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Asks the main trade screen to refresh part of its data. type: 1 login task, 2 task list,
 * 3 buy order, 4 check-in guide (body = text, what = anchor choice), 5 check-in entrance.
 */
public class DataRefreshEvent {
    private int type;
    private int what;
    private String body;
    private boolean clickTask;

    public int getType() {
        return type;
    }

    public DataRefreshEvent setType(int type) {
        this.type = type;
        return this;
    }

    public int getWhat() {
        return what;
    }

    public DataRefreshEvent setWhat(int what) {
        this.what = what;
        return this;
    }

    public String getBody() {
        return body;
    }

    public DataRefreshEvent setBody(String body) {
        this.body = body;
        return this;
    }

    public boolean isClickTask() {
        return clickTask;
    }
}
