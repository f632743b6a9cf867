// Stand-in for the EChat SDK's JSON helper: parses a JSON object text with org.json.
package com.landaria.echatsdk.core.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The parsed object, or an empty one when the text is not a JSON object. */
    public static JSONObject fromJson(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
