/*
 * Sends one fixed event name through EventTracker with the application context, reached through
 * the single INSTANCE.
 */
package report;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.tools.EventTracker;

/**
 * Records a finished sign-up as a tracking event.
 */
public final class RegisterReporter {
    public static final RegisterReporter INSTANCE = new RegisterReporter();

    /**
     * Private, so INSTANCE is the only object.
     */
    private RegisterReporter() {
    }

    public void report() {
        EventTracker.track(MyApplication.getAppContext(), "register_success");
    }
}
