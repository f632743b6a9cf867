// Stand-in for the JJS data-statistics SDK's user profile calls: offline, the values are neither
// kept nor sent.
package com.jjshome.mobile.datastatistics;

public final class Analytics {
    private Analytics() {
    }

    public static void setUserId(String id) {
    }

    public static void setMobile(String number) {
    }

    public static void setAdMarket(String market) {
    }
}
