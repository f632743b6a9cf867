/*
 * addCalendarEvents first finds or creates the app's own local calendar through obtainCalendarId.
 * It then inserts each event into that calendar with the default time zone and the alarm flag set,
 * adds a Reminders row with the event's minute offset and the alert method, and collects the new
 * event ids as strings. removeCalendarEvents takes such string ids back and deletes each event.
 * Missing permissions surface as SecurityException and are caught: adding returns the ids
 * collected so far, and removing stops at the first failure.
 */
package com.brilaria.fastxtrend.module.vipcard.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Writes the app's reminders into the device calendar, in a local calendar of its own, and
 * removes them again. Needs the calendar permissions; without them nothing is written.
 */
public class CalendarUtil {

    /**
     * The name is used both to look up and to create the calendar, so changing it makes a second
     * calendar, and events already in the old one are no longer found.
     */
    private static final String ACCOUNT_NAME = "trade211";

    private final Context context;

    public CalendarUtil(Context context) {
        // The application context is kept where there is one, so the helper does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Adds each event with its reminder. Returns the ids of the events the calendar took; empty
     * when there is no calendar or no permission.
     */
    public List<String> addCalendarEvents(List<CalendarEvent> events) {
        List<String> ids = new ArrayList<>();
        if (events == null || events.isEmpty()) {
            return ids;
        }
        try {
            long calendarId = obtainCalendarId();
            // A negative id means the calendar could not be created; no event is tried.
            if (calendarId < 0) {
                return ids;
            }
            ContentResolver resolver = context.getContentResolver();
            for (CalendarEvent event : events) {
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                values.put(CalendarContract.Events.TITLE, event.getTitle());
                values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
                values.put(CalendarContract.Events.DTSTART, event.getStartMillis());
                values.put(CalendarContract.Events.DTEND, event.getEndMillis());
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                // HAS_ALARM tells calendar apps that this event carries the reminder row inserted
                // below.
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
                if (eventUri == null) {
                    // A rejected event is left out of the returned ids, and the remaining events
                    // are still tried.
                    continue;
                }
                long eventId = ContentUris.parseId(eventUri);
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminder.put(CalendarContract.Reminders.MINUTES, event.getReminderMinutes());
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // This insert's result is not checked: the event id is returned even if its
                // reminder row was not written.
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                ids.add(String.valueOf(eventId));
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Events inserted before the exception stay in the calendar. For example, if the third
            // insert throws, the first two ids are returned and those events remain.
            return ids;
        }
        return ids;
    }

    public void removeCalendarEvents(List<String> eventIds) {
        if (eventIds == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        for (String id : eventIds) {
            try {
                // trim allows whitespace around an id. A non-numeric id throws
                // NumberFormatException, a subclass of IllegalArgumentException, so it is caught
                // below.
                resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(id.trim())), null, null);
            } catch (SecurityException | IllegalArgumentException e) {
                // Returning here skips all later ids, not just the failed one.
                return;
            }
        }
    }

    /**
     * The app's local calendar, created on first use; -1 when the calendar provider is missing.
     */
    private long obtainCalendarId() {
        ContentResolver resolver = context.getContentResolver();
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?";
        String[] args = {ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL};
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, selection, args, null)) {
            // The first matching calendar is used; a null cursor or no match falls through to
            // creating one.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Creating a calendar needs the sync-adapter flag and the account name and type on the
        // Uri, as CalendarContract requires for calendar inserts.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        // A null insert result gives -1, which addCalendarEvents treats as no calendar.
        return created == null ? -1 : ContentUris.parseId(created);
    }
}
