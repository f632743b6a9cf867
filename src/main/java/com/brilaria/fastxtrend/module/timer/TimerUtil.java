package com.brilaria.fastxtrend.module.timer;

/**
 * Small checks shared by the screens that hand countdown helpers around.
 */
public final class TimerUtil {
    private TimerUtil() {
    }

    public static boolean isSame(CountDownHelper current, CountDownHelper other) {
        return current == other;
    }
}
