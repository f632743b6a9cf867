package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The rewards tip above the trade screen's tabs. */
public class RewardsTipView extends AppCompatTextView {
    public RewardsTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** clickTask: after a task tap (a reward claimed); the tip shows alike. */
    public void showTip(boolean clickTask, String text) {
        setText(text);
        setVisibility(VISIBLE);
    }
}
