// Stand-in for the NetEase NIM UIKit's ImagePickerLauncher. The camera is a device: taking a photo
// goes to the system camera (MediaStore.ACTION_IMAGE_CAPTURE) under the caller's request code, and
// does nothing when no camera app is there. No picture is cropped; callers read the photo's path from
// the "file_path" extra of the camera's answer (the runner's camera hands it back there).
package com.netease.nim.uikit.common.media.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePickerLauncher {
    public static void takePhoto(Activity activity, int requestCode, boolean crop) {
        try {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        } catch (ActivityNotFoundException e) {
            // no camera on this device
        }
    }
}
