package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes one click on to {@link #onViewClick(View)} and drops further
 * clicks on the same listener within {@link #MIN_CLICK_INTERVAL} ms (double taps open no screen
 * twice).
 */
public abstract class ViewClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
