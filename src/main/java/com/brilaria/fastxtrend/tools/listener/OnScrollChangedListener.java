/*
 * Callback taking an ObservableScrollView with its new and previous scroll offsets.
 */
package com.brilaria.fastxtrend.tools.listener;

import com.brilaria.fastxtrend.view.ObservableScrollView;

public interface OnScrollChangedListener {
	void onScrollChanged(ObservableScrollView scrollView,int x, int y, int oldX, int oldY);
}
