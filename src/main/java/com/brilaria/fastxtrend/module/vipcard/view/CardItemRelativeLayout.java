package com.brilaria.fastxtrend.module.vipcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of a card item in the card mall; the adapters size it from the list width.
 */
public class CardItemRelativeLayout extends RelativeLayout {

    public CardItemRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
