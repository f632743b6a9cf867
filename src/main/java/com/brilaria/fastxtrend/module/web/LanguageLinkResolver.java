/*
 * Replaces every {language} placeholder in a link with the value LanguageUtils.getLanguage returns
 * for the given context, and leaves links without the placeholder unchanged.
 */
package com.brilaria.fastxtrend.module.web;

import android.content.Context;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.tools.StringUtils;

public class LanguageLinkResolver {
    /**
     * 替换链接中的语言占位符
     */
    public static String resolveLanguageLink(Context context, String originalLink) {
        // Links that StringUtils treats as empty become "" rather than being passed through.
        if (StringUtils.isEmpty(originalLink)) return "";
        String newLink;
        if (originalLink.contains("{language}")) {
            newLink = originalLink.replace("{language}", LanguageUtils.getLanguage(context));
        } else {
            newLink = originalLink;
        }
        return newLink;
    }
}
