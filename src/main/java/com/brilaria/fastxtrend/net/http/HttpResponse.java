package com.brilaria.fastxtrend.net.http;

import com.brilaria.fastxtrend.entity.response.CommonResponseBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The server's envelope {success, errorCode, errorInfo, data} with data parsed as T.
 */
public class HttpResponse<T> extends CommonResponseBase {
    private static final Gson GSON = new Gson();

    private T data;
    /** The H5 request this answer belongs to (H5Callback). */
    private String h5Id;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setH5Id(String h5Id) {
        this.h5Id = h5Id;
    }

    /** Parses an envelope whose data is of the given type; null for empty text. */
    public static <T> HttpResponse<T> fromJson(String json, Type dataType) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type(HttpResponse.class, dataType));
    }

    /** The parameterized type raw&lt;args&gt;, e.g. type(List.class, User.class) for List&lt;User&gt;. */
    public static Type type(Class<?> raw, Type... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }
}
