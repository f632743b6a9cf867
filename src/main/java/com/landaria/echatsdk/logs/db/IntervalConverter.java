package com.landaria.echatsdk.logs.db;

import androidx.room.TypeConverter;

/**
 * @noinspection ClassCanBeRecord
 */
public class IntervalConverter {

    // 方法用于将 IntervalType 的 type 存储到数据库
    @TypeConverter
    public int toInt(IntervalType intervalType) {
        // Expects a non-null value; a null intervalType throws a NullPointerException here.
        return intervalType.getType(); // 返回 type 值
    }

    // 方法用于将数据库中的 type 值转换回 IntervalType 枚举
    @TypeConverter
    public IntervalType toAction(int type) {
        // Rows read back correctly only while getType and fromInt stay inverse. Changing a stored
        // number changes the meaning of rows already on disk.
        return IntervalType.fromInt(type); // 调用枚举的 fromInt 方法
    }
}
