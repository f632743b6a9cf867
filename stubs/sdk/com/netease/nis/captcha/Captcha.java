// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha.Captcha). The real SDK
// verifies the user against the vendor's servers, which are never contacted here: validate()
// reports an error to the listener, so no verification ever passes through this stand-in.
package com.netease.nis.captcha;

public final class Captcha {
    public static final int ERROR_UNAVAILABLE = -1;
    private static final Captcha INSTANCE = new Captcha();

    public enum CloseType { USER_CLOSE }

    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        if (configuration != null && configuration.listener != null) {
            configuration.listener.onError(ERROR_UNAVAILABLE, "captcha service unavailable offline");
        }
    }
}
