// Stand-in for the JJS data-statistics SDK's user profile calls: offline, the values are kept in
// memory for this process only and never sent.
package com.jjshome.mobile.datastatistics;

public final class Analytics {
    private static String userId;
    private static String mobile;
    private static String adMarket;

    private Analytics() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setMobile(String number) {
        mobile = number;
    }

    public static void setAdMarket(String market) {
        adMarket = market;
    }
}
