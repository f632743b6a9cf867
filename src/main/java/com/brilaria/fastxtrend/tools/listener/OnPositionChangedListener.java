/*
 * Single-method callback that receives an integer position.
 */
package com.brilaria.fastxtrend.tools.listener;

public interface OnPositionChangedListener {

	void onPositionChanged(int position);
}
