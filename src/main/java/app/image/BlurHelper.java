/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur and returns that same bitmap.
 * Afterwards it releases the RenderScript context, both allocations and the script.
 */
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

public class BlurHelper {

    /**
     * 模糊图片
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            // Wraps the caller's bitmap without mipmaps. The output allocation is given the same
            // type, so its size and pixel format match for copyTo.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four unsigned bytes per pixel, which matches a 32-bit RGBA bitmap layout.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // ScriptIntrinsicBlur accepts only radii above 0 and up to 25, and throws for any
            // other value.
            blur.setRadius(radius);
            blur.forEach(output);
            // Writes the blurred pixels back over the input bitmap, so the caller's bitmap is
            // changed and is the one returned.
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                // Releases only rs, so contexts used by other blurs in the process stay valid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rs.destroy();
                } else {
                    rs.destroy();
                }
            }

            // Each object is null-checked because an exception thrown partway through the try
            // leaves the later ones unassigned.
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
