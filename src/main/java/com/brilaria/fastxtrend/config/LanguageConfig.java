/*
 * Holds the app's language settings: which language codes the app offers, how each code maps to a
 * captcha language, and the localized list shown for choosing a language. On startup, initLanguage
 * stores a language only if none is stored yet, picking a supported system language or falling
 * back to en-US, then asks the application to refresh its locale. updateLocale then applies the
 * stored locale to one activity's resources. The tables are static and filled once in static
 * initializers. Adding a language means editing langTypeMap, supportedLanguages and
 * getLanguageList together.
 */
package com.brilaria.fastxtrend.config;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.netease.nis.captcha.CaptchaConfiguration;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.me.entity.LocalizedText;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.tools.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.Logger;


public class LanguageConfig {

    /**
     * Maps an app language code to the captcha widget's language. It covers more codes than
     * supportedLanguages, so an entry here does not make a language selectable.
     */
    public static HashMap<String, CaptchaConfiguration.LangType> langTypeMap = new HashMap<>();
    static {
        langTypeMap.put("en-US", CaptchaConfiguration.LangType.LANG_EN_US);
        langTypeMap.put("vi-VN", CaptchaConfiguration.LangType.LANG_VI);
        langTypeMap.put("th-TH", CaptchaConfiguration.LangType.LANG_TH);
        langTypeMap.put("zh-TW", CaptchaConfiguration.LangType.LANG_ZH_TW);
        langTypeMap.put("hi-IN", CaptchaConfiguration.LangType.LANG_HI);
        langTypeMap.put("es-ES", CaptchaConfiguration.LangType.LANG_ES);
        langTypeMap.put("it-IT", CaptchaConfiguration.LangType.LANG_IT);
        langTypeMap.put("de-DE", CaptchaConfiguration.LangType.LANG_DE);
        langTypeMap.put("fr-FR", CaptchaConfiguration.LangType.LANG_FR);
        langTypeMap.put("zh-CN", CaptchaConfiguration.LangType.LANG_ZH_CN);
        langTypeMap.put("cs-CZ", CaptchaConfiguration.LangType.LANG_CS);
        langTypeMap.put("bg-BG", CaptchaConfiguration.LangType.LANG_BG);
        langTypeMap.put("ro-RO", CaptchaConfiguration.LangType.LANG_RO);
        langTypeMap.put("pt-PT", CaptchaConfiguration.LangType.LANG_PT);
        langTypeMap.put("nl-NL", CaptchaConfiguration.LangType.LANG_NL);
        langTypeMap.put("ko-KR", CaptchaConfiguration.LangType.LANG_KO);
        langTypeMap.put("ja-JP", CaptchaConfiguration.LangType.LANG_JA);
        langTypeMap.put("ar-AR", CaptchaConfiguration.LangType.LANG_AR);
        langTypeMap.put("ru-RU", CaptchaConfiguration.LangType.LANG_RU);
        langTypeMap.put("pl-PL", CaptchaConfiguration.LangType.LANG_PL);
        langTypeMap.put("ms-MY", CaptchaConfiguration.LangType.LANG_MS);
        langTypeMap.put("hu-HU", CaptchaConfiguration.LangType.LANG_HU);
        langTypeMap.put("el-GR", CaptchaConfiguration.LangType.LANG_EL);
        langTypeMap.put("sv-SE", CaptchaConfiguration.LangType.LANG_SV);
        langTypeMap.put("sr-RS", CaptchaConfiguration.LangType.LANG_SR);
        langTypeMap.put("da-DK", CaptchaConfiguration.LangType.LANG_DA);
        langTypeMap.put("no-NO", CaptchaConfiguration.LangType.LANG_NO);
        langTypeMap.put("sk-SK", CaptchaConfiguration.LangType.LANG_SK);
        langTypeMap.put("hr-HR", CaptchaConfiguration.LangType.LANG_HR);
        langTypeMap.put("tr-TR", CaptchaConfiguration.LangType.LANG_TR);
        langTypeMap.put("uk-UA", CaptchaConfiguration.LangType.LANG_UK);
        langTypeMap.put("fi-FI", CaptchaConfiguration.LangType.LANG_FI);
        langTypeMap.put("id-ID", CaptchaConfiguration.LangType.LANG_ID);
        langTypeMap.put("sl-SI", CaptchaConfiguration.LangType.LANG_SL);
        langTypeMap.put("et-EE", CaptchaConfiguration.LangType.LANG_ET);
        // ga-IE and is-IS have no captcha language of their own here and fall back to LANG_EN_US,
        // as does the en-US entry above.
        langTypeMap.put("ga-IE", CaptchaConfiguration.LangType.LANG_EN_US);
        langTypeMap.put("is-IS", CaptchaConfiguration.LangType.LANG_EN_US);
        langTypeMap.put("lt-LT", CaptchaConfiguration.LangType.LANG_LT);

    }

