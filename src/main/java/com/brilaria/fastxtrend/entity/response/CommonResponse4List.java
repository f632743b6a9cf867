/*
 * Uses the same scheme as CommonResponse, but for a list payload. Here data is a List<T>, and
 * fromJson and toJson pass Gson the run-time type CommonResponse4List<clazz> built by type, so
 * each list element is read or written as clazz.
 */
package com.brilaria.fastxtrend.entity.response;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * @描述 解析普通的 list的响应
 */
public class CommonResponse4List<T> extends CommonResponseBase {

    private List<T> data;

    public static CommonResponse4List fromJson (String json, Class clazz) {
        // A null input returns null and never reaches Gson.
        if (json == null){
            return null;
        }
        Gson gson = new Gson();
        // For clazz Foo, a data array of two JSON objects becomes a List of two Foo objects.
        ParameterizedType type = type(CommonResponse4List.class, clazz);
        return gson.fromJson (json, type);
    }

    //将自身转成json String
    public String toJson (Class<T> clz) {
        Gson gson = new Gson();
        ParameterizedType type = type(CommonResponse4List.class, clz);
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
                // With no owner type, the built type is treated as top-level.
                return null;
            } // 属主，可以返回null  

        };
    }

    public List<T> getData () {
        return data;
    }

    public void setData (List<T> data) {
        this.data = data;
    }
}
