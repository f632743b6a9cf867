package com.brilaria.fastxtrend.view.rv;

import android.view.View;

/**
 * The plain holder of list rows whose views are looked up by id (findView).
 */
public class CommonViewHolder extends BaseViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
