/*
 * Room entity for one crash_records row: who and where a crash happened, its text or file and log
 * location, whether it has been uploaded, and two timestamps. Values move in and out through plain
 * getters and setters, while equals and hashCode compare every column, id included.
 */
package com.landaria.echatsdk.logs.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "crash_records")
public class CrashRecord {

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "device_id")
    @NonNull
    private String deviceId;

    /**
     * Same non-null rule as deviceId, with the same direct use in equals and hashCode.
     */
    @ColumnInfo(name = "app_package")
    @NonNull
    private String appPackage;

    /**
     * Boxed types let the company, visitor and staff ids be stored as NULL when they are absent.
     */
    @ColumnInfo(name = "company_id")
    private Long companyId;

    @ColumnInfo(name = "visitor_id")
    private String visitorId;

    @ColumnInfo(name = "staff_id")
    private Long staffId;

    private boolean hasEChat;

    /**
     * content and file also use their field names as column names.
     */
    private String content;
    private String file;
    @ColumnInfo(name = "log_dir")
    private String logDir;
    @ColumnInfo(name = "log_name_prefix")
    private String logNamePrefix;
    /**
     * Stored as 0 or 1; CrashRecordDao.query filters on this column.
     */
    private boolean uploaded;
    /**
     * Sort key for CrashRecordDao.query, which returns the smallest update_time first.
     */
    @ColumnInfo(name = "update_time")
    private long updateTime;
    @ColumnInfo(name = "create_time")
    private long createTime;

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

    @NonNull
    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(@NonNull String appPackage) {
        this.appPackage = appPackage;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public boolean isHasEChat() {
        return hasEChat;
    }

    public void setHasEChat(boolean hasEChat) {
        this.hasEChat = hasEChat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLogDir() {
        return logDir;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public String getLogNamePrefix() {
        return logNamePrefix;
    }

    public void setLogNamePrefix(String logNamePrefix) {
        this.logNamePrefix = logNamePrefix;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Two records are equal only if every field matches, id included, so the same crash saved
     * twice under different ids is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CrashRecord record = (CrashRecord) o;
        return id == record.id && hasEChat == record.hasEChat && uploaded == record.uploaded && updateTime == record.updateTime && createTime == record.createTime && deviceId.equals(record.deviceId) && appPackage.equals(record.appPackage) && Objects.equals(companyId, record.companyId) && Objects.equals(visitorId, record.visitorId) && Objects.equals(staffId, record.staffId) && Objects.equals(content, record.content) && Objects.equals(file, record.file) && Objects.equals(logDir, record.logDir) && Objects.equals(logNamePrefix, record.logNamePrefix);
    }

    /**
     * Folds each field with the multiplier 31 over the same fields equals compares, so equal
     * records always give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + appPackage.hashCode();
        result = 31 * result + Objects.hashCode(companyId);
        result = 31 * result + Objects.hashCode(visitorId);
        result = 31 * result + Objects.hashCode(staffId);
        result = 31 * result + Boolean.hashCode(hasEChat);
        result = 31 * result + Objects.hashCode(content);
        result = 31 * result + Objects.hashCode(file);
        result = 31 * result + Objects.hashCode(logDir);
        result = 31 * result + Objects.hashCode(logNamePrefix);
        result = 31 * result + Boolean.hashCode(uploaded);
        result = 31 * result + Long.hashCode(updateTime);
        result = 31 * result + Long.hashCode(createTime);
        return result;
    }
}
