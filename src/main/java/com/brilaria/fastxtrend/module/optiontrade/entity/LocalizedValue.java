/*
 * Pairs a language identifier with the text for that language. Both strings start null and are
 * package-private, so same-package code can set them directly.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class LocalizedValue  implements Serializable {
    String language;
    String value;


    public String getLanguage() {
        return language;
    }

    public String getValue() {
        return value;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
