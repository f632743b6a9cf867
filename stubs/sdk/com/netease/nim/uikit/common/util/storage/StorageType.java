// Stand-in for the NetEase NIM UIKit's StorageType: the kinds of files StorageUtil places.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP("temp");

    final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }
}
