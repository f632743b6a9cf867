// Stand-in for the EChat SDK's incoming message as handed to EChatLocalMessageReceiver.
package com.landaria.echatsdk.core.model;

public class SDKMessage {
    private final int companyId;
    private final String companyName;
    private final String title;
    private final String content;
    private final long timestamp;
    private final String bigIconPath;

    public SDKMessage(int companyId, String companyName, String title, String content, long timestamp, String bigIconPath) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.title = title;
        this.content = content;
        this.timestamp = timestamp;
        this.bigIconPath = bigIconPath;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getBigIconPath() {
        return bigIconPath;
    }
}
