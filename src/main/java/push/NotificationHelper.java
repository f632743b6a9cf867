package push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** The app's notifications in the status bar. */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** Removes all of them (the user is reading the messages now). */
    public static void clearNotifications(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }
}