    /**
     * The 23 codes initLanguage accepts from the system. A system language must match one of these
     * exactly, including the region part, or en-US is used.
     */
    public static List<String> supportedLanguages = new ArrayList<>();

    static {
        supportedLanguages.add("ar-AR");
        supportedLanguages.add("da-DK");
        supportedLanguages.add("de-DE");
        supportedLanguages.add("en-US");
        supportedLanguages.add("es-ES");
        supportedLanguages.add("fr-FR");
        supportedLanguages.add("fi-FI");
        supportedLanguages.add("hi-IN");
        supportedLanguages.add("hu-HU");
        supportedLanguages.add("it-IT");
        supportedLanguages.add("id-ID");
        supportedLanguages.add("ja-JP");
        supportedLanguages.add("ko-KR");
        supportedLanguages.add("lt-LT");
        supportedLanguages.add("nl-NL");
        supportedLanguages.add("no-NO");
        supportedLanguages.add("pl-PL");
        supportedLanguages.add("ru-RU");
        supportedLanguages.add("sv-SE");
        supportedLanguages.add("th-TH");
        supportedLanguages.add("vi-VN");
        supportedLanguages.add("zh-CN");
        supportedLanguages.add("zh-TW");
    }

    /**
     * Returns a new list of 23 entries with the same codes in the same order as
     * supportedLanguages. Each entry pairs a code with two string resources.
     */
    public static List<LocalizedText> getLanguageList() {
        List<LocalizedText> languageList = new ArrayList<>();
        // The strings are resolved through the application context on every call, so they follow
        // whatever locale is active at that moment. Cache the list only if it is rebuilt after a
        // language change.
        languageList.add(new LocalizedText("ar-AR", MyApplication.getInstance().getContext().getString(R.string.s12_40), MyApplication.getInstance().getContext().getString(R.string.s12_1)));
        languageList.add(new LocalizedText("da-DK", MyApplication.getInstance().getContext().getString(R.string.s12_43), MyApplication.getInstance().getContext().getString(R.string.s12_4)));
        languageList.add(new LocalizedText("de-DE", MyApplication.getInstance().getContext().getString(R.string.s12_44), MyApplication.getInstance().getContext().getString(R.string.s12_5)));
        languageList.add(new LocalizedText("en-US", MyApplication.getInstance().getContext().getString(R.string.s12_46), MyApplication.getInstance().getContext().getString(R.string.s12_7)));
        languageList.add(new LocalizedText("es-ES", MyApplication.getInstance().getContext().getString(R.string.s12_47), MyApplication.getInstance().getContext().getString(R.string.s12_8)));
        languageList.add(new LocalizedText("fr-FR", MyApplication.getInstance().getContext().getString(R.string.s12_49), MyApplication.getInstance().getContext().getString(R.string.s12_9)));
        languageList.add(new LocalizedText("fi-FI", MyApplication.getInstance().getContext().getString(R.string.s12_50), MyApplication.getInstance().getContext().getString(R.string.s12_10)));
        languageList.add(new LocalizedText("hi-IN", MyApplication.getInstance().getContext().getString(R.string.s12_52), MyApplication.getInstance().getContext().getString(R.string.s12_12)));
        languageList.add(new LocalizedText("hu-HU", MyApplication.getInstance().getContext().getString(R.string.s12_54), MyApplication.getInstance().getContext().getString(R.string.s12_14)));
        languageList.add(new LocalizedText("it-IT", MyApplication.getInstance().getContext().getString(R.string.s12_55), MyApplication.getInstance().getContext().getString(R.string.s12_15)));
        languageList.add(new LocalizedText("id-ID", MyApplication.getInstance().getContext().getString(R.string.s12_57), MyApplication.getInstance().getContext().getString(R.string.s12_18)));
        languageList.add(new LocalizedText("ja-JP", MyApplication.getInstance().getContext().getString(R.string.s12_58), MyApplication.getInstance().getContext().getString(R.string.s12_19)));
        languageList.add(new LocalizedText("ko-KR", MyApplication.getInstance().getContext().getString(R.string.s12_59), MyApplication.getInstance().getContext().getString(R.string.s12_20)));
        languageList.add(new LocalizedText("lt-LT", MyApplication.getInstance().getContext().getString(R.string.s12_60), MyApplication.getInstance().getContext().getString(R.string.s12_21)));
        languageList.add(new LocalizedText("nl-NL", MyApplication.getInstance().getContext().getString(R.string.s12_62), MyApplication.getInstance().getContext().getString(R.string.s12_23)));
        languageList.add(new LocalizedText("no-NO", MyApplication.getInstance().getContext().getString(R.string.s12_63), MyApplication.getInstance().getContext().getString(R.string.s12_24)));
        languageList.add(new LocalizedText("pl-PL", MyApplication.getInstance().getContext().getString(R.string.s12_64), MyApplication.getInstance().getContext().getString(R.string.s12_25)));
        languageList.add(new LocalizedText("ru-RU", MyApplication.getInstance().getContext().getString(R.string.s12_67), MyApplication.getInstance().getContext().getString(R.string.s12_28)));
        languageList.add(new LocalizedText("sv-SE", MyApplication.getInstance().getContext().getString(R.string.s12_70), MyApplication.getInstance().getContext().getString(R.string.s12_31)));
        languageList.add(new LocalizedText("th-TH", MyApplication.getInstance().getContext().getString(R.string.s12_73), MyApplication.getInstance().getContext().getString(R.string.s12_34)));
        languageList.add(new LocalizedText("vi-VN", MyApplication.getInstance().getContext().getString(R.string.s12_75), MyApplication.getInstance().getContext().getString(R.string.s12_36)));
        languageList.add(new LocalizedText("zh-CN", MyApplication.getInstance().getContext().getString(R.string.s12_76), MyApplication.getInstance().getContext().getString(R.string.s12_37)));
        languageList.add(new LocalizedText("zh-TW", MyApplication.getInstance().getContext().getString(R.string.s12_77), MyApplication.getInstance().getContext().getString(R.string.s12_38)));
        return languageList;
    }

