package com.landaria.echatsdk.logs.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

/** Room entity for one log file waiting for upload, next to CrashRecord in LRDataBase. */
@Entity(tableName = "log_records")
@TypeConverters(IntervalConverter.class)
public class LogRecord {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "device_id")
    @NonNull
    private String deviceId = "";

    private String file;

    private IntervalType interval;

    private boolean uploaded;

    @ColumnInfo(name = "update_time")
    private long updateTime;
}
