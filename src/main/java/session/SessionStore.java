package session;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-up session kept in memory between the registration screens (a Kotlin-style object:
 * callers use INSTANCE). CreatePwdAct clears it once a registration succeeds, so the next sign-up
 * starts empty.
 */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private final Map<String, Object> values = new HashMap<>();

    private SessionStore() {
    }

    public synchronized void clear() {
        values.clear();
    }
}
