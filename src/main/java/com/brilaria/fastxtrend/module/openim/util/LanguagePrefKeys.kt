/*
 * Names the SharedPreferences keys for the app-language and translation settings, and reads or
 * writes each value through SpUtils. Each getter and its matching setter share the same key
 * property, so a value written by one setter is read back by its paired getter.
 */
package com.brilaria.fastxtrend.module.openim.util

import android.content.Context
import prefs.SpUtils
/**
 * SP keys for language / translate prefs, with helpers that read and write
 * them through SharedPreferences.
 */
class LanguagePrefKeys {

    companion object {
        private val useAppLanguageKey = "is_use_app_language" //是否使用本地app语言
        private val localAppLanguageKey = "local_app_language" //本地app 语言
        /**
         * The stored flag turns true only when markFirstTranslateDone runs, so before that
         * isFirstTranslate inverts an unset value and reports true.
         */
        private val firstTranslateKey = "is_not_first_dotranslate" //是否第一次翻译

        val useAppLanguageKeyValue: String
            get() = useAppLanguageKey
        val localAppLanguageKeyValue: String
            get() = localAppLanguageKey
        val firstTranslateKeyValue: String
            get() = firstTranslateKey

        /**
         * Reads the flag that setUseAppLanguage stores; SpUtils supplies the result when nothing
         * has been written yet.
         */
        fun isUseAppLanguage(context: Context): Boolean {
            return SpUtils.getBoolean(context, useAppLanguageKeyValue)
        }

        fun getLocalAppLanguage(context: Context): String {
            return SpUtils.getString(context, localAppLanguageKeyValue)
        }

        /**
         * Returns the inverse of the stored flag.
         */
        fun isFirstTranslate(context: Context): Boolean {
            return !SpUtils.getBoolean(context, firstTranslateKeyValue)
        }

        fun markFirstTranslateDone(context: Context) {
            SpUtils.putBoolean(context, firstTranslateKeyValue, true)
        }

        fun setUseAppLanguage(context: Context, useAppLanguage: Boolean) {
            SpUtils.putBoolean(context, useAppLanguageKeyValue, useAppLanguage)
        }

        fun setLocalAppLanguage(context: Context, localLanguage: String) {
            SpUtils.putString(context, localAppLanguageKeyValue, localLanguage)
        }
    }
}
