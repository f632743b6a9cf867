/*
 * Web page handler that reads imageUrl and openUrl from a JSON string and passes both to
 * ChatActivity.updateShopEnter. It always returns null.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.ui.chat.ChatActivity;

import org.json.JSONObject;

public class SetShopEnterHandler extends NumberFormatUtil {

    public static final String SET_SHOP_ENTER_NAME = "setShopEnter";

    @Override
    public int getHandlerType() {
        return 0;
    }

    @Override
    public String handle(String data) {
        // A null or empty string ends here before any JSON parsing.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JSONObject jsonObject = JsonUtils.fromJson(data);
        // optString returns an empty string when a key is absent, so input {"imageUrl":"a"} calls
        // updateShopEnter("a", "").
        String imageUrl = jsonObject.optString("imageUrl");
        String openUrl = jsonObject.optString("openUrl");
        // The update only happens when the handler's activity is a ChatActivity; otherwise the
        // parsed values are dropped.
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).updateShopEnter(imageUrl, openUrl);
        }
        return null;
    }

    public SetShopEnterHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }
}
