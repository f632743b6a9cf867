/*
 * Models one API reply (data payload, description, exception text, status, success flag) and
 * parses it from JSON with Gson; fromJson wraps the requested payload type in a ParameterizedType
 * so that Gson fills data with that type rather than a generic map.
 */
package com.brilaria.fastxtrend.net.http;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ApiResult<T> implements Serializable {

	private T data;
	private String desc;
	private String exceptionString;
	private int status;
	private boolean success;

	public static ApiResult fromJson(String json, Type type) {

		// Builds ApiResult<type> for Gson, so fromJson(json, User.class) returns an ApiResult
		// whose data is a User.
		return new Gson().fromJson(json, parameterizedType(ApiResult.class,
				type));

	}

	/**
	 * Returns a ParameterizedType of raw with the given type arguments and no owner type; the args
	 * array is handed back as passed, not copied.
	 */
	static ParameterizedType parameterizedType(final Class raw,
			final Type... args) {
		return new ParameterizedType() {
			public Type getRawType() {
				return raw;
			}

			public Type[] getActualTypeArguments() {
				return args;
			}

			public Type getOwnerType() {
				return null;
			}
		};
	}

	public T getData() {
		return data;
	}

	public String getDesc() {
		return desc;
	}

	public String getExceptionString() {
		return exceptionString;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Only a desc of exactly "OK" counts as success; status and the success field are not
	 * consulted.
	 */
	public boolean isOk() {
		return "OK".equals(desc);
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setExceptionString(String exceptionString) {
		this.exceptionString = exceptionString;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
