/*
 * Runs a human check before login and reports the result through a callback, choosing the path
 * from the startup config. No config, an empty captcha id or a model type of 0 reports empty
 * strings at once; a tool type of 0 starts the captcha SDK; any other tool type opens
 * MineCaptchaDialog. The static captchaId and captchaMode are overwritten by calls and captchaId
 * is returned as verifyId. The callback fires only on success, so a closed or failed check gives
 * the caller nothing.
 */
package com.brilaria.fastxtrend.tools.neteasecheck;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import logging.Logger;


public class CaptchaHelper {
    public static final int VERIFY_NONE = 0;
    public static final int VERIFY_CAPTCHA = 1;//验证码
    public static final int VERIFY_DIALOG = 2;
    /**
     * Shares the value 0 with VERIFY_NONE but is compared against the tool type, not the model
     * type.
     */
    public static final int VERIFY_SKIP = 0;
    static String captchaId = "YOUR_CAPTCHA_ID";
    static CaptchaConfiguration.ModeType captchaMode = CaptchaConfiguration.ModeType.MODE_CAPTCHA;

    public interface CaptchaCallback{
        void onResult(String validate, String verifyId);
    }

    public static void verify(Context context, CaptchaCallback callback,boolean isEmailLogin) {
        StartupConfigObj startupConfigObj = ConfigManager.getInstance().getStartupConfig();
        int curWyDunModelType;
        int verifyToolsType;//使用什么WDun 验证方式
        // A missing config or empty id counts as no check, so the initial captchaId value never
        // reaches the SDK.
        if(startupConfigObj == null || TextUtils.isEmpty(startupConfigObj.getCaptchaId())){
            curWyDunModelType = VERIFY_NONE;
            verifyToolsType = VERIFY_SKIP;
        }else{
            captchaId = startupConfigObj.getCaptchaId();
            if(isEmailLogin){
                // Email logins read a separate model type from the same config.
                curWyDunModelType = startupConfigObj.getEmailWyDunModelType();
            }else{
                curWyDunModelType = startupConfigObj.getWyDunModelType();
            }
            verifyToolsType = startupConfigObj.getVerifyToolsType();
        }
        if(curWyDunModelType == VERIFY_NONE){//0 不验证
            callback.onResult("", "");
            return;
        }else if(verifyToolsType == VERIFY_SKIP){
            // Model type 1 selects the visible captcha; any other non-zero value, for example 2,
            // selects the intelligent no-sense mode.
            if(curWyDunModelType == VERIFY_CAPTCHA){
                captchaMode = CaptchaConfiguration.ModeType.MODE_CAPTCHA;
            }else{
                captchaMode = CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE;
            }

            CaptchaConfiguration.LangType langType = CaptchaConfiguration.LangType.LANG_EN;
            // Falls back to English unless the app language has an entry in langTypeMap.
            if(LanguageConfig.langTypeMap.containsKey(LanguageUtils.getLanguage(context))){
                langType = LanguageConfig.langTypeMap.get(LanguageUtils.getLanguage(context));
            }
            // Built with a dark theme, a 15000 ms timeout and 0.8 background dim, then passed to
            // Captcha init, whose validate starts the check.
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(captchaMode)
                    .hideCloseButton(false)
                    .theme(CaptchaConfiguration.Theme.DARK)
                    .listener(new CaptchaListener() {
                        @Override
                        public void onReady() {

                        }

                        @Override
                        public void onValidate(String result, String validate, String message) {
                            // Only a result of "true" reaches the callback, paired with the
                            // configured id; onClose and onError are left empty.
                            if ("true".equals(result)) {
                                callback.onResult(validate,captchaId);
                            }
                        }

                        @Override
                        public void onClose(Captcha.CloseType closeType) {

                        }

                        @Override
                        public void onError(int errorCode, String message) {
                        }
                    })
                    .position(-1, -1, 0, 0)
                    .timeout(15000L)
                    .languageType(langType)
                    .backgroundDimAmount(0.8F)
                    .build(context);
            //初始化验证码SDK
            Captcha.getInstance().init(configuration).validate();
        }else {
            MineCaptchaDialog dialogs = new MineCaptchaDialog(context);
            dialogs.setCaptchaResultListener(new MineCaptchaDialog.OnCaptchaResultListener() {
                @Override
                public void onSuccess(String token) {
                    Logger.d("lpl","onVerifyResult  token="+token);
                    // The dialog's token is passed as validate, with the same captchaId as
                    // verifyId.
                    callback.onResult(token,captchaId);
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onError(String errorMsg) {

                }
            });
            dialogs.show();
        }
    }
}
