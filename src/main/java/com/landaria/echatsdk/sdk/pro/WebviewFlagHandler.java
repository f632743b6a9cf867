/*
 * Web page handler that ignores its input and answers with a fixed JSON object {"isSDKWebview":1}.
 * Its empty onActivityResult override means activity results reaching this handler cause no
 * action.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.agentweb.AgentWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewFlagHandler extends NumberFormatUtil {

    public static final String SDK_WEBVIEW_FLAG = "isSDKWebview";

    @Override
    public int getHandlerType() {
        return 0;
    }

    /**
     * 获取网页标识返回的结果
     *
     * @param result js调用Android传过来的结果
     * @return 网页标识返回的结果
     */
    @Override
    public String handle(String result) {
        // The result argument is never read; every call builds the same one-key object, so the
        // reply is the same for any input.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(SDK_WEBVIEW_FLAG, 1);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the object throws a JSONException, after the stack trace is
        // printed.
        return null;
    }


    public WebviewFlagHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }


    /**
     * Left empty: results delivered to this handler are ignored.
     */
    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
    }
}
