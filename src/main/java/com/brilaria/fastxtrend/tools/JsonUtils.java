package com.brilaria.fastxtrend.tools;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** JSON to and from objects (Gson); bad or empty JSON gives null (an empty list for lists). */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json) || cls == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    /** json's int field name, or def when json is null or the field is missing or not a number. */
    public static int optInt(JSONObject json, String name, int def) {
        return json == null ? def : json.optInt(name, def);
    }
}