    /**
     * 初始化语言
     * 未设置语言时，取系统语言，若在支持的列表中则使用该语言，否则使用en-US
     */
    public static void initLanguage(Context context) {
        // Logs the stored language. An empty value here means this is the first run, or no
        // language has been chosen yet.
        Logger.d("initLanguage", "initLanguage=" + LanguageUtils.getLanguage(context));
        // 当前未设置语言
        if (StringUtils.isEmpty(LanguageUtils.getLanguage(context))) {
            // 获取系统语言，不支持的系统语言置为en-US，支持的系统语言设置为该语言
            String systemLang = LanguageUtils.getSystemLanguage(context);
            Logger.d("initLanguage", "initLanguage empty=" + systemLang);
            // Hong Kong Chinese has no entry of its own, so it is redirected to the supported
            // zh-TW.
            if ("zh-HK".equals(systemLang)) {
                systemLang = "zh-TW";
            }
            // Any Vietnamese system locale, whatever its region, becomes vi-VN. For example, "vi"
            // or "vi-US" both match the supported entry.
            if (!TextUtils.isEmpty(systemLang) && systemLang.startsWith("vi")) {
                systemLang = "vi-VN";
            }
            // Default when no exact match is found. For example, system "pt-PT" is in langTypeMap
            // but not in supportedLanguages, so it ends up as en-US.
            String setLang = "en-US";
            if (supportedLanguages != null) {
                for (String lang : supportedLanguages) {
                    // The comparison is exact and case-sensitive, so "en-GB" does not match
                    // "en-US" and takes the default anyway.
                    if (systemLang.equals(lang)) {
                        setLang = lang;
                        break;
                    }
                }
            }
            Logger.d("initLanguage", "initLanguage set=" + setLang);
            // The choice is stored, so later launches skip this whole branch and a language the
            // user picks later is never overwritten.
            LanguageUtils.setLanguage(context, setLang);
            // Refresh runs only after the store, so the application reads the newly saved
            // language.
            MyApplication.getInstance().refreshLocale();
        }
    }

    /**
     * 更新Activity的多语言
     */
    public static void updateLocale(Activity activity) {
        // Skips activities that ActivityUtils reports as not alive, so their resources are never
        // touched.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        // The locale is read from the language stored by LanguageUtils. Changing that stored value
        // is what lets a later call switch the activity's language.
        config.setLocale(LanguageUtils.getLocale(activity));
        // Writes the changed configuration back into the activity's own Resources. Strings loaded
        // after this point use the new locale, while views that are already inflated keep their
        // text.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

}
