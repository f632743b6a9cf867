// Stand-in for the OpenIM SDK's message listener (io.openim.android.sdk.listener.OnAdvanceMsgListener).
package io.openim.android.sdk.listener;

import java.util.List;

import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.ReadReceiptInfo;

/**
 * Of these four callbacks, this stub's message manager only ever calls onRecvNewMessage and
 * onRecvMessageRevoked, so the read-receipt callbacks, which the SDK uses to report reads, never
 * fire here.
 */
public interface OnAdvanceMsgListener {
    default void onRecvNewMessage(Message message) {
    }

    default void onRecvC2CReadReceipt(List<ReadReceiptInfo> list) {
    }

    default void onRecvGroupMessageReadReceipt(List<ReadReceiptInfo> list) {
    }

    default void onRecvMessageRevoked(String msgId) {
    }
}
