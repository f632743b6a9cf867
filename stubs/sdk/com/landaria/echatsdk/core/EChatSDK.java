// Stand-in for the EChat customer-service SDK (com.landaria.echatsdk.core.EChatSDK): offline and
// in-process. A login is kept in memory; openChat starts the stand-in ChatActivity, whose messages
// stay in this process. Nothing is sent to the vendor's servers.
package com.landaria.echatsdk.core;

import android.content.Context;
import android.content.Intent;

import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.ui.chat.ChatActivity;

public final class EChatSDK {
    private static final EChatSDK INSTANCE = new EChatSDK();

    private String userId;

    private EChatSDK() {
    }

    public static EChatSDK getInstance() {
        return INSTANCE;
    }

    public void setLan(String lan) {
    }

    public synchronized void isLogin(String userId, ICore.StatusCallback callback) {
        boolean loggedIn = this.userId != null && this.userId.equals(userId);
        callback.onStatus(loggedIn, loggedIn ? userId : null);
    }

    public synchronized void userLogin(String userId, String metaData, ICore.StatusCallback callback) {
        this.userId = userId;
        callback.onStatus(true, userId);
    }

    public synchronized void userLogout(String userId, ICore.StatusCallback callback) {
        boolean was = this.userId != null && this.userId.equals(userId);
        if (was) {
            this.userId = null;
        }
        callback.onStatus(was, userId);
    }

    /** Closes the (in-process) connection: the current visitor is logged out. */
    public synchronized void cloeConnection(ICore.StatusCallback callback) {
        String was = userId;
        userId = null;
        callback.onStatus(false, was);
    }

    public void openChat(Context context, long companyId, ChatParamConfig config, String visitEvent) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatActivity.EXTRA_COMPANY_ID, companyId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The stand-in chat shows every message as it arrives, so none is ever left unread. */
    public int getAllUnreadCount() {
        return 0;
    }
}
