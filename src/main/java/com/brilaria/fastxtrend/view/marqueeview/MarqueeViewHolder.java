package com.brilaria.fastxtrend.view.marqueeview;

import android.view.View;

import com.brilaria.fastxtrend.view.rv.BaseViewHolder;

/** A marquee row; its views are looked up by id with findView. */
public class MarqueeViewHolder extends BaseViewHolder {
    public MarqueeViewHolder(View itemView) {
        super(itemView);
    }
}
