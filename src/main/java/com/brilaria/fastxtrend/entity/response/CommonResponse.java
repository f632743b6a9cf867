/*
 * Wraps a response whose data field holds one object of a class the caller chooses, on top of the
 * success and error fields of CommonResponseBase. Both fromJson and toJson call type to build
 * CommonResponse<clazz> at run time and pass it to Gson, so Gson knows what class data is.
 */
package com.brilaria.fastxtrend.entity.response;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @描述 解析普通的响应
 */
public class CommonResponse<T> extends CommonResponseBase implements Serializable {

    private T data;

    public static CommonResponse fromJson (String json, Class clazz) {
        Gson gson = new Gson();
        // For clazz Foo this gives CommonResponse<Foo>, so a JSON data object becomes a Foo
        // instead of a generic map.
        ParameterizedType type = type(CommonResponse.class, clazz);
        return gson.fromJson (json, type);
    }

    //将自身转成json String
    public String toJson (Class<T> clz) {
        Gson gson = new Gson();
        ParameterizedType type = type(CommonResponse.class, clz);
        return gson.toJson (this, type);
    }

    //将输入的类型转化为type
    static ParameterizedType type (final Class raw, final Type... args) {
        // 传递进来的实参类型  
        return new ParameterizedType () {
            @Override
            public Type getRawType () {
                return raw;
            } // 参数化类型  

            @Override
            public Type[] getActualTypeArguments () {
                return args;
            } // 泛型类型  

            @Override
            public Type getOwnerType () {
                return null;
            } // 属主，可以返回null  

        };
    }

    public T getData () {
        return data;
    }

    public void setData (T data) {
        this.data = data;
    }
}
