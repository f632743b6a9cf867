package badge;

import android.app.Notification;

/** The unread count on the launcher icon, carried by the notification that is posted. */
public final class BadgeUtil {

    private BadgeUtil() {
    }

    public static void setBadgeCount(int count, Notification notification) {
        if (notification != null) {
            notification.number = Math.max(0, count);
        }
    }
}
