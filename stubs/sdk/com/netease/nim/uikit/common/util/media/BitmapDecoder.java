// Stand-in for the NetEase NIM UIKit's BitmapDecoder.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {
    /** Decodes the file at 1/sampleSize of its width and height; null when it can't be read. */
    public static Bitmap decodeSampled(String path, int sampleSize) {
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
