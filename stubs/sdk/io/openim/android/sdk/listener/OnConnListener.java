// Stand-in for the OpenIM SDK's connection listener (io.openim.android.sdk.listener.OnConnListener).
package io.openim.android.sdk.listener;

public interface OnConnListener {
    default void onConnectFailed(long code, String error) {
    }

    default void onConnectSuccess() {
    }

    default void onConnecting() {
    }

    default void onKickedOffline() {
    }

    default void onUserTokenExpired() {
    }
}
