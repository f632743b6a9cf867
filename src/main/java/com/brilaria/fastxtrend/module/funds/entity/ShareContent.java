/*
 * Holds one shareable item: ids, title, summary, image and page URLs, an add time, a shareTag and
 * a supportShare int. Two fields keep snake_case names, add_time and image_url, behind the
 * camelCase accessors getAddTime and getImageUrl. Default Java serialization records field names,
 * so renaming those fields changes the serialized form.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class ShareContent implements Serializable {

    /**
     * The tags are Strings that match the String shareTag field, so compare them with equals; ==
     * on two equal Strings is not guaranteed to be true.
     */
    public static final String SHARE_TAG_1 = "1";
    public static final String SHARE_TAG_2 = "2";
    public static final String SHARE_TAG_6 = "6";
    public static final String SHARE_TAG_20 = "20";
    public static final String SHARE_TAG_15 = "15";

    public static final String SHARE_TAG_13 = "13";
    public static final String SHARE_TAG_14 = "14";

    private String add_time;
    /**
     * contentId is a long that reads 0 when unset, while id is a separate String; the two are set
     * independently.
     */
    private long contentId;
    private String id;
    private String image_url;
    private String shareTag;
    private String summary;
    private int supportShare;
    private String title;
    private String url;

    public String getAddTime() {
        return add_time;
    }

    public long getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getSummary() {
        return summary;
    }

    public int getSupportShare() {
        return supportShare;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAddTime(String add_time) {
        this.add_time = add_time;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSupportShare(int supportShare) {
        this.supportShare = supportShare;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
