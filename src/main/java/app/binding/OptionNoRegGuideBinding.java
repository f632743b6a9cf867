/*
 * Holds typed references to the views of the inflated dialog_option_trade_new_noreg_guide layout,
 * whose root is a RelativeLayout. Callers reach bind through either inflate overload or call it on
 * an existing root. bind looks up thirteen child views by id in a fixed order and builds the
 * binding only when all are found. A missing view ends the labelled block, and the method then
 * throws a NullPointerException naming the first absent id. Two of the text views are typed as
 * AppTextView rather than plain TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * 未注册引导弹窗（dialog_option_trade_new_noreg_guide）视图绑定。
 * <p>
 * 包含奖励金额、领取按钮及可关闭的提示浮层。
 */
public final class OptionNoRegGuideBinding implements ViewBinding {

    /**
     * Holds the root handed to bind, cast to RelativeLayout in the constructor call.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivTipsArrow;
    @NonNull
    public final ImageView ivTipsClose;
    @NonNull
    public final LinearLayout llCenterContent;
    @NonNull
    public final LinearLayout llTips;
    /**
     * Found by the rl_root id lookup, unlike the private rootView, which is the root itself after
     * a cast.
     */
    @NonNull
    public final RelativeLayout rlRoot;
    /**
     * tvAmount and tvRewardsText are declared as AppTextView, so a plain TextView under their ids
     * fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final AppTextView tvAmount;
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final AppTextView tvRewardsText;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bound from the id named view; the field is called divider and accepts a View of any type.
     */
    @NonNull
    public final View divider;

    private OptionNoRegGuideBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivHelp,
            @NonNull ImageView ivTipsArrow,
            @NonNull ImageView ivTipsClose,
            @NonNull LinearLayout llCenterContent,
            @NonNull LinearLayout llTips,
            @NonNull RelativeLayout rlRoot,
            @NonNull AppTextView tvAmount,
            @NonNull TextView tvReceive,
            @NonNull AppTextView tvRewardsText,
            @NonNull TextView tvTips,
            @NonNull TextView tvTitle,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.ivTipsArrow = ivTipsArrow;
        this.ivTipsClose = ivTipsClose;
        this.llCenterContent = llCenterContent;
        this.llTips = llTips;
        this.rlRoot = rlRoot;
        this.tvAmount = tvAmount;
        this.tvReceive = tvReceive;
        this.tvRewardsText = tvRewardsText;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionNoRegGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; parent, when given, only shapes the root's layout params, and
     * addView below does the attaching.
     */
    @NonNull
    public static OptionNoRegGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_option_trade_new_noreg_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionNoRegGuideBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the final throw can name the id that failed.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_help;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }
            id = R.id.iv_tips_arrow;
            ImageView ivTipsArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTipsArrow == null) {
                break missingId;
            }
            id = R.id.iv_tips_close;
            ImageView ivTipsClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTipsClose == null) {
                break missingId;
            }
            id = R.id.ll_center_content;
            LinearLayout llCenterContent = ViewBindings.findChildViewById(rootView, id);
            if (llCenterContent == null) {
                break missingId;
            }
            id = R.id.ll_tips;
            LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break missingId;
            }
            // rl_root is looked up like any other child and can fail like them; it does not reuse
            // rootView.
            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            AppTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_receive;
            TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvReceive == null) {
                break missingId;
            }
            id = R.id.tv_rewards_text;
            AppTextView tvRewardsText = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardsText == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The local for this id is named view and is passed to the constructor as divider.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // rootView comes first, then the thirteen lookups in the order they were made, with
            // the local view ending up in divider. The cast to RelativeLayout runs only after all
            // lookups succeed.
            return new OptionNoRegGuideBinding((RelativeLayout) rootView, ivClose, ivHelp, ivTipsArrow, ivTipsClose, llCenterContent, llTips, rlRoot, tvAmount, tvReceive, tvRewardsText, tvTips, tvTitle, view);
        }
        // Reached only through a break; id still holds the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
