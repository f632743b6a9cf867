// Stand-in for the Facebook SDK's ShareDialog. Sharing to Facebook is a vendor service that is not
// rebuilt here: the dialog can show nothing, so canShow answers false and show does nothing.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public boolean canShow(SharePhotoContent content) {
        return false;
    }

    public void show(SharePhotoContent content) {
    }
}
