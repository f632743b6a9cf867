/*
 * Binds the item_fv_sof_file_state_layout layout, whose root is a RelativeLayout, to eleven typed
 * view fields. inflate builds the view tree and delegates to bind. bind looks up each child id in
 * the same order as the fields and constructs the instance only when all eleven are found, so code
 * holding an instance can use any field without null checks. The first absent id ends the lookups
 * and is reported by resource name in a NullPointerException. Each of the three FvUploadImageView
 * fields has its own id and is required on its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.trade211.R;

public final class FvStateFileItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFvStateComp;

    /**
     * Comes from iv_status_img_1; iv_status_img_2 and iv_status_img_3 are looked up right after
     * it, and a missing one fails the bind even if this one is present.
     */
    @NonNull
    public final FvUploadImageView ivStatusImg1;

    @NonNull
    public final FvUploadImageView ivStatusImg2;

    @NonNull
    public final FvUploadImageView ivStatusImg3;

    @NonNull
    public final LinearLayout lineStatusImgLayout;

    /**
     * Typed as HorizontalScrollView, so the view with id ll_status_img_layout must be that class
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HorizontalScrollView llStatusImgLayout;

    @NonNull
    public final TextView tvFvStateSubtitle;

    @NonNull
    public final TextView tvFvStateTitle;

    @NonNull
    public final View viewFvStateBottom;

    /**
     * This field and viewFvStateLineTop are ImageViews, while viewFvStateBottom is a plain View;
     * the layout must keep these types for bind to succeed.
     */
    @NonNull
    public final ImageView viewFvStateLine;

    @NonNull
    public final ImageView viewFvStateLineTop;

    /**
     * Private, so bind is the only caller, and each argument is a view it has already found
     * non-null.
     */
    private FvStateFileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFvStateComp,
            @NonNull FvUploadImageView ivStatusImg1, @NonNull FvUploadImageView ivStatusImg2,
            @NonNull FvUploadImageView ivStatusImg3, @NonNull LinearLayout lineStatusImgLayout,
            @NonNull HorizontalScrollView llStatusImgLayout, @NonNull TextView tvFvStateSubtitle,
            @NonNull TextView tvFvStateTitle, @NonNull View viewFvStateBottom,
            @NonNull ImageView viewFvStateLine, @NonNull ImageView viewFvStateLineTop) {
        this.rootView = rootView;
        this.ivFvStateComp = ivFvStateComp;
        this.ivStatusImg1 = ivStatusImg1;
        this.ivStatusImg2 = ivStatusImg2;
        this.ivStatusImg3 = ivStatusImg3;
        this.lineStatusImgLayout = lineStatusImgLayout;
        this.llStatusImgLayout = llStatusImgLayout;
        this.tvFvStateSubtitle = tvFvStateSubtitle;
        this.tvFvStateTitle = tvFvStateTitle;
        this.viewFvStateBottom = viewFvStateBottom;
        this.viewFvStateLine = viewFvStateLine;
        this.viewFvStateLineTop = viewFvStateLineTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FvStateFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FvStateFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; when attachToParent is
        // true, the root is added to parent in the next step.
        View root = inflater.inflate(R.layout.item_fv_sof_file_state_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FvStateFileItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // If iv_status_img_2 is missing, iv_fv_state_comp and iv_status_img_1 have been found, id
        // equals R.id.iv_status_img_2 when the break jumps past the return, and the eight later
        // ids are never looked up.
        missingId: {
            id = R.id.iv_fv_state_comp;
            // findChildViewById searches only the root's descendants, not the root itself, and
            // returns null rather than throwing when the id is absent.
            ImageView ivFvStateComp = ViewBindings.findChildViewById(rootView, id);
            if (ivFvStateComp == null) {
                break missingId;
            }

            id = R.id.iv_status_img_1;
            FvUploadImageView ivStatusImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusImg1 == null) {
                break missingId;
            }

            id = R.id.iv_status_img_2;
            FvUploadImageView ivStatusImg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusImg2 == null) {
                break missingId;
            }

            id = R.id.iv_status_img_3;
            FvUploadImageView ivStatusImg3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusImg3 == null) {
                break missingId;
            }

            id = R.id.line_status_img_layout;
            LinearLayout lineStatusImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineStatusImgLayout == null) {
                break missingId;
            }

            id = R.id.ll_status_img_layout;
            HorizontalScrollView llStatusImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (llStatusImgLayout == null) {
                break missingId;
            }

            id = R.id.tv_fv_state_subtitle;
            TextView tvFvStateSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFvStateSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_fv_state_title;
            TextView tvFvStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFvStateTitle == null) {
                break missingId;
            }

            id = R.id.view_fv_state_bottom;
            View viewFvStateBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewFvStateBottom == null) {
                break missingId;
            }

            id = R.id.view_fv_state_line;
            ImageView viewFvStateLine = ViewBindings.findChildViewById(rootView, id);
            if (viewFvStateLine == null) {
                break missingId;
            }

            id = R.id.view_fv_state_line_top;
            ImageView viewFvStateLineTop = ViewBindings.findChildViewById(rootView, id);
            if (viewFvStateLineTop == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FvStateFileItemBinding((RelativeLayout) rootView, ivFvStateComp,
                    ivStatusImg1, ivStatusImg2, ivStatusImg3, lineStatusImgLayout, llStatusImgLayout,
                    tvFvStateSubtitle, tvFvStateTitle, viewFvStateBottom, viewFvStateLine,
                    viewFvStateLineTop);
        }
        // getResourceName gives the package:type/entry form, such as an id ending in
        // id/iv_status_img_2, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
