/*
 * Holds direct references to the views of the view_sharing_screenshot_upload layout, whose top
 * view is a RelativeLayout. bind requires two ImageViews and a LinearLayout, looked up in that
 * order. The first one missing makes bind throw a NullPointerException naming its id. When all
 * three are found, the top view is cast and stored as root. The inflate overloads create the tree
 * from the layout and always return through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ViewSharingScreenshotUploadBinding implements ViewBinding
{
    /**
     * The inflated top view, reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivSharQrCode;
    @NonNull
    public final ImageView ivSharScreenshot;
    @NonNull
    public final LinearLayout llSharScreenshot;
    
    private ViewSharingScreenshotUploadBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView ivSharQrCode, @NonNull final ImageView ivSharScreenshot, @NonNull final LinearLayout llSharScreenshot) {
        this.root = rootView;
        this.ivSharQrCode = ivSharQrCode;
        this.ivSharScreenshot = ivSharScreenshot;
        this.llSharScreenshot = llSharScreenshot;
    }
    
    @NonNull
    public static ViewSharingScreenshotUploadBinding bind(@NonNull final View rootView) {
        // Preset to the first id checked; each later step overwrites it before its own lookup, so
        // a missing ll_shar_screenshot, for instance, is the id named in the message.
        int id = R.id.iv_shar_qr_code;
        final ImageView imageView = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_shar_qr_code);
        if (imageView != null) {
            id = R.id.iv_shar_screenshot;
            final ImageView imageView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_shar_screenshot);
            if (imageView2 != null) {
                id = R.id.ll_shar_screenshot;
                final LinearLayout linearLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_shar_screenshot);
                if (linearLayout != null) {
                    // The cast happens only after all three children were found, so a
                    // ClassCastException for a wrong top view can only follow a successful set of
                    // lookups.
                    return new ViewSharingScreenshotUploadBinding((RelativeLayout)rootView, imageView, imageView2, linearLayout);
                }
            }
        }
        // The single exit for every failed lookup.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static ViewSharingScreenshotUploadBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, if given, supplies layout parameters while attach stays false; attachment is
        // done by hand below.
        final View root = inflater.inflate(R.layout.view_sharing_screenshot_upload, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ViewSharingScreenshotUploadBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent, so the result is detached and has no parent-derived layout parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
