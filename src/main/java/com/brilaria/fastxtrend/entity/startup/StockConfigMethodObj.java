package com.brilaria.fastxtrend.entity.startup;

import java.io.Serializable;

/**
 * One quote-connection method of the startup config (quoConnMethods): type "1" Netty, "2" WebSocket;
 * sort orders the methods, url is the WebSocket address and k the connection key.
 */
public class StockConfigMethodObj implements Serializable {
    private String type;
    private String sort;
    private String url;
    private String k;

    public String getType() {
        return type;
    }

    public String getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public String getK() {
        return k;
    }
}
