/*
 * Binds the dialog_recharge_one_money_use_guide_one layout. The layout holds two parallel sets of
 * views suffixed 1 and 2 (gift blocks, rotated marks, and deposit, credit, reward, name,
 * percentage, top and bottom texts), plus a close icon, a scroll view, a title and a bottom view.
 * inflate builds the tree from that layout and hands its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind resolves all twenty-six ids in sequence and constructs the
 * binding only once every one has been found. Every field is final and non-null, set once by the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.RotateTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class DialogRechargeGuideBinding implements ViewBinding {
    /**
     * The root is an RCRelativeLayout; bind casts to this type and getRoot returns it with the
     * same type.
     */
    @NonNull
    private final RCRelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Each field ending in 1 has a twin ending in 2, bound from the id with the matching _1 or _2
     * suffix.
     */
    @NonNull
    public final LinearLayout llGift1;

    @NonNull
    public final LinearLayout llGift2;

    @NonNull
    public final LinearLayout llGiftInfo1;

    @NonNull
    public final LinearLayout llGiftInfo2;

    @NonNull
    public final LinearLayout llGiftInfoRight1;

    @NonNull
    public final LinearLayout llGiftInfoRight2;

    @NonNull
    public final RotateTextView rtvCashInMark1;

    @NonNull
    public final RotateTextView rtvCashInMark2;

    /**
     * The field is scrollView, but it is filled from R.id.sv, so search the layout for sv when
     * tracing it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvCreditText1;

    @NonNull
    public final TextView tvCreditText2;

    @NonNull
    public final TextView tvDeposit1;

    @NonNull
    public final TextView tvDeposit2;

    @NonNull
    public final TextView tvDepositSendRewards1;

    @NonNull
    public final TextView tvDepositSendRewards2;

    @NonNull
    public final TextView tvGiftBottom1;

    @NonNull
    public final TextView tvGiftBottom2;

    @NonNull
    public final TextView tvGiftName1;

    @NonNull
    public final TextView tvGiftName2;

    @NonNull
    public final TextView tvGiftPercentage1;

    @NonNull
    public final TextView tvGiftPercentage2;

    @NonNull
    public final TextView tvGiftTop1;

    @NonNull
    public final TextView tvGiftTop2;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Called only from bind, with references already checked for null. The argument order must
     * match the call in bind: many neighbouring parameters share the TextView type, so swapping a
     * _1 and a _2 view would still compile and silently cross the pair.
     */
    private DialogRechargeGuideBinding(@NonNull RCRelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llGift1, @NonNull LinearLayout llGift2, @NonNull LinearLayout llGiftInfo1,
            @NonNull LinearLayout llGiftInfo2, @NonNull LinearLayout llGiftInfoRight1,
            @NonNull LinearLayout llGiftInfoRight2, @NonNull RotateTextView rtvCashInMark1,
            @NonNull RotateTextView rtvCashInMark2, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvCreditText1, @NonNull TextView tvCreditText2, @NonNull TextView tvDeposit1,
            @NonNull TextView tvDeposit2, @NonNull TextView tvDepositSendRewards1,
            @NonNull TextView tvDepositSendRewards2, @NonNull TextView tvGiftBottom1,
            @NonNull TextView tvGiftBottom2, @NonNull TextView tvGiftName1, @NonNull TextView tvGiftName2,
            @NonNull TextView tvGiftPercentage1, @NonNull TextView tvGiftPercentage2,
            @NonNull TextView tvGiftTop1, @NonNull TextView tvGiftTop2, @NonNull TextView tvTitle,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llGift1 = llGift1;
        this.llGift2 = llGift2;
        this.llGiftInfo1 = llGiftInfo1;
        this.llGiftInfo2 = llGiftInfo2;
        this.llGiftInfoRight1 = llGiftInfoRight1;
        this.llGiftInfoRight2 = llGiftInfoRight2;
        this.rtvCashInMark1 = rtvCashInMark1;
        this.rtvCashInMark2 = rtvCashInMark2;
        this.scrollView = scrollView;
        this.tvCreditText1 = tvCreditText1;
        this.tvCreditText2 = tvCreditText2;
        this.tvDeposit1 = tvDeposit1;
        this.tvDeposit2 = tvDeposit2;
        this.tvDepositSendRewards1 = tvDepositSendRewards1;
        this.tvDepositSendRewards2 = tvDepositSendRewards2;
        this.tvGiftBottom1 = tvGiftBottom1;
        this.tvGiftBottom2 = tvGiftBottom2;
        this.tvGiftName1 = tvGiftName1;
        this.tvGiftName2 = tvGiftName2;
        this.tvGiftPercentage1 = tvGiftPercentage1;
        this.tvGiftPercentage2 = tvGiftPercentage2;
        this.tvGiftTop1 = tvGiftTop1;
        this.tvGiftTop2 = tvGiftTop2;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RCRelativeLayout return type.
     */
    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Finds twenty-six views under rootView. The first id with no match stops the search and
     * becomes part of the NullPointerException message, so later ids are never checked. For
     * example, if ll_gift_2 is missing, iv_close and ll_gift_1 resolve, the third lookup fails,
     * and the error names ll_gift_2 even if other views are also absent.
     */
    @NonNull
    public static DialogRechargeGuideBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        // The labelled block lets every failed lookup share the single throw below; only the
        // return inside the block exits without it.
        missingId: {
            id = R.id.iv_close;
            // If the view under this id has a class other than the declared type, the assignment
            // throws ClassCastException rather than the missing-view error.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_gift_1;
            LinearLayout llGift1 = ViewBindings.findChildViewById(rootView, id);
            if (llGift1 == null) {
                break missingId;
            }

            id = R.id.ll_gift_2;
            LinearLayout llGift2 = ViewBindings.findChildViewById(rootView, id);
            if (llGift2 == null) {
                break missingId;
            }

            id = R.id.ll_gift_info_1;
            LinearLayout llGiftInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (llGiftInfo1 == null) {
                break missingId;
            }

            id = R.id.ll_gift_info_2;
            LinearLayout llGiftInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (llGiftInfo2 == null) {
                break missingId;
            }

            id = R.id.ll_gift_info_right_1;
            LinearLayout llGiftInfoRight1 = ViewBindings.findChildViewById(rootView, id);
            if (llGiftInfoRight1 == null) {
                break missingId;
            }

            id = R.id.ll_gift_info_right_2;
            LinearLayout llGiftInfoRight2 = ViewBindings.findChildViewById(rootView, id);
            if (llGiftInfoRight2 == null) {
                break missingId;
            }

            id = R.id.rtv_cash_in_mark_1;
            RotateTextView rtvCashInMark1 = ViewBindings.findChildViewById(rootView, id);
            if (rtvCashInMark1 == null) {
                break missingId;
            }

            id = R.id.rtv_cash_in_mark_2;
            RotateTextView rtvCashInMark2 = ViewBindings.findChildViewById(rootView, id);
            if (rtvCashInMark2 == null) {
                break missingId;
            }

            // The id sv fills the scrollView field.
            id = R.id.sv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // From here each kind is looked up _1 before _2, so when both views of a pair are
            // missing, the _1 id is the one reported.
            id = R.id.tv_credit_text_1;
            TextView tvCreditText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditText1 == null) {
                break missingId;
            }

            id = R.id.tv_credit_text_2;
            TextView tvCreditText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditText2 == null) {
                break missingId;
            }

            id = R.id.tv_deposit_1;
            TextView tvDeposit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit1 == null) {
                break missingId;
            }

            id = R.id.tv_deposit_2;
            TextView tvDeposit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit2 == null) {
                break missingId;
            }

            id = R.id.tv_deposit_send_rewards_1;
            TextView tvDepositSendRewards1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositSendRewards1 == null) {
                break missingId;
            }

            id = R.id.tv_deposit_send_rewards_2;
            TextView tvDepositSendRewards2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositSendRewards2 == null) {
                break missingId;
            }

            id = R.id.tv_gift_bottom_1;
            TextView tvGiftBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftBottom1 == null) {
                break missingId;
            }

            id = R.id.tv_gift_bottom_2;
            TextView tvGiftBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftBottom2 == null) {
                break missingId;
            }

            id = R.id.tv_gift_name_1;
            TextView tvGiftName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName1 == null) {
                break missingId;
            }

            id = R.id.tv_gift_name_2;
            TextView tvGiftName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName2 == null) {
                break missingId;
            }

            id = R.id.tv_gift_percentage_1;
            TextView tvGiftPercentage1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPercentage1 == null) {
                break missingId;
            }

            id = R.id.tv_gift_percentage_2;
            TextView tvGiftPercentage2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPercentage2 == null) {
                break missingId;
            }

            id = R.id.tv_gift_top_1;
            TextView tvGiftTop1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTop1 == null) {
                break missingId;
            }

            id = R.id.tv_gift_top_2;
            TextView tvGiftTop2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTop2 == null) {
                break missingId;
            }

            // The search is confined to this root, so other layouts that also use tv_title have no
            // effect on this lookup.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // The cast requires the supplied or inflated root to be an RCRelativeLayout; any other
            // root type fails here with ClassCastException.
            return new DialogRechargeGuideBinding((RCRelativeLayout) rootView, ivClose, llGift1, llGift2,
                    llGiftInfo1, llGiftInfo2, llGiftInfoRight1, llGiftInfoRight2, rtvCashInMark1,
                    rtvCashInMark2, scrollView, tvCreditText1, tvCreditText2, tvDeposit1, tvDeposit2,
                    tvDepositSendRewards1, tvDepositSendRewards2, tvGiftBottom1, tvGiftBottom2, tvGiftName1,
                    tvGiftName2, tvGiftPercentage1, tvGiftPercentage2, tvGiftTop1, tvGiftTop2, tvTitle,
                    viewBottom);
        }
        // getResourceName yields the qualified name, for example package:id/tv_deposit_2, which is
        // appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses no parent and no attachment, so the returned root has no parent until the caller places
     * it.
     */
    @NonNull
    public static DialogRechargeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies LayoutParams. Attaching
        // happens explicitly through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_recharge_one_money_use_guide_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is applied to the new root after any addView.
        return bind(root);
    }
}
