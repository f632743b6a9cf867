/*
 * A Glide bitmap transformation that crops an image to a circle and then strokes a ring of the
 * chosen colour just inside the circle's edge. transform does the cropping and drawing. equals,
 * hashCode and updateDiskCacheKey are all built from the border width and colour, so Glide treats
 * each width and colour pair as a separate cached result.
 */
package com.brilaria.fastxtrend.tools.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;

import java.security.MessageDigest;

public class CropCircleWithBorderTransformation extends BaseBitmapTransformation {

    /**
     * Prefix of the disk cache key. Changing it means results cached under the old key are no
     * longer found.
     */
    private static final String ID = "jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation.1";
    private static final int VERSION = 1;
    private final int borderWidth;
    private final int borderColor;

    public CropCircleWithBorderTransformation() {
        // The default border is 4dp converted to pixels through DensityUtils, drawn in black.
        this.borderWidth = DensityUtils.dpToPx(4);
        this.borderColor = Color.BLACK;
    }

    public CropCircleWithBorderTransformation(int borderWidth, @ColorInt int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * 裁成圆
     */
    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // circleCrop produces the circular bitmap, and the ring is then drawn onto that same
        // bitmap rather than onto a copy.
        Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        setCanvasBitmapDensity(toTransform, bitmap);

        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(bitmap);
        // The radius comes from the smaller side of the cropped bitmap. The stroke is centred on the path, so insetting
        // by half the width keeps it inside the bitmap. For example, 100x100 with an 8px border
        // gives radius 46, with the stroke spanning 42 to 50.
        float realWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float radius = realWidth / 2.0F;
        canvas.drawCircle(bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F, radius - borderWidth / 2.0f, paint);
        return bitmap;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof CropCircleWithBorderTransformation) {
            CropCircleWithBorderTransformation other = (CropCircleWithBorderTransformation) o;
            return (other.borderWidth == this.borderWidth) && (other.borderColor == this.borderColor);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adds width × 100 and the colour int to a fixed constant. For example, width 4 in black
        // (-16777216) gives 882652245 + 400 - 16777216 + 10 = 865875439. Different pairs can
        // collide, and equals tells them apart.
        return 882652245 + borderWidth * 100 + borderColor + 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the width and colour as decimal text. For example, width 8 and
        // colour -1 append "8-1".
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Key.CHARSET));
    }

}
