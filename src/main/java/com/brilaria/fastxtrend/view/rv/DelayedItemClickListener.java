/*
 * Callback that receives the position and item of a clicked row.
 */
package com.brilaria.fastxtrend.view.rv;

/**
 * 延时点击监听类
 */
public interface DelayedItemClickListener {

    void onDelayedItemClick(int position, Object obj);
}
