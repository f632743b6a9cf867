package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.agentweb.AgentWeb;

/**
 * Base of the handlers a chat page calls from JavaScript by name (setTitle, setLogo, ...): each
 * handles the page's argument and may return an answer for the page.
 */
public abstract class NumberFormatUtil {
    private final Activity activity;

    public NumberFormatUtil(Activity activity, AgentWeb agentWeb) {
        this.activity = activity;
    }

    public abstract int getHandlerType();

    /** Returns the answer for the page, or null for none. */
    public abstract String handle(String data);

    /** For handlers that start an activity for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Activity getActivity() {
        return activity;
    }
}
