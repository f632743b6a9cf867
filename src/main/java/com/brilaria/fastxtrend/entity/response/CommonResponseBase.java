/*
 * Holds the success flag and the error code and text that both response wrappers inherit, with
 * plain accessors and a constructor that fills them from a Parcel.
 */
package com.brilaria.fastxtrend.entity.response;

import android.os.Parcel;

import java.io.Serializable;

/**
 * 基本返回data
 */
public class CommonResponseBase implements Serializable {

    public boolean success;
    public String errorCode;
    public String errorInfo;

    public CommonResponseBase (){}


    /**
     * Reads in a fixed order: a byte for success, where only 1 means true, then errorCode, then
     * errorInfo. Whatever writes the Parcel must keep this order.
     */
    protected CommonResponseBase (Parcel in) {
        this.success = in.readByte () == 1 ;
        this.errorCode = in.readString ();
        this.errorInfo = in.readString ();
    }

    public String getErrorCode () {
        return errorCode;
    }

    public String getErrorInfo () {
        return errorInfo;
    }

    public boolean isSuccess () {
        return success;
    }

    public void setErrorCode (String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo (String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setSuccess (boolean success) {
        this.success = success;
    }
}
