// Stand-in for the Facebook SDK's photo share content (com.facebook.share.model.SharePhotoContent).
// The stand-in share dialog shows nothing, so the photos are not kept.
package com.facebook.share.model;

public class SharePhotoContent {
    public static class Builder {
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
