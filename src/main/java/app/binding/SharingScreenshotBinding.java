/*
 * Binds the act_sharing_screenshot layout, rooted in a RelativeLayout, to a close icon, the
 * screenshot image, a bottom container and a RecyclerView for icons. inflate creates the tree, and
 * bind finds the four children by id, then calls the private constructor. The first id that cannot
 * be found ends binding with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.tint.TintImageView;
import com.common.lib.tint.TintRelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class SharingScreenshotBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TintImageView closeImage;

    @NonNull
    public final ImageView screenshotImage;

    @NonNull
    public final TintRelativeLayout bottomLayout;

    @NonNull
    public final RecyclerView iconList;

    /**
     * Only bind calls this, after the four lookups return non-null views.
     */
    private SharingScreenshotBinding(@NonNull RelativeLayout rootView, @NonNull TintImageView ivSharImgClose,
            @NonNull ImageView ivSharScreenshot, @NonNull TintRelativeLayout rlSharBottom,
            @NonNull RecyclerView rvSharIcon) {
        this.rootView = rootView;
        this.closeImage = ivSharImgClose;
        this.screenshotImage = ivSharScreenshot;
        this.bottomLayout = rlSharBottom;
        this.iconList = rvSharIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharingScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharingScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; passing attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.act_sharing_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharingScreenshotBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A break from here skips construction; id names whichever of the four lookups failed
        // first.
        missingId: {
            id = R.id.iv_shar_img_close;
            TintImageView ivSharImgClose = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivSharImgClose == null) {
                break missingId;
            }

            id = R.id.iv_shar_screenshot;
            ImageView ivSharScreenshot = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivSharScreenshot == null) {
                break missingId;
            }

            id = R.id.rl_shar_bottom;
            TintRelativeLayout rlSharBottom = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rlSharBottom == null) {
                break missingId;
            }

            id = R.id.rv_shar_icon;
            RecyclerView rvSharIcon = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rvSharIcon == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; the TintRelativeLayout field is a
            // child found by id, not the root.
            return new SharingScreenshotBinding((RelativeLayout) rootView, ivSharImgClose, ivSharScreenshot,
                    rlSharBottom, rvSharIcon);
        }
        // For example, a layout without rv_shar_icon passes three lookups, breaks on the fourth,
        // and the message ends in :id/rv_shar_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
