// Stand-in for the NetEase NIM UIKit's StorageUtil: the path for a file of a given kind under the
// app's temporary directory (java.io.tmpdir, the app's cache directory on Android).
package com.netease.nim.uikit.common.util.storage;

import java.io.File;

public class StorageUtil {
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(System.getProperty("java.io.tmpdir"), type.dir);
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }
}
