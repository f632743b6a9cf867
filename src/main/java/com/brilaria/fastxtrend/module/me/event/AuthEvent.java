package com.brilaria.fastxtrend.module.me.event;

/**
 * Apple sign-in result handed back by the sign-in web page (WebJsBridge) to the login screen.
 */
public class AuthEvent {
    private final String accessToken;
    private final String appleId;

    public AuthEvent(String accessToken, String appleId) {
        this.accessToken = accessToken;
        this.appleId = appleId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppleId() {
        return appleId;
    }
}
