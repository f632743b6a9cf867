package com.brilaria.fastxtrend.entity;

import java.io.Serializable;

/** One entry of the server's interface list: the API, quote and static hosts for a country. */
public class ReqInterfaceObj implements Serializable {
    private String countryCode;
    private String mHost;
    private String qHost;
    private String statisHost;

    public String getCountryCode() {
        return countryCode;
    }

    public String getmHost() {
        return mHost;
    }

    public String getqHost() {
        return qHost;
    }

    public String getStatisHost() {
        return statisHost;
    }
}
