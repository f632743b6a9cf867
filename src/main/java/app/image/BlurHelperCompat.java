package app.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelperCompat {

    /**
     * 模糊图片
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        // Same steps as BlurHelper, through the platform RenderScript (the support library
        // androidx.renderscript is not served, and its API is the same); the passed bitmap is
        // overwritten and returned.
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // Radius must be above 0 and at most 25, or the intrinsic throws.
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(bitmap);
        } finally {
            // Also runs when a step throws, so allocations and the script are still released.
            if (rs != null) {
                // Only this RenderScript context is released, so other blurs running in the
                // process keep their own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rs.destroy();
                } else {
                    rs.destroy();
                }
            }

            if (input != null) {
                input.destroy();
            }

            if (output != null) {
                output.destroy();
            }

            if (blur != null) {
                blur.destroy();
            }

        }
        return bitmap;
    }
}
