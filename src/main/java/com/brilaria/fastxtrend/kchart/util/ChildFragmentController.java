package com.brilaria.fastxtrend.kchart.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Settings and checks shared by the chart screens and their child pages. */
public class ChildFragmentController {

    /**
     * Periods of the main chart's moving-average lines: short ones for the second cycles, longer
     * ones for the minute cycles.
     */
    public static int[] getMainLineParams(Context context, boolean secondCycle) {
        return secondCycle ? new int[]{5, 10, 20} : new int[]{5, 10, 30};
    }

    /** True for a missing bitmap or one whose pixels are all transparent. */
    public static boolean isBlankBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int p : row) {
                if ((p >>> 24) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
