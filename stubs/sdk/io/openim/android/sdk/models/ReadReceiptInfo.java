// Stand-in for the OpenIM SDK's read receipt (io.openim.android.sdk.models.ReadReceiptInfo).
package io.openim.android.sdk.models;

public class ReadReceiptInfo {
}
