/*
 * Binds the dialog_recharge_one_money_use_guide_two layout, whose RCRelativeLayout root holds two
 * gift containers, a NestedScrollView and nine text views. The text views are amount, bonus,
 * deposit and tips pairs numbered 1 and 2, plus a title. An inflate overload creates the tree,
 * then bind looks up all twelve children by id. bind either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The private constructor sets every
 * field once, and none is reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class DialogRechargeGuideBinding2 implements ViewBinding {
    /**
     * Typed as RCRelativeLayout because bind casts the inflated root to that class before storing
     * it.
     */
    @NonNull private final RCRelativeLayout root;

    @NonNull public final LinearLayout giftLayout1;

    @NonNull public final LinearLayout giftLayout2;

    @NonNull public final NestedScrollView scrollView;

    @NonNull public final TextView amount1;

    @NonNull public final TextView amount2;

    @NonNull public final TextView bonus1;

    @NonNull public final TextView bonus2;

    @NonNull public final TextView deposit1;

    @NonNull public final TextView deposit2;

    @NonNull public final TextView textTips1;

    @NonNull public final TextView textTips2;

    @NonNull public final TextView title;

    /**
     * Only bind calls this, and only after all twelve lookups returned non-null views.
     */
    private DialogRechargeGuideBinding2(@NonNull RCRelativeLayout rootView,
            @NonNull LinearLayout llGift1, @NonNull LinearLayout llGift2,
            @NonNull NestedScrollView sv, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2,
            @NonNull TextView tvBonus1, @NonNull TextView tvBonus2, @NonNull TextView tvDeposit1,
            @NonNull TextView tvDeposit2, @NonNull TextView tvTextTips1,
            @NonNull TextView tvTextTips2, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.giftLayout1 = llGift1;
        this.giftLayout2 = llGift2;
        this.scrollView = sv;
        this.amount1 = tvAmount1;
        this.amount2 = tvAmount2;
        this.bonus1 = tvBonus1;
        this.bonus2 = tvBonus2;
        this.deposit1 = tvDeposit1;
        this.deposit2 = tvDeposit2;
        this.textTips1 = tvTextTips1;
        this.textTips2 = tvTextTips2;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved and the caller
     * must attach getRoot() itself.
     */
    @NonNull
    public static DialogRechargeGuideBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeGuideBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent; parent
        // only supplies layout parameters, and attaching is done below.
        final View view = inflater.inflate(R.layout.dialog_recharge_one_money_use_guide_two, parent, false);
        // A true flag requires a non-null parent; a null one makes addView throw.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DialogRechargeGuideBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in field order. If tv_bonus_2 and tv_title are both missing, the break
            // happens at tv_bonus_2, so id still holds tv_bonus_2 and only it is reported.
            id = R.id.ll_gift_1;
            final LinearLayout giftLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (giftLayout1 == null) {
                break missingId;
            }

            id = R.id.ll_gift_2;
            final LinearLayout giftLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (giftLayout2 == null) {
                break missingId;
            }

            id = R.id.sv;
            // The lookup result is cast to NestedScrollView at this assignment, so a different
            // view type under id sv throws a ClassCastException instead of the missing-view
            // exception.
            final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_amount_1;
            final TextView amount1 = ViewBindings.findChildViewById(rootView, id);
            if (amount1 == null) {
                break missingId;
            }

            id = R.id.tv_amount_2;
            final TextView amount2 = ViewBindings.findChildViewById(rootView, id);
            if (amount2 == null) {
                break missingId;
            }

            id = R.id.tv_bonus_1;
            final TextView bonus1 = ViewBindings.findChildViewById(rootView, id);
            if (bonus1 == null) {
                break missingId;
            }

            id = R.id.tv_bonus_2;
            final TextView bonus2 = ViewBindings.findChildViewById(rootView, id);
            if (bonus2 == null) {
                break missingId;
            }

            id = R.id.tv_deposit_1;
            final TextView deposit1 = ViewBindings.findChildViewById(rootView, id);
            if (deposit1 == null) {
                break missingId;
            }

            id = R.id.tv_deposit_2;
            final TextView deposit2 = ViewBindings.findChildViewById(rootView, id);
            if (deposit2 == null) {
                break missingId;
            }

            id = R.id.tv_text_tips_1;
            final TextView textTips1 = ViewBindings.findChildViewById(rootView, id);
            if (textTips1 == null) {
                break missingId;
            }

            id = R.id.tv_text_tips_2;
            final TextView textTips2 = ViewBindings.findChildViewById(rootView, id);
            if (textTips2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every child was found; the root cast throws a ClassCastException
            // if the layout root is not an RCRelativeLayout.
            return new DialogRechargeGuideBinding2((RCRelativeLayout) rootView, giftLayout1, giftLayout2,
                    scrollView, amount1, amount2, bonus1, bonus2, deposit1, deposit2, textTips1,
                    textTips2, title);
        }
        // getResourceName turns the failing numeric id into its full name; when only tv_title is
        // absent, the message ends in id/tv_title.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
