// Stand-in for the OpenIM SDK's picture description (io.openim.android.sdk.models.PictureInfo).
package io.openim.android.sdk.models;

import java.io.Serializable;

public class PictureInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
