/*
 * Reads one quote-connection message into a typed envelope. fromJson builds the parameterized type
 * NettyResponse<dataClass>, so Gson fills data as that class instead of a generic map, and the
 * caller gets a typed getData.
 */
package com.brilaria.fastxtrend.entity.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * A JSON message of the quote connection: {type, success, errorCode, errorInfo, data} with data
 * parsed as T (connect, rtc, option_close, user_bal, ...).
 */
public class NettyResponse<T> implements Serializable {
    /**
     * Shared by every call; a Gson instance can be reused across threads.
     */
    private static final Gson GSON = new Gson();

    private String type;
    private boolean success;
    private String errorCode;
    private String errorInfo;
    private T data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Fields absent from the JSON keep their defaults: success false, the strings and data null. A
     * generic dataClass such as List cannot name its element type here, so its items arrive as
     * Gson maps.
     */
    public static <T> NettyResponse<T> fromJson(String json, Class<T> dataClass) {
        return GSON.fromJson(json, TypeToken.getParameterized(NettyResponse.class, dataClass).getType());
    }
}
