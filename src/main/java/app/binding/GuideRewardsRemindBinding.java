/*
 * Holds typed references to the buttons, sections and texts of the dialog_guide_rewards_remind
 * layout, whose root must be a TintRelativeLayout. Both inflate overloads produce a root and pass
 * it to bind. bind finds thirteen children by id in a fixed order and treats the root itself as a
 * fourteenth view. It then either builds the binding through the constructor or throws a
 * NullPointerException naming the first id that is missing. The root is stored twice, as the
 * private root returned by getRoot and as the public rootLayout, so both refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class GuideRewardsRemindBinding implements ViewBinding {
    /**
     * Same object as rootLayout. Keeping it private means callers reach it through getRoot with
     * its TintRelativeLayout type.
     */
    @NonNull
    private final TintRelativeLayout root;

    @NonNull
    public final TextView tradeButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout descItem;

    @NonNull
    public final RelativeLayout profitAccountItem;

    /**
     * Not found by id: bind fills it with the root view itself, so changes made through it show on
     * getRoot as well.
     */
    @NonNull
    public final TintRelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout compensatePieceLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView profitAccountText;

    @NonNull
    public final TextView remindAmountText;

    @NonNull
    public final TextView remindAmountHintText;

    @NonNull
    public final TextView remindYardText;

    /**
     * Bound from tv_title, the last id bind checks.
     */
    @NonNull
    public final TextView titleText;

    private GuideRewardsRemindBinding(@NonNull TintRelativeLayout rootView,
                                      @NonNull TextView btnTrade, @NonNull ImageView ivClose,
                                      @NonNull LinearLayout descItem,
                                      @NonNull RelativeLayout llProfitAccountItem,
                                      @NonNull TintRelativeLayout rootLayout,
                                      @NonNull RelativeLayout rltCompensatePiece,
                                      @NonNull RelativeLayout rltContent,
                                      @NonNull RelativeLayout rltTitle, @NonNull TextView tvDescText,
                                      @NonNull TextView tvProfitAccount,
                                      @NonNull TextView tvRemindAmount,
                                      @NonNull TextView tvRemindAmountHint,
                                      @NonNull TextView tvRemindYard,
                                      @NonNull TextView titleText) {
        // Arguments are assigned in the order bind passes them. Many have the same type, such as
        // the six TextViews, so swapping two would compile and wire the wrong views.
        root = rootView;
        tradeButton = btnTrade;
        closeIcon = ivClose;
        this.descItem = descItem;
        profitAccountItem = llProfitAccountItem;
        this.rootLayout = rootLayout;
        compensatePieceLayout = rltCompensatePiece;
        contentLayout = rltContent;
        titleLayout = rltTitle;
        descText = tvDescText;
        profitAccountText = tvProfitAccount;
        remindAmountText = tvRemindAmount;
        remindAmountHintText = tvRemindAmountHint;
        remindYardText = tvRemindYard;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public TintRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideRewardsRemindBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // With iv_close and tv_title both absent, the break happens at iv_close and the message
        // names it, not tv_title.
        missingId: {
            id = R.id.btn_trade;
            TextView btnTrade = ViewBindings.findChildViewById(rootView, id);
            if (btnTrade == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_desc_item;
            LinearLayout llDescItem = ViewBindings.findChildViewById(rootView, id);
            if (llDescItem == null) {
                break missingId;
            }

            // The type here must match the view in the layout. findChildViewById returns an
            // unchecked generic, so a mismatch shows up as ClassCastException at this assignment
            // rather than as a missing-view error.
            id = R.id.ll_profit_account_item;
            RelativeLayout llProfitAccountItem = ViewBindings.findChildViewById(rootView, id);
            if (llProfitAccountItem == null) {
                break missingId;
            }

            // This cast runs after the first four lookups. A root of the wrong type therefore
            // fails here with ClassCastException before any later missing id can be reported.
            TintRelativeLayout rootLayout = (TintRelativeLayout) rootView;

            id = R.id.rlt_compensate_piece;
            RelativeLayout rltCompensatePiece = ViewBindings.findChildViewById(rootView, id);
            if (rltCompensatePiece == null) {
                break missingId;
            }

            id = R.id.rlt_content;
            RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
            if (rltContent == null) {
                break missingId;
            }

            id = R.id.rlt_title;
            RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
            if (rltTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc_text;
            TextView tvDescText = ViewBindings.findChildViewById(rootView, id);
            if (tvDescText == null) {
                break missingId;
            }

            id = R.id.tv_profit_account;
            TextView tvProfitAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitAccount == null) {
                break missingId;
            }

            id = R.id.tv_remind_amount;
            TextView tvRemindAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindAmount == null) {
                break missingId;
            }

            id = R.id.tv_remind_amount_hint;
            TextView tvRemindAmountHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindAmountHint == null) {
                break missingId;
            }

            id = R.id.tv_remind_yard;
            TextView tvRemindYard = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindYard == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once, already cast, as rootLayout.
            return new GuideRewardsRemindBinding((TintRelativeLayout) rootView, btnTrade, ivClose,
                    llDescItem, llProfitAccountItem, rootLayout, rltCompensatePiece, rltContent,
                    rltTitle, tvDescText, tvProfitAccount, tvRemindAmount, tvRemindAmountHint,
                    tvRemindYard, tvTitle);
        }
        // id still holds the lookup that broke out, and getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuideRewardsRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideRewardsRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attach false gives the root suitable layout params but returns the
        // inflated view, which bind needs.
        View root = inflater.inflate(R.layout.dialog_guide_rewards_remind, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
