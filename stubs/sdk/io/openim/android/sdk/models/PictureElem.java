// Stand-in for the OpenIM SDK's picture part of a message (io.openim.android.sdk.models.PictureElem).
package io.openim.android.sdk.models;

import java.io.Serializable;

/**
 * The SDK's PictureElem also carries a bigPicture, which this stub lacks, so only the source and
 * snapshot pictures exist here.
 */
public class PictureElem implements Serializable {
    private String sourcePath;
    private PictureInfo sourcePicture;
    private PictureInfo snapshotPicture;

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public PictureInfo getSourcePicture() {
        return sourcePicture;
    }

    public void setSourcePicture(PictureInfo sourcePicture) {
        this.sourcePicture = sourcePicture;
    }

    public PictureInfo getSnapshotPicture() {
        return snapshotPicture;
    }

    public void setSnapshotPicture(PictureInfo snapshotPicture) {
        this.snapshotPicture = snapshotPicture;
    }
}
