// Stand-in for the OpenIM SDK's offline-push settings of a sent message (models.OfflinePushInfo).
package io.openim.android.sdk.models;

public class OfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
