/*
 * Serializable bean for an entry with uid, userId, userName, and a workTime string alongside a
 * list of OpenImCustomWork entries. It also holds an online flag and a showBanner flag. Setters
 * return void.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerServiceInfo implements Serializable {

    private String uid;

    private String userId;

    private String userName;

    /**
     * The single string and the workTimes list are stored independently, so setting one does not
     * update the other.
     */
    private String workTime;
    private List<OpenImCustomWork> workTimes;

    /**
     * The field is named isOnline and its accessors are isOnline and setOnline. Both booleans
     * default to false.
     */
    private boolean isOnline ;

    private boolean showBanner;

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public List<OpenImCustomWork> getWorkTimes() {
        return workTimes;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public void setWorkTimes(List<OpenImCustomWork> workTimes) {
        this.workTimes = workTimes;
    }
}
