/*
 * Binds the frag_trade_reward layout, rooted at a RelativeLayout, to thirteen typed views, among
 * them a LottieAnimationView, two RecyclerViews and six text views. The inflate overloads inflate
 * the layout and call bind. bind resolves each id in the same order as the fields, and the first
 * missing one ends the lookups with a NullPointerException naming it. A returned instance
 * therefore has every field non-null. The binding only holds references: it sets no adapters,
 * listeners or animation state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilaria.trade211.R;

public final class TradeRewardBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with id finger_click_animation must be a LottieAnimationView from the Lottie
     * library, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView fingerClickAnimation;

    @NonNull
    public final LinearLayout llAmountReceive;

    /**
     * Declared as a RelativeLayout, so the view with id ll_can_claim_amount must be one; the name
     * prefix has no effect on the type.
     */
    @NonNull
    public final RelativeLayout llCanClaimAmount;

    @NonNull
    public final RelativeLayout relOptiontradeGuide;

    /**
     * Looked up by the id R.id.rl; though also a RelativeLayout, it is a descendant, not the root
     * that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rl;

    /**
     * rvTask and rvTaskNum come from separate ids and are separate RecyclerViews, each required
     * for bind to succeed.
     */
    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final RecyclerView rvTaskNum;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCanClaimAmount;

    @NonNull
    public final TextView tvCashin;

    @NonNull
    public final TextView tvCashinDesc;

    @NonNull
    public final TextView tvClaimAll;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only caller, and all thirteen arguments have passed their null
     * checks.
     */
    private TradeRewardBinding2(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView fingerClickAnimation,
            @NonNull LinearLayout llAmountReceive, @NonNull RelativeLayout llCanClaimAmount,
            @NonNull RelativeLayout relOptiontradeGuide, @NonNull RelativeLayout rl,
            @NonNull RecyclerView rvTask, @NonNull RecyclerView rvTaskNum, @NonNull TextView tvBack,
            @NonNull TextView tvCanClaimAmount, @NonNull TextView tvCashin,
            @NonNull TextView tvCashinDesc, @NonNull TextView tvClaimAll, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.fingerClickAnimation = fingerClickAnimation;
        this.llAmountReceive = llAmountReceive;
        this.llCanClaimAmount = llCanClaimAmount;
        this.relOptiontradeGuide = relOptiontradeGuide;
        this.rl = rl;
        this.rvTask = rvTask;
        this.rvTaskNum = rvTaskNum;
        this.tvBack = tvBack;
        this.tvCanClaimAmount = tvCanClaimAmount;
        this.tvCashin = tvCashin;
        this.tvCashinDesc = tvCashinDesc;
        this.tvClaimAll = tvClaimAll;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeRewardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeRewardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; a non-null parent
        // supplies layout params, and attaching happens below only when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_trade_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeRewardBinding2 bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // If tv_cashin is missing, the nine views before it have been found, id equals
        // R.id.tv_cashin at the break, and tv_cashin_desc, tv_claim_all and tv_time are never
        // looked up.
        missingId: {
            id = R.id.finger_click_animation;
            // findChildViewById returns null for an absent id and does not match the root itself.
            LottieAnimationView fingerClickAnimation = ViewBindings.findChildViewById(rootView, id);
            if (fingerClickAnimation == null) {
                break missingId;
            }

            id = R.id.ll_amount_receive;
            LinearLayout llAmountReceive = ViewBindings.findChildViewById(rootView, id);
            if (llAmountReceive == null) {
                break missingId;
            }

            id = R.id.ll_can_claim_amount;
            RelativeLayout llCanClaimAmount = ViewBindings.findChildViewById(rootView, id);
            if (llCanClaimAmount == null) {
                break missingId;
            }

            id = R.id.rel_optiontrade_guide;
            RelativeLayout relOptiontradeGuide = ViewBindings.findChildViewById(rootView, id);
            if (relOptiontradeGuide == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.rv_task;
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask == null) {
                break missingId;
            }

            id = R.id.rv_task_num;
            RecyclerView rvTaskNum = ViewBindings.findChildViewById(rootView, id);
            if (rvTaskNum == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_can_claim_amount;
            TextView tvCanClaimAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCanClaimAmount == null) {
                break missingId;
            }

            id = R.id.tv_cashin;
            TextView tvCashin = ViewBindings.findChildViewById(rootView, id);
            if (tvCashin == null) {
                break missingId;
            }

            id = R.id.tv_cashin_desc;
            TextView tvCashinDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCashinDesc == null) {
                break missingId;
            }

            id = R.id.tv_claim_all;
            TextView tvClaimAll = ViewBindings.findChildViewById(rootView, id);
            if (tvClaimAll == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new TradeRewardBinding2((RelativeLayout) rootView, fingerClickAnimation,
                    llAmountReceive, llCanClaimAmount, relOptiontradeGuide, rl, rvTask, rvTaskNum,
                    tvBack, tvCanClaimAmount, tvCashin, tvCashinDesc, tvClaimAll, tvTime);
        }
        // getResourceName turns the failed id into its package:type/entry name, such as one ending
        // in id/tv_cashin, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
