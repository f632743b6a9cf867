// Stand-in for the NetEase Yidun captcha SDK's configuration and its builder: it takes the
// settings the app passes and keeps only the listener, which the stand-in Captcha uses.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public enum LangType { LANG_AR, LANG_BG, LANG_CS, LANG_DA, LANG_DE, LANG_EL, LANG_EN, LANG_EN_US, LANG_ES, LANG_ET, LANG_FI, LANG_FR, LANG_HI, LANG_HR, LANG_HU, LANG_ID, LANG_IT, LANG_JA, LANG_KO, LANG_LT, LANG_MS, LANG_NL, LANG_NO, LANG_PL, LANG_PT, LANG_RO, LANG_RU, LANG_SK, LANG_SL, LANG_SR, LANG_SV, LANG_TH, LANG_TR, LANG_UK, LANG_VI, LANG_ZH_CN, LANG_ZH_TW }

    public enum ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    public enum Theme { LIGHT, DARK }

    final CaptchaListener listener;

    CaptchaConfiguration(Builder b) {
        listener = b.listener;
    }

    public static class Builder {
        private CaptchaListener listener;

        public Builder captchaId(String id) {
            return this;
        }

        public Builder mode(ModeType mode) {
            return this;
        }

        public Builder hideCloseButton(boolean hide) {
            return this;
        }

        public Builder theme(Theme theme) {
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        /** Dialog position and size; the stand-in shows no dialog. */
        public Builder position(int left, int top, int width, int height) {
            return this;
        }

        public Builder timeout(long millis) {
            return this;
        }

        public Builder languageType(LangType type) {
            return this;
        }

        public Builder backgroundDimAmount(float amount) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
