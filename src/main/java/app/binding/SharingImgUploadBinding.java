/*
 * Binds layout act_sharing_img_upload, which has a TintLinearLayout root, to twelve final fields:
 * a frame, four image views, a linear layout, five text views and an AppTextView. The inflate
 * overloads create the tree and delegate to bind. bind looks up the children in a fixed order and
 * either constructs the binding or throws, naming the first id it could not find. After
 * construction the fields only refer to views in the tree that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class SharingImgUploadBinding implements ViewBinding {
    @NonNull
    private final TintLinearLayout root;

    @NonNull
    public final FrameLayout sharQrCodeFrame;

    /**
     * Holds the view with id iv_flag, which is a different id from iv_shar_national_flag, whose
     * view goes to nationalFlagIcon.
     */
    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final ImageView sharHeadIcon;

    @NonNull
    public final ImageView nationalFlagIcon;

    @NonNull
    public final ImageView sharQrCodeIcon;

    @NonNull
    public final LinearLayout profitAmountLayout;

    @NonNull
    public final TextView profitAmountText;

    @NonNull
    public final TextView profitRateText;

    /**
     * Holds the view with id tv_profit_rate_text. The similarly named tv_profit_rate goes to
     * profitRateText, so swapping them would bind the wrong views without any error.
     */
    @NonNull
    public final TextView profitRateLabelText;

    @NonNull
    public final TextView rankingText;

    @NonNull
    public final TextView sharNameText;

    @NonNull
    public final AppTextView titleText;

    /**
     * Only bind calls this, and only after all twelve lookups have found a view.
     */
    private SharingImgUploadBinding(@NonNull TintLinearLayout rootView, @NonNull FrameLayout flSharQrCode,
            @NonNull ImageView ivFlag, @NonNull ImageView ivSharHead, @NonNull ImageView ivSharNationalFlag,
            @NonNull ImageView ivSharQrCode, @NonNull LinearLayout llProfitAmount, @NonNull TextView tvProfitAmount,
            @NonNull TextView tvProfitRate, @NonNull TextView tvProfitRateText, @NonNull TextView tvRanking,
            @NonNull TextView tvSharName, @NonNull AppTextView tvTitle) {
        this.root = rootView;
        this.sharQrCodeFrame = flSharQrCode;
        this.flagIcon = ivFlag;
        this.sharHeadIcon = ivSharHead;
        this.nationalFlagIcon = ivSharNationalFlag;
        this.sharQrCodeIcon = ivSharQrCode;
        this.profitAmountLayout = llProfitAmount;
        this.profitAmountText = tvProfitAmount;
        this.profitRateText = tvProfitRate;
        this.profitRateLabelText = tvProfitRateText;
        this.rankingText = tvRanking;
        this.sharNameText = tvSharName;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SharingImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharingImgUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this call so that adding to the parent happens only in the
        // step below, and only when attachToParent is true. That step requires a non-null parent.
        View root = inflater.inflate(R.layout.act_sharing_img_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharingImgUploadBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id always holds the id being checked, so a break carries the failing id to the message
        // after the block.
        missingId: {
            id = R.id.fl_shar_qr_code;
            FrameLayout flSharQrCode = ViewUtils.findViewByIdRecursive(rootView, id);
            if (flSharQrCode == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView ivFlag = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.iv_shar_head;
            ImageView ivSharHead = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivSharHead == null) {
                break missingId;
            }

            id = R.id.iv_shar_national_flag;
            ImageView ivSharNationalFlag = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivSharNationalFlag == null) {
                break missingId;
            }

            id = R.id.iv_shar_qr_code;
            ImageView ivSharQrCode = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivSharQrCode == null) {
                break missingId;
            }

            id = R.id.ll_profit_amount;
            LinearLayout llProfitAmount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llProfitAmount == null) {
                break missingId;
            }

            id = R.id.tv_profit_amount;
            TextView tvProfitAmount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvProfitAmount == null) {
                break missingId;
            }

            id = R.id.tv_profit_rate;
            TextView tvProfitRate = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvProfitRate == null) {
                break missingId;
            }

            id = R.id.tv_profit_rate_text;
            TextView tvProfitRateText = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvProfitRateText == null) {
                break missingId;
            }

            id = R.id.tv_ranking;
            TextView tvRanking = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tv_shar_name;
            TextView tvSharName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvSharName == null) {
                break missingId;
            }

            // The view with id tv_title must be an AppTextView, not just any TextView, because the
            // field type is AppTextView.
            id = R.id.tv_title;
            AppTextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a TintLinearLayout, even
            // after every child was found.
            return new SharingImgUploadBinding((TintLinearLayout) rootView, flSharQrCode, ivFlag, ivSharHead,
                    ivSharNationalFlag, ivSharQrCode, llProfitAmount, tvProfitAmount, tvProfitRate,
                    tvProfitRateText, tvRanking, tvSharName, tvTitle);
        }
        // For example, if only tv_ranking were missing, the first nine lookups pass, id holds
        // R.id.tv_ranking, and the message ends with that resource name; tv_shar_name and tv_title
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
