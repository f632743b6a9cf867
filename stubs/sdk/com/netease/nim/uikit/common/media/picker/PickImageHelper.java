// Stand-in for the NetEase NIM UIKit's PickImageHelper: the options of an image pick.
package com.netease.nim.uikit.common.media.picker;

public class PickImageHelper {
    public static class PickImageOption {
        public boolean crop = false;
        public boolean multiSelect = true;
        public int cropOutputImageWidth = 720;
        public int cropOutputImageHeight = 720;
    }
}
