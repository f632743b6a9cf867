/*
 * Process-wide holder for message translation state. One lazily created instance keeps the current
 * translation mode and a map of translated texts keyed by Message. It also records in shared
 * preferences whether the origin and destination translation tips have been shown, and only ever
 * sets those flags to true.
 */
package com.brilaria.fastxtrend.module.openim.util;

import android.content.Context;

import io.openim.android.sdk.models.Message;

import java.util.HashMap;
import java.util.Map;
import prefs.SpUtils;


public class TranslateTipManager {
    public static String DESTINATION_TIPS_KEY = "isshow_translate_destination_tips";
    public static String ORIGIN_TIPS_KEY = "isshow_translate_origin_tips";
    public static final int TYPE_ORIGIN = 1;
    public static final int TYPE_DESTINATION = 2;
    public static TranslateTipManager instance;
    /**
     * Starts in origin mode; nothing in this class changes it.
     */
    public int translateMode = TYPE_ORIGIN;
    public HashMap<Message, String> translatedTexts = new HashMap<>();

    private TranslateTipManager() {
    }

    public static TranslateTipManager getInstance() {
        if (instance == null)
            instance = new TranslateTipManager();
        return instance;
    }

    /**
     * Matches entries by client message id rather than by key equality, so another Message object
     * for the same message still finds its text. The scan is linear, and the method returns null
     * when no id matches.
     */
    public String getTranslation(Message searchIMMessage) {
        for (Map.Entry<Message, String> entry : translatedTexts.entrySet()) {
            if (entry.getKey().getClientMsgID().equals(searchIMMessage.getClientMsgID())) {
                return entry.getValue();
            }
        }
        return null;
    }

    public boolean isDestinationTipShown(Context mContext) {
        return SpUtils.getBoolean(mContext, DESTINATION_TIPS_KEY);
    }

    public boolean isOriginTipShown(Context mContext) {
        return SpUtils.getBoolean(mContext, ORIGIN_TIPS_KEY);
    }

    public void setDestinationTipShown(Context mContext) {
        SpUtils.putBoolean(mContext, DESTINATION_TIPS_KEY, true);
    }

    public void setOriginTipShown(Context mContext) {
        SpUtils.putBoolean(mContext, ORIGIN_TIPS_KEY, true);
    }
}
