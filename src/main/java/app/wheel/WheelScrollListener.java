/*
 * Callbacks for a WheelView's scroll lifecycle and value changes, each passing the wheel that
 * fired it.
 */
package app.wheel;

import com.brilaria.fastxtrend.module.me.view.WheelView;

public interface WheelScrollListener {

    void onScrollStarted(WheelView wheelView);

    void onScrollFinished(WheelView wheelView, int value);

    void onItemSelected(WheelView wheelView, int value);

    void onChanged(WheelView wheelView, int value);
}
