/*
 * Turns the JSON string from a push message's "data" entry into a PushEnvelope whose data class
 * depends on the top-level sendType. It records an analytics event for that type and posts the
 * envelope as the obj of an android.os.Message through MyApplication.postMessage.
 */
package com.brilaria.fastxtrend.module.push;

import android.os.Message;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.openim.entity.OpenImChatMessage;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;
import com.brilaria.fastxtrend.module.push.entity.PushPayload;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.JsonUtils;
import com.brilaria.fastxtrend.tools.StringUtils;


import org.json.JSONObject;
import logging.Logger;

public class PushIntentDispatcher {
    private static final String TAG = "AppPushIntentService";

    public static void dispatchPayload(String payload) {
        if (StringUtils.isEmpty(payload)) {
            return;
        }

        Logger.info(TAG, "receiver payload = " + payload);
        PushEnvelope<?> pushContent = null;
        try {
            // The payload is parsed here only to read sendType; a missing key gives -1, and
            // invalid JSON throws into the catch below.
            int sendType = JsonUtils.optInt(new JSONObject(payload), "sendType", -1);
            Logger.info(TAG, "sendType = " + sendType);

            if (sendType == -1) {
                return;
            }

            // Decides what Gson builds for data: 4 gives RechargeOrder, 6 gives OptionOrder2, 340
            // to 342 give OpenImChatMessage, and any other value gives PushPayload.
            if (sendType == PushEnvelope.PUSH_TYPE_4) {
                pushContent = PushEnvelope.parse(payload, RechargeOrder.class);
            } else if (sendType == PushEnvelope.PUSH_TYPE_6) {
                pushContent = PushEnvelope.parse(payload, OptionOrder2.class);
            } else if (sendType == PushEnvelope.PUSH_TYPE_342
                    || sendType == PushEnvelope.PUSH_TYPE_341
                    || sendType == PushEnvelope.PUSH_TYPE_340) {
                pushContent = PushEnvelope.parse(payload, OpenImChatMessage.class);
            } else {
                pushContent = PushEnvelope.parse(payload, PushPayload.class);
            }

            // The event name carries the type, so sendType 6 logs "notification_notify_6"; it is
            // skipped when parsing throws.
            EventTracker.track(MyApplication.getAppContext(), "notification_notify_" + sendType);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // pushContent stays null when a parse step threw, so nothing is posted for bad JSON.
        if (pushContent == null) {
            return;
        }
        // Only obj is set; what, arg1 and arg2 keep their default of 0.
        Message obtain = new Message();
        obtain.obj = pushContent;
        MyApplication.postMessage(obtain);
    }
}
