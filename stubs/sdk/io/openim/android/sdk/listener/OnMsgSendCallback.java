// Stand-in for the OpenIM SDK's send callback (io.openim.android.sdk.listener.OnMsgSendCallback).
package io.openim.android.sdk.listener;

import io.openim.android.sdk.models.Message;

public interface OnMsgSendCallback {
    void onError(int code, String error);

    void onSuccess(Message message);

    default void onProgress(long progress) {
    }
}
