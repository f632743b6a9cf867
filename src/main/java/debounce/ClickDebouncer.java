package debounce;

import android.os.SystemClock;

/** One shared guard against double taps on actions that must not run twice (placing an order). */
public final class ClickDebouncer {

    private static long lastClick;

    private ClickDebouncer() {
    }

    /** True when the last accepted click was less than windowMillis ago; otherwise records this click and returns false. */
    public static synchronized boolean isFastClick(long windowMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < windowMillis) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
