// Stand-in for the NetEase NIM UIKit's FileUtil.
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {
    /** A size in bytes as B, KB, MB or GB with the given number of decimals, e.g. 1536 -> "1.50KB". */
    public static String byte2FitMemorySize(long size, int precision) {
        if (size < 0) return "";
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + precision + "f" + units[unit], value);
    }

    /** The extension after the last dot, or "" when the name has none. */
    public static String getExtensionName(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot == fileName.length() - 1 ? "" : fileName.substring(dot + 1);
    }
}
