/*
 * Per-company push messages and unread counts live as JSON and ints in shared preferences, behind
 * one lazily made instance. Each change reads the company's whole list, alters it and writes it
 * back with apply(). The public methods are synchronized, so such read-modify-write passes on the
 * same instance cannot interleave. Keys join a prefix and the company id: company 7 uses
 * "messages_7" and "count_7".
 */
package com.brilaria.fastxtrend.nim;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.im.entity.PushMessageObj;
import com.brilaria.fastxtrend.module.im.entity.PushSettingObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landaria.echatsdk.core.model.SDKMessage;
import com.landaria.echatsdk.core.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps, per customer-service company, the messages behind its notification and the unread count,
 * in the "echat_message_store" preferences file as JSON.
 */
public class EChatMessageStore {
    private static final String PREFS = "echat_message_store";
    private static final String KEY_MESSAGES = "messages_";
    private static final String KEY_COUNT = "count_";
    private static EChatMessageStore instance;
    private final Gson gson = new Gson();

    /** A background task whose result nobody reads. */
    public abstract static class BackgroundTask<T> extends ThreadUtils.SimpleTask<T> {
        /**
         * Left empty so subclasses need not override it; the result is dropped.
         */
        @Override
        public void onSuccess(T result) {
        }
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot each create an instance.
     */
    public static synchronized EChatMessageStore getInstance() {
        if (instance == null) instance = new EChatMessageStore();
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A company with nothing stored parses the default "[]" to an empty list. The null check
     * covers text Gson reads as null. Each call parses anew, so callers may change the returned
     * list without touching storage.
     */
    public synchronized List<PushMessageObj> getMessages(int companyId) {
        List<PushMessageObj> list = gson.fromJson(prefs().getString(KEY_MESSAGES + companyId, "[]"),
                new TypeToken<List<PushMessageObj>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Not synchronized itself; every caller shown is a synchronized method. apply() updates memory
     * at once and writes to disk later.
     */
    private void putMessages(int companyId, List<PushMessageObj> list) {
        prefs().edit().putString(KEY_MESSAGES + companyId, gson.toJson(list)).apply();
    }

    public synchronized void saveMessage(SDKMessage message) {
        List<PushMessageObj> list = getMessages(message.getCompanyId());
        // New messages go to the end, so the list stays in arrival order.
        list.add(new PushMessageObj(message.getTitle(), message.getContent(), message.getCompanyId(), message.getTimestamp()));
        putMessages(message.getCompanyId(), list);
    }

    public synchronized void deleteMessage(PushMessageObj message) {
        List<PushMessageObj> list = getMessages(message.getCompanyId());
        // A match needs the same timestamp and content; String.valueOf makes two null contents
        // equal. Only the first match is removed, and the list is written back even when none
        // matched.
        for (int i = 0; i < list.size(); i++) {
            PushMessageObj stored = list.get(i);
            if (stored.getTimestamp() == message.getTimestamp() && String.valueOf(stored.getContent()).equals(String.valueOf(message.getContent()))) {
                list.remove(i);
                break;
            }
        }
        putMessages(message.getCompanyId(), list);
    }

    /** A count of 0 means all was read: the kept messages go too. */
    public synchronized void updateUnreadCount(int count, int companyId) {
        // For count 0 and company 7, one apply stores "count_7" = 0 and removes "messages_7".
        SharedPreferences.Editor editor = prefs().edit().putInt(KEY_COUNT + companyId, count);
        if (count == 0) editor.remove(KEY_MESSAGES + companyId);
        editor.apply();
    }

    /** Null while no count was stored for the company. */
    public synchronized PushSettingObj getPushSetting(int companyId) {
        SharedPreferences p = prefs();
        // The contains check tells a stored 0 from no entry, which getInt's default of 0 would
        // hide.
        if (!p.contains(KEY_COUNT + companyId)) return null;
        return new PushSettingObj(companyId, p.getInt(KEY_COUNT + companyId, 0));
    }
}
