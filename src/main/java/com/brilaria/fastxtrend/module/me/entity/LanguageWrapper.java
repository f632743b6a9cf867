/*
 * Wraps one LocalizedText in a languageObj field; the setter returns the wrapper, so creating and
 * filling it fits in one expression.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class LanguageWrapper implements Serializable {
    private LocalizedText languageObj;

    public LocalizedText getLanguageObj() {
        return languageObj;
    }

    public LanguageWrapper setLanguageObj(LocalizedText languageObj) {
        this.languageObj = languageObj;
        return this;
    }
}
