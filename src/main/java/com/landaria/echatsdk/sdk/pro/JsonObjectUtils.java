/*
 * Room type converters between org.json JSONObject values and JSON text columns. Null passes
 * through as null both ways, and unparseable text becomes an object with the raw text under
 * "error".
 */
package com.landaria.echatsdk.sdk.pro;

import androidx.room.TypeConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectUtils {
    @TypeConverter
    public static JSONObject parseJsonObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception exception) {
            // Falls back to {"error": <raw text>} so a malformed column still loads. The inner
            // catch only satisfies the checked JSONException that putOpt declares.
            JSONObject object = new JSONObject();
            try {
                object.putOpt("error", json);
            } catch (JSONException ignored) {
            }
            return object;
        }
    }

    @TypeConverter
    public static String toJsonString(JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.toString();
    }
}
