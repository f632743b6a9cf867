/*
 * Describes one help request and its reply: content, description fields, creation time, csName,
 * id, an attached image list, reply text and reply time. It also keeps a help status and a show
 * status as strings. Setters return this for chaining, and no field is validated or defaulted.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;
import java.util.List;

public class HelpEntity implements Serializable {

    /**
     * String codes for showStatus. Comparing in the "1".equals(getShowStatus()) form treats a null
     * status as no match.
     */
    public static final String SHOW_STATUS_1 = "1";
    public static final String SHOW_STATUS_0 = "0";
    /**
     * String codes for helpStatus: 0, 1 and 3 are named, and no constant exists for 2.
     * HELP_STATUS_1 and SHOW_STATUS_1 share the value "1" but belong to different fields.
     */
    public static final String HELP_STATUS_0 = "0";
    public static final String HELP_STATUS_1 = "1";
    public static final String HELP_STATUS_3 = "3";


    private String content;

    /**
     * Times are plain strings with no format fixed by this class.
     */
    private String createTime;

    private String csName;

    private String desc;

    private String descContent;
    private String helpStatus;

    private String id;

    /**
     * Holds the list reference as given. It is null when never set, so check it before iterating.
     */
    private List<String> imageList;

    private String replyContent;

    private String replyTime;

    private String showStatus;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCsName() {
        return csName;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getHelpStatus() {
        return helpStatus;
    }

    public String getId() {
        return id;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public HelpEntity setContent(String content) {
        this.content = content;
        return this;
    }

    public HelpEntity setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public HelpEntity setCsName(String csName) {
        this.csName = csName;
        return this;
    }

    public HelpEntity setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public HelpEntity setDescContent(String descContent) {
        this.descContent = descContent;
        return this;
    }

    public HelpEntity setHelpStatus(String helpStatus) {
        this.helpStatus = helpStatus;
        return this;
    }

    public HelpEntity setId(String id) {
        this.id = id;
        return this;
    }

    public HelpEntity setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public HelpEntity setReplyContent(String replyContent) {
        this.replyContent = replyContent;
        return this;
    }

    public HelpEntity setReplyTime(String replyTime) {
        this.replyTime = replyTime;
        return this;
    }

    public HelpEntity setShowStatus(String showStatus) {
        this.showStatus = showStatus;
        return this;
    }
}
