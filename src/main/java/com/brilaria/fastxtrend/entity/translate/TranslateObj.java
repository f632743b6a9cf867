package com.brilaria.fastxtrend.entity.translate;

import java.io.Serializable;

/** The answer of the translate request: the text in the user's language. */
public class TranslateObj implements Serializable {
    private String translatedText;

    public String getTranslatedText() {
        return translatedText;
    }
}
