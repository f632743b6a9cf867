/*
 * Binds the layout_guide_leverage_commission_tip layout to typed fields. The layout's
 * RelativeLayout root also serves as the viewLeverageTradeGuide field, and four required
 * descendants are found by id: two ImageViews, a LinearLayout and an AppTextView. Both inflate
 * overloads go through bind, which looks up the four ids in order, throws a NullPointerException
 * naming the first missing one, and otherwise builds the binding. No child lookup is done for the
 * root field, because findChildViewById searches only below the root.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class LeverageCommissionTipGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCommissionNotice;

    @NonNull
    public final ImageView ivLeverageCommissionTipClose;

    @NonNull
    public final LinearLayout llLeverageCommissionTip;

    @NonNull
    public final AppTextView tvCommissionPercentageTips;

    /**
     * viewLeverageTradeGuide is the same object that getRoot returns, so changes made through
     * either reference affect the same view.
     */
    @NonNull
    public final RelativeLayout viewLeverageTradeGuide;

    /**
     * The constructor is private; only bind creates instances, and it passes the root twice, once
     * as rootView and once as viewLeverageTradeGuide.
     */
    private LeverageCommissionTipGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCommissionNotice, @NonNull ImageView ivLeverageCommissionTipClose,
            @NonNull LinearLayout llLeverageCommissionTip,
            @NonNull AppTextView tvCommissionPercentageTips,
            @NonNull RelativeLayout viewLeverageTradeGuide) {
        this.rootView = rootView;
        this.ivCommissionNotice = ivCommissionNotice;
        this.ivLeverageCommissionTipClose = ivLeverageCommissionTipClose;
        this.llLeverageCommissionTip = llLeverageCommissionTip;
        this.tvCommissionPercentageTips = tvCommissionPercentageTips;
        this.viewLeverageTradeGuide = viewLeverageTradeGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeverageCommissionTipGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeverageCommissionTipGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters here. Attaching happens below so
        // that bind gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.layout_guide_leverage_commission_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeverageCommissionTipGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order: iv_commission_notice, iv_leverage_commission_tip_close,
            // ll_leverage_commission_tip, tv_commission_percentage_tips. The first null one ends
            // the block and is the only id reported.
            id = R.id.iv_commission_notice;
            ImageView ivCommissionNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivCommissionNotice == null) {
                break missingId;
            }

            id = R.id.iv_leverage_commission_tip_close;
            ImageView ivLeverageCommissionTipClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLeverageCommissionTipClose == null) {
                break missingId;
            }

            id = R.id.ll_leverage_commission_tip;
            LinearLayout llLeverageCommissionTip = ViewBindings.findChildViewById(rootView, id);
            if (llLeverageCommissionTip == null) {
                break missingId;
            }

            // This last lookup finishing is what allows the root cast that follows. If this id is
            // missing, the root's type is never checked.
            id = R.id.tv_commission_percentage_tips;
            AppTextView tvCommissionPercentageTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionPercentageTips == null) {
                break missingId;
            }

            // The root view itself serves as view_leverage_trade_guide.
            RelativeLayout viewLeverageTradeGuide = (RelativeLayout) rootView;

            // Both arguments are the same root cast to RelativeLayout. A root of any other type
            // fails with ClassCastException, not with the missing-view exception.
            return new LeverageCommissionTipGuideBinding((RelativeLayout) rootView, ivCommissionNotice, ivLeverageCommissionTipClose, llLeverageCommissionTip, tvCommissionPercentageTips, viewLeverageTradeGuide);
        }
        // id holds the id of the failed lookup; getResourceName turns it into the readable name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
