package config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.List;
import java.util.Set;

import com.brilaria.fastxtrend.entity.KlineCycle;

/**
 * K-line cycles and quote types. A cycle is the code the chart screens pass around ("interval"):
 * 11/12/13/14 = 1/5/15/30 seconds, 10 = 1 minute, 2 = 5 minutes (the codes the trade screen
 * tracks by name; "min5" is the 5-minute code of the older chart).
 */
public final class CycleConfig {

    /** Quote types (excodes) the quote connection subscribes: those the server stand-in serves. */
    public static final Set<String> SUPPORTED_TYPES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("FLASH", "WH")));

    /** Cycle code → the length of one candle in milliseconds. */
    public static final Map<String, Long> CYCLE_DURATIONS = new HashMap<>();
    /** Cycle code → the SimpleDateFormat pattern of its time axis. */
    public static final Map<String, String> TIME_FORMATS = new HashMap<>();
    /** Cycle code → the label of its tab. */
    public static final Map<String, String> PERIOD_MAP = new HashMap<>();

    static {
        add("11", 1_000L, "HH:mm:ss", "1s");
        add("12", 5_000L, "HH:mm:ss", "5s");
        add("13", 15_000L, "HH:mm:ss", "15s");
        add("14", 30_000L, "HH:mm:ss", "30s");
        add("10", 60_000L, "HH:mm", "1m");
        add("2", 300_000L, "HH:mm", "5m");
        add("min5", 300_000L, "HH:mm", "5m");
    }

    private static void add(String code, long millis, String pattern, String label) {
        CYCLE_DURATIONS.put(code, millis);
        TIME_FORMATS.put(code, pattern);
        PERIOD_MAP.put(code, label);
    }

    private CycleConfig() {
    }

    /** The K-line cycles the trade screen offers when the startup config names none. */
    public static final List<KlineCycle> OPTION_TRADE_CYCLES = Collections.unmodifiableList(Arrays.asList(
            new KlineCycle(PERIOD_MAP.get("11"), "11"), new KlineCycle(PERIOD_MAP.get("12"), "12"),
            new KlineCycle(PERIOD_MAP.get("13"), "13"), new KlineCycle(PERIOD_MAP.get("14"), "14"),
            new KlineCycle(PERIOD_MAP.get("10"), "10"), new KlineCycle(PERIOD_MAP.get("2"), "2")));
}
