/*
 * Describes one row of the log_records table for Room, which reads and writes each field through
 * its getter and setter pair. Room assigns id on insert and stores interval through the
 * class-level IntervalConverter. The class holds no logic of its own; callers fill the fields
 * before passing a record to LogRecordDao.
 */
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
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new one on insert, so new
     * records should leave it alone.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Starts as the empty string so the NonNull column has a value even if setDeviceId is never
     * called.
     */
    @ColumnInfo(name = "device_id")
    @NonNull
    private String deviceId = "";

    private String file;

    private IntervalType interval;

    private boolean uploaded;

    /**
     * The other fields have no ColumnInfo, so their field names serve as their column names.
     */
    @ColumnInfo(name = "update_time")
    private long updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public IntervalType getInterval() {
        return interval;
    }

    public void setInterval(IntervalType interval) {
        this.interval = interval;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
