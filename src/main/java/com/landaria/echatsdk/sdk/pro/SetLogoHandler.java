/*
 * Web page handler that passes the received string as the new logo to ChatActivity.updateLogo. It
 * always returns null, and does nothing when the current activity is another type.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.ui.chat.ChatActivity;

public class SetLogoHandler extends NumberFormatUtil {

    public static final String SET_LOGO_NAME = "setLogo";

    @Override
    public int getHandlerType() {
        return 0;
    }

    @Override
    public String handle(String logo) {
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).updateLogo(logo);
        }
        return null;
    }

    public SetLogoHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }
}
