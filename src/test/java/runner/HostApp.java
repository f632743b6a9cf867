package runner;

import android.os.SystemClock;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import stub.server.StubServer;

/**
 * The application as the runner and the tests start it: MyApplication, with the server setting
 * pointed at the server stand-in on 127.0.0.1 before the application starts, and its HTTP client's requests
 * waiting for the host's network to answer them (AppDriver answers them between two main-thread tasks).
 */
public class HostApp extends MyApplication {
    private static StubServer server;
    private static volatile Requests requests = new Requests();

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
                server.holdQuotes(); // the runner delivers what it sends (AppDriver)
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
        requests = new Requests();
        OkHttpManager http = OkHttpManager.getInstance();
        http.client = http.client.newBuilder().dispatcher(new Dispatcher(requests)).build();
        // the phone's own calendar, which the app writes its reminders to
        org.robolectric.Robolectric.setupContentProvider(DeviceCalendar.class, android.provider.CalendarContract.AUTHORITY);
    }

    /** The app's HTTP requests that wait for an answer, in the order sent. */
    static Queue<Sent> requests() {
        return requests.waiting;
    }

    /** A request of the app's HTTP client, and when it was sent (the app's clock). */
    record Sent(Runnable call, long at) {
    }

    /** Where the app's HTTP client hands its requests to be run: they wait here until the host answers them. */
    private static class Requests extends AbstractExecutorService {
        final Queue<Sent> waiting = new ConcurrentLinkedQueue<>();

        @Override
        public void execute(Runnable request) {
            waiting.add(new Sent(request, SystemClock.uptimeMillis()));
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return List.of();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
