/*
 * Keeps direct, typed references to the views of the activity_add_ewallet layout, so callers use
 * fields instead of searching by id. inflate builds the view tree from that layout and passes it
 * to bind, and bind also accepts a tree inflated elsewhere. bind looks up each of the twenty-four
 * child views by id, in the same order the fields are declared. It returns an instance only when
 * every lookup succeeds, and otherwise throws with the name of the first id it could not find. The
 * root view is held privately and handed out through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class AddEwalletBinding implements ViewBinding {
    /**
     * Holds the same view object that was passed to bind. bind casts it to LinearLayout only after
     * all child lookups have succeeded, so a root of another class fails late, with
     * ClassCastException.
     */
    @NonNull private final LinearLayout root;

    /**
     * Every public field is final and is set once by the private constructor. bind constructs only
     * after each lookup has returned non-null, so callers can use these fields without null
     * checks.
     */
    @NonNull public final FrameLayout backLayout;
    @NonNull public final AppButton btnSubmit;
    /**
     * bind casts the view found under edit_email to this class. A widget of a different class
     * under that id throws ClassCastException rather than the missing-view exception.
     */
    @NonNull public final AppCompatAutoCompleteTextView editEmail;
    @NonNull public final ImageView gobackView;
    @NonNull public final ImageView ivClearImgIcon;
    @NonNull public final ImageView ivClearImgIcon2;
    @NonNull public final ImageView ivClearTextIcon;
    @NonNull public final LinearLayout llPaypal;
    @NonNull public final RoundImageView rivImg;
    @NonNull public final RoundImageView rivImg2;
    @NonNull public final RelativeLayout rlImg;
    @NonNull public final RelativeLayout rlImg2;
    @NonNull public final TextView textFailReason;
    @NonNull public final TextView textFailReasonUpload;
    @NonNull public final TextView textTips;
    @NonNull public final TextInputLayout tilFirstName;
    @NonNull public final TextView titleTv;
    @NonNull public final TextView tvSeeFile;
    @NonNull public final TextView tvSeeForExample;
    @NonNull public final TextView tvTips;
    @NonNull public final TextView tvTwoPicTips;
    @NonNull public final TextView tvUpLoad;
    @NonNull public final TextView tvUpLoad2;
    /**
     * Declared as plain View, so bind does no cast for it and any widget with the view_split id
     * satisfies it.
     */
    @NonNull public final View viewSplit;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only non-null
     * arguments.
     */
    private AddEwalletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
            @NonNull AppButton btnSubmit, @NonNull AppCompatAutoCompleteTextView editEmail,
            @NonNull ImageView gobackView, @NonNull ImageView ivClearImgIcon,
            @NonNull ImageView ivClearImgIcon2, @NonNull ImageView ivClearTextIcon,
            @NonNull LinearLayout llPaypal, @NonNull RoundImageView rivImg,
            @NonNull RoundImageView rivImg2, @NonNull RelativeLayout rlImg,
            @NonNull RelativeLayout rlImg2, @NonNull TextView textFailReason,
            @NonNull TextView textFailReasonUpload, @NonNull TextView textTips,
            @NonNull TextInputLayout tilFirstName, @NonNull TextView titleTv,
            @NonNull TextView tvSeeFile, @NonNull TextView tvSeeForExample,
            @NonNull TextView tvTips, @NonNull TextView tvTwoPicTips,
            @NonNull TextView tvUpLoad, @NonNull TextView tvUpLoad2, @NonNull View viewSplit) {
        this.root = rootView;
        this.backLayout = backLayout;
        this.btnSubmit = btnSubmit;
        this.editEmail = editEmail;
        this.gobackView = gobackView;
        this.ivClearImgIcon = ivClearImgIcon;
        this.ivClearImgIcon2 = ivClearImgIcon2;
        this.ivClearTextIcon = ivClearTextIcon;
        this.llPaypal = llPaypal;
        this.rivImg = rivImg;
        this.rivImg2 = rivImg2;
        this.rlImg = rlImg;
        this.rlImg2 = rlImg2;
        this.textFailReason = textFailReason;
        this.textFailReasonUpload = textFailReasonUpload;
        this.textTips = textTips;
        this.tilFirstName = tilFirstName;
        this.titleTv = titleTv;
        this.tvSeeFile = tvSeeFile;
        this.tvSeeForExample = tvSeeForExample;
        this.tvTips = tvTips;
        this.tvTwoPicTips = tvTwoPicTips;
        this.tvUpLoad = tvUpLoad;
        this.tvUpLoad2 = tvUpLoad2;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns exactly the view given to bind, typed as LinearLayout. It must be added to a
        // parent or window before any of the bound views can appear on screen.
        return root;
    }

    @NonNull
    public static AddEwalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent. With no parent, LayoutInflater ignores the root element's layout_
        // attributes, so the container the caller later adds the root to decides its layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddEwalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater even when attaching. The parent therefore only supplies
        // layout params, and the inflater returns the inflated root rather than the parent.
        // Attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_add_ewallet, parent, false);
        // attachToParent set to true needs a non-null parent; with a null parent, parent.addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the tree was attached, it goes through the same required-view checks.
        return bind(root);
    }

    @NonNull
    public static AddEwalletBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        // The normal path returns from inside this block and never reaches the code after it. When
        // several views are missing, only the first in lookup order is reported. For example, with
        // both btn_submit and edit_email absent, the break happens while id is still
        // R.id.btn_submit.
        missingId: {
            id = R.id.backLayout;
            // The cast runs before the null check. A null result passes the cast, but a view of
            // another class under this id throws ClassCastException instead.
            FrameLayout backLayout = (FrameLayout) ViewUtils.findViewByIdRecursive(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            AppButton btnSubmit = (AppButton) ViewUtils.findViewByIdRecursive(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_email;
            AppCompatAutoCompleteTextView editEmail = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.gobackView;
            ImageView gobackView = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (gobackView == null) {
                break missingId;
            }

            id = R.id.iv_clear_img_icon;
            ImageView ivClearImgIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivClearImgIcon == null) {
                break missingId;
            }

            id = R.id.iv_clear_img_icon_2;
            ImageView ivClearImgIcon2 = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivClearImgIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_clear_text_icon;
            ImageView ivClearTextIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivClearTextIcon == null) {
                break missingId;
            }

            id = R.id.ll_paypal;
            LinearLayout llPaypal = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, id);
            if (llPaypal == null) {
                break missingId;
            }

            id = R.id.riv_img;
            RoundImageView rivImg = (RoundImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (rivImg == null) {
                break missingId;
            }

            id = R.id.riv_img_2;
            RoundImageView rivImg2 = (RoundImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (rivImg2 == null) {
                break missingId;
            }

            id = R.id.rl_img;
            RelativeLayout rlImg = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.rl_img_2;
            RelativeLayout rlImg2 = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
            if (rlImg2 == null) {
                break missingId;
            }

            id = R.id.text_fail_reason;
            TextView textFailReason = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (textFailReason == null) {
                break missingId;
            }

            id = R.id.text_fail_reason_upload;
            TextView textFailReasonUpload = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (textFailReasonUpload == null) {
                break missingId;
            }

            id = R.id.text_tips;
            TextView textTips = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (textTips == null) {
                break missingId;
            }

            id = R.id.til_first_name;
            TextInputLayout tilFirstName = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tilFirstName == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_see_file;
            TextView tvSeeFile = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvSeeFile == null) {
                break missingId;
            }

            id = R.id.tv_see_for_example;
            TextView tvSeeForExample = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvSeeForExample == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_two_pic_tips;
            TextView tvTwoPicTips = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTwoPicTips == null) {
                break missingId;
            }

            id = R.id.tv_up_load;
            TextView tvUpLoad = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvUpLoad == null) {
                break missingId;
            }

            id = R.id.tv_up_load_2;
            TextView tvUpLoad2 = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvUpLoad2 == null) {
                break missingId;
            }

            id = R.id.view_split;
            // No cast is needed here because the field type is View.
            View viewSplit = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewSplit == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups returned non-null. This root cast is where
            // a wrong root type is detected, after the children have already been found.
            return new AddEwalletBinding((LinearLayout) rootView, backLayout, btnSubmit, editEmail,
                    gobackView, ivClearImgIcon, ivClearImgIcon2, ivClearTextIcon, llPaypal, rivImg,
                    rivImg2, rlImg, rlImg2, textFailReason, textFailReasonUpload, textTips,
                    tilFirstName, titleTv, tvSeeFile, tvSeeForExample, tvTips, tvTwoPicTips,
                    tvUpLoad, tvUpLoad2, viewSplit);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // It throws Resources.NotFoundException itself if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true; code that must
        // cope with a different layout has to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
