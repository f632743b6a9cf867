// Stand-in for the OpenIM SDK's chat message (io.openim.android.sdk.models.Message). Content types
// as the app reads them: 101 text, 102 picture, 105 file, 106 @-mention text, 110 custom,
// 114 reply; status 1 sending, 2 sent, 3 failed.
package io.openim.android.sdk.models;

import java.io.Serializable;

/**
 * Unlike the SDK's Message, this stub has no serverMsgID, groupID, sessionType or seq fields, and
 * it gives senderFaceUrl, senderEx, fileElem and atElem getters only, with no setters.
 */
public class Message implements Serializable {
    private String clientMsgID;
    private long createTime;
    private long sendTime;
    private String sendID;
    private String recvID;
    private int contentType;
    private String senderNickname;
    private String senderFaceUrl;
    private String senderEx;
    private String content;
    private int status;
    private boolean isRead;
    private PictureElem pictureElem;
    private FileElem fileElem;
    private CustomElem customElem;
    private AtElem atElem;
    /** Kept for the chat list: whether this row shows a time divider. */
    private boolean isShowTime;

    public String getClientMsgID() {
        return clientMsgID;
    }

    public void setClientMsgID(String clientMsgID) {
        this.clientMsgID = clientMsgID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendID() {
        return sendID;
    }

    public void setSendID(String sendID) {
        this.sendID = sendID;
    }

    public String getRecvID() {
        return recvID;
    }

    public void setRecvID(String recvID) {
        this.recvID = recvID;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getSenderFaceUrl() {
        return senderFaceUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public PictureElem getPictureElem() {
        return pictureElem;
    }

    public void setPictureElem(PictureElem pictureElem) {
        this.pictureElem = pictureElem;
    }

    public FileElem getFileElem() {
        return fileElem;
    }

    public CustomElem getCustomElem() {
        return customElem;
    }

    public void setCustomElem(CustomElem customElem) {
        this.customElem = customElem;
    }

    public String getSenderEx() {
        return senderEx;
    }

    public AtElem getAtElem() {
        return atElem;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }
}
