// Stand-in for the OpenIM SDK's read receipt (io.openim.android.sdk.models.ReadReceiptInfo).
package io.openim.android.sdk.models;

import java.util.List;

public class ReadReceiptInfo {
    private String userID;
    private List<String> msgIDList;

    public String getUserID() {
        return userID;
    }

    public List<String> getMsgIDList() {
        return msgIDList;
    }
}
