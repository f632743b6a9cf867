// Stand-in for the Facebook SDK's shared photo (com.facebook.share.model.SharePhoto). The stand-in
// share dialog shows nothing, so the photo is not kept.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    public static class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setUserGenerated(boolean userGenerated) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
