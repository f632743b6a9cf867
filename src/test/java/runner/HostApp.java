package runner;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiUrlConfig;

import stub.server.StubServer;

/**
 * The application as the runner and the tests start it: MyApplication, with the server setting
 * pointed at the server stand-in on 127.0.0.1 before the application starts.
 */
public class HostApp extends MyApplication {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (Exception e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        getSharedPreferences(ApiUrlConfig.SERVER_PREFS, MODE_PRIVATE).edit()
                .putString(ApiUrlConfig.KEY_SERVER_BASE_URL, server().baseUrl()).commit();
        super.onCreate();
        // the phone's own calendar, which the app writes its reminders to
        org.robolectric.Robolectric.setupContentProvider(DeviceCalendar.class, android.provider.CalendarContract.AUTHORITY);
    }
}
