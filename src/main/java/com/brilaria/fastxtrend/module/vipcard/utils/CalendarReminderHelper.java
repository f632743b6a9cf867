package com.brilaria.fastxtrend.module.vipcard.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEvent;
import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEventGroup;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.module.vipcard.entity.CardUsageRecord;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the user's bought cards into the device calendar: the reminder dialog lets the user pick
 * how long before each card's trading time to be reminded, then one event per upcoming card use
 * is added with that reminder.
 */
public class CalendarReminderHelper {

    /** Permission request made from the reminder dialog. */
    public static final int requestCodeCalendar = 1001;
    /** Permission request made when automatic reminders are switched on. */
    public static final int requestCodeAutoReminder = 1002;

    /** A card use trades from 5 hours after its use date, for 4 hours. */
    private static final long TRADE_START_OFFSET = 21 * 60 * 60 * 1000L - 57600000L;
    private static final long TRADE_LENGTH = 14400000L;

    private final BaseActivity activity;
    private final List<CardOrder> cards;
    private final CalendarUtil calendarUtil;

    public CalendarReminderHelper(BaseActivity activity, List<CardOrder> cards, CalendarUtil calendarUtil) {
        this.activity = activity;
        this.cards = cards;
        this.calendarUtil = calendarUtil;
    }

    /**
     * Shows the reminder choice for the card that ends last. On confirm the events are added (the
     * permission is asked first when missing) and listener, when given, hears the choice.
     */
    public void showReminderDialog(CalendarRemindersDialog.ReminderSelectionListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || cards == null || cards.isEmpty()) {
            return;
        }
        CardOrder latest = cards.get(0);
        for (CardOrder card : cards) {
            if (card.getEndTime() > latest.getEndTime()) {
                latest = card;
            }
        }
        new CalendarRemindersDialog(activity).show(latest, new CalendarRemindersDialog.ReminderSelectionListener() {
            @Override
            public void onItemSelected(CalendarEventGroup item) {
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }

            @Override
            public void onItemCancelled(CalendarEventGroup item) {
                if (listener != null) {
                    listener.onItemCancelled(item);
                }
            }

            @Override
            public void onConfirmed(CalendarEventGroup item, Dialog dialog) {
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, requestCodeCalendar);
                    return;
                }
                CalendarEvent.Companion.setId(item.getEventId());
                List<String> ids = calendarUtil.addCalendarEvents(buildEvents(item.getMinutes()));
                activity.showToast(activity.getString(ids.isEmpty() ? R.string.act_vip_reminder_none : R.string.act_vip_reminder_added));
                if (listener != null) {
                    listener.onConfirmed(item, dialog);
                }
            }
        });
    }

    private List<CalendarEvent> buildEvents(int reminderMinutes) {
        List<CalendarEvent> events = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (CardOrder card : cards) {
            List<CardUsageRecord> uses = card.getUserCardRecordModels();
            if (uses == null) {
                continue;
            }
            String title = activity.getString(R.string.act_vip_reminder_title, card.getGroupName());
            for (CardUsageRecord use : uses) {
                long start = use.getUseDate() + TRADE_START_OFFSET;
                if (start > now) {
                    String text = title + " " + (card.getSymbol() == null ? "" : card.getSymbol()) + use.getAmountStr();
                    events.add(new CalendarEvent(start, start + TRADE_LENGTH, text, text, reminderMinutes));
                }
            }
        }
        return events;
    }

    /**
     * Opens this app's page in the system settings, where a permission refused for good can be
     * granted.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
