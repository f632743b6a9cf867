// Stand-in for the NetEase Yidun captcha SDK's listener (com.netease.nis.captcha.CaptchaListener).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String message);

    void onClose(Captcha.CloseType closeType);

    void onError(int errorCode, String message);
}
