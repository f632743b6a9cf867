/*
 * Room type converters that store a Map<String, Object> as JSON text and read it back, using
 * GsonUtils for both directions. A null map is stored as a null column, and text that fails to
 * parse still produces a map.
 */
package com.landaria.echatsdk.sdk.pro;

import androidx.room.TypeConverter;

import com.blankj.utilcode.util.GsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMapUtils {

    @TypeConverter
    public static Map<String, Object> parseMap(String json) {
        // Any parse exception is swallowed and replaced by a one-entry map holding the raw text
        // under "error", so reading a bad row does not throw.
        try {
            return GsonUtils.fromJson(json, GsonUtils.getMapType(String.class, Object.class));
        } catch (Exception exception) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("error", json);
            return map;
        }
    }

    @TypeConverter
    public static String toJsonString(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        return GsonUtils.toJson(map);
    }
}
