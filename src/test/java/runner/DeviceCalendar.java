/*
 * Keeps calendars, events and reminders in an in-memory SQLite database and serves them as a
 * content provider, choosing the table from the first path segment of each URI. onCreate must run
 * first, since it opens the database and creates the three tables; the other methods pass their
 * selections and arguments straight to SQLite.
 */
package runner;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The phone's calendar as the host provides it (Robolectric has none): calendars, events and
 * their reminders under CalendarContract's authority, kept in an in-memory database.
 */
public class DeviceCalendar extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Passing null opens a database held only in memory, so its rows last only as long as this
        // provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name, account_type, name, calendar_displayName,"
                + " calendar_access_level, ownerAccount, visible, sync_events, calendar_timezone)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id, title, description, dtstart, dtend, eventTimezone, hasAlarm)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id, minutes, method)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // A URI with an id segment, such as events/7, deletes only row 7 and ignores the given
        // selection.
        if (uri.getPathSegments().size() > 1) return db.delete(table(uri), "_id=?", new String[] {uri.getLastPathSegment()});
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }
}
