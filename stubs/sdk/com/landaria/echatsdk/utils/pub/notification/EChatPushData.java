// Stand-in for the EChat SDK's notification data: one chat message to show for a company.
package com.landaria.echatsdk.utils.pub.notification;

public class EChatPushData {
    final String title;
    final String content;
    final String companyName;
    final int companyId;
    final long timestamp;
    final String bigIconPath;
    final int count;

    public EChatPushData(String title, String content, String companyName, int companyId, long timestamp, String bigIconPath, int count) {
        this.title = title;
        this.content = content;
        this.companyName = companyName;
        this.companyId = companyId;
        this.timestamp = timestamp;
        this.bigIconPath = bigIconPath;
        this.count = count;
    }
}
