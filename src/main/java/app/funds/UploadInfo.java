/*
 * Holds the data for one picture upload: the picture address, the local file to send, a further
 * file name string, whether to hide the sample picture and a tip message. The fields are plain and
 * mutable, with no checks between them.
 */
package app.funds;

import java.io.Serializable;

public class UploadInfo implements Serializable {

    // 图片地址
    private String pic;

    // 本地上传文件地址
    private String uploadFilePath;

    private String fileSdName;

    // 是否隐藏示例图片
    private boolean hideSampleView;

    // 提示信息
    private String tipMessage;

    public String getFileSdName() {
        return fileSdName;
    }

    public String getPic() {
        return pic;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public boolean isHideSampleView() {
        return hideSampleView;
    }

    public void setFileSdName(String fileSdName) {
        this.fileSdName = fileSdName;
    }

    public void setHideSampleView(boolean hideSampleView) {
        this.hideSampleView = hideSampleView;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }
}
