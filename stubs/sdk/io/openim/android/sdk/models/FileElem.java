// Stand-in for the OpenIM SDK's file part of a message (io.openim.android.sdk.models.FileElem).
package io.openim.android.sdk.models;

import java.io.Serializable;

public class FileElem implements Serializable {
    private String filePath;
    private String sourceUrl;
    private String fileName;
    private long fileSize;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }
}
