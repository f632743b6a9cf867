/*
 * Web page handler that sets the chat screen title from the received string through
 * ChatActivity.updateTitle. An empty or null title is ignored, and handle always returns null.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.ui.chat.ChatActivity;

public class SetTitleHandler extends NumberFormatUtil {

    public static final String SET_TITLE_NAME = "setTitle";

    @Override
    public int getHandlerType() {
        return 0;
    }

    @Override
    public String handle(String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        setChatTitle(title);
        return null;
    }

    /**
     * Final helper; the title is applied only when the handler's activity is a ChatActivity,
     * otherwise the call has no effect.
     */
    public final void setChatTitle(String content) {
        if(getActivity() instanceof ChatActivity){
            ((ChatActivity) getActivity()).updateTitle((CharSequence) content);
        }
    }

    public SetTitleHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }
}
