/*
 * Reports an outcome as a success flag plus, depending on the constructor, either a refresh-all
 * flag or an error message.
 */
package com.brilaria.fastxtrend.module.funds.event;

public class ResultEvent {
    private boolean success;
    /**
     * Only the two-boolean constructor or setNeedRefreshAllTestType can make this true.
     */
    private boolean needRefreshAllTestType;
    //操作失败原因
    private String errorMessage;


    /**
     * Leaves needRefreshAllTestType false and errorMessage null.
     */
    public ResultEvent(boolean isSuccess) {
        this.success = isSuccess;
    }

    /**
     * Sets the refresh flag and leaves errorMessage null.
     */
    public ResultEvent(boolean isSuccess,boolean isNeedRefreshAllTestType) {
        this.success = isSuccess;
        this.needRefreshAllTestType = isNeedRefreshAllTestType;
    }

    /**
     * Sets errorMessage and leaves needRefreshAllTestType at its default, false.
     */
    public ResultEvent(boolean isSuccess,String errorMessage) {
        this.success = isSuccess;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isNeedRefreshAllTestType() {
        return needRefreshAllTestType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNeedRefreshAllTestType(boolean needRefreshAllTestType) {
        this.needRefreshAllTestType = needRefreshAllTestType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
