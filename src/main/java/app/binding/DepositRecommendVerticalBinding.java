/*
 * Binds the vertical deposit-recommend dialog layout to typed fields. inflate creates the view
 * tree from R.layout.dialog_deposit_recommend_vertical and passes it to bind, which looks up
 * fifteen required children by id in a fixed order. It either builds the binding or throws
 * NullPointerException naming the first id it could not find. Field names do not match the ids one
 * for one, so check bind before renaming a field or a layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

/**
 * DepositRecommendVerticalBinding —— {@code dialog_deposit_recommend_vertical.xml} 布局的强类型包装。
 *
 * - root：同根 LinearLayout
 * - 字段：1 个 ImageView / 1 个 TintLinearLayout / 12 个 TextView / 2 个 AppTextView 控件
 */
public final class DepositRecommendVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from the view with id iv_close.
     */
    @NonNull
    public final ImageView close;

    /**
     * Filled from ll_card_content.
     */
    @NonNull
    public final TintLinearLayout cardContent;

    @NonNull
    public final TextView buyAmount;

    /**
     * Filled from tv_cancle, with the id spelled as it stands in the layout.
     */
    @NonNull
    public final TextView cancel;

    /**
     * Filled from tv_cancle_another.
     */
    @NonNull
    public final TextView cancelAnother;

    @NonNull
    public final TextView cardAmount;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView confirm;

    /**
     * desc01 to desc03 come from tv_desc_01 to tv_desc_03; the underscore before the digits is
     * dropped in the field names.
     */
    @NonNull
    public final TextView desc01;

    @NonNull
    public final TextView desc02;

    @NonNull
    public final TextView desc03;

    /**
     * Typed as AppTextView rather than TextView, so the layout must declare that class for
     * tv_eq_price or the cast in bind fails.
     */
    @NonNull
    public final AppTextView eqPrice;

    @NonNull
    public final AppTextView giveAmount;

    @NonNull
    public final TextView returnData;

    /**
     * Filled from tv_title_hint_text; the field name drops the Text suffix.
     */
    @NonNull
    public final TextView titleHint;

    /**
     * Parameter order must match the argument order in bind's return statement. Long runs of
     * parameters share the TextView type, so swapping two would still compile and put a view in
     * the wrong field.
     */
    private DepositRecommendVerticalBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView ivClose,
                                            @NonNull TintLinearLayout llCardContent,
                                            @NonNull TextView tvBuyAmount,
                                            @NonNull TextView tvCancle,
                                            @NonNull TextView tvCancleAnother,
                                            @NonNull TextView tvCardAmount,
                                            @NonNull TextView tvCardName,
                                            @NonNull TextView tvConfirm,
                                            @NonNull TextView tvDesc01,
                                            @NonNull TextView tvDesc02,
                                            @NonNull TextView tvDesc03,
                                            @NonNull AppTextView tvEqPrice,
                                            @NonNull AppTextView tvGiveAmount,
                                            @NonNull TextView tvReturnData,
                                            @NonNull TextView tvTitleHintText) {
        this.root = rootView;
        this.close = ivClose;
        this.cardContent = llCardContent;
        this.buyAmount = tvBuyAmount;
        this.cancel = tvCancle;
        this.cancelAnother = tvCancleAnother;
        this.cardAmount = tvCardAmount;
        this.cardName = tvCardName;
        this.confirm = tvConfirm;
        this.desc01 = tvDesc01;
        this.desc02 = tvDesc02;
        this.desc03 = tvDesc03;
        this.eqPrice = tvEqPrice;
        this.giveAmount = tvGiveAmount;
        this.returnData = tvReturnData;
        this.titleHint = tvTitleHintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DepositRecommendVerticalBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out past the return to the throw, with id still
        // set to the view that was missing.
        missingId:
        {
            id = R.id.iv_close;
            // findChildViewById returns null when no descendant of rootView has this id, which
            // triggers the break on the next line.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.ll_card_content;
            TintLinearLayout llCardContent = ViewBindings.findChildViewById(rootView, id);
            if (llCardContent == null) break missingId;

            id = R.id.tv_buy_amount;
            TextView tvBuyAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyAmount == null) break missingId;

            id = R.id.tv_cancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) break missingId;

            id = R.id.tv_cancle_another;
            TextView tvCancleAnother = ViewBindings.findChildViewById(rootView, id);
            if (tvCancleAnother == null) break missingId;

            id = R.id.tv_card_amount;
            TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAmount == null) break missingId;

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) break missingId;

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) break missingId;

            id = R.id.tv_desc_01;
            TextView tvDesc01 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc01 == null) break missingId;

            id = R.id.tv_desc_02;
            TextView tvDesc02 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc02 == null) break missingId;

            id = R.id.tv_desc_03;
            TextView tvDesc03 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc03 == null) break missingId;

            id = R.id.tv_eq_price;
            // The assignment casts the found view to AppTextView; a plain TextView with this id
            // would throw ClassCastException instead of reaching the null check.
            AppTextView tvEqPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvEqPrice == null) break missingId;

            id = R.id.tv_give_amount;
            AppTextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveAmount == null) break missingId;

            id = R.id.tv_return_data;
            TextView tvReturnData = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnData == null) break missingId;

            id = R.id.tv_title_hint_text;
            TextView tvTitleHintText = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHintText == null) break missingId;

            // Reached only when all fifteen lookups returned non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new DepositRecommendVerticalBinding((LinearLayout) rootView, ivClose,
                    llCardContent, tvBuyAmount, tvCancle, tvCancleAnother, tvCardAmount,
                    tvCardName, tvConfirm, tvDesc01, tvDesc02, tvDesc03, tvEqPrice, tvGiveAmount,
                    tvReturnData, tvTitleHintText);
        }
        // getResourceName turns the numeric id into its full name; for example, if tv_confirm is
        // missing, the message ends with the package name followed by :id/tv_confirm, not a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DepositRecommendVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root keeps
        // only what the layout itself gives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositRecommendVerticalBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent is used only to build layout params for the root, since attach is false here;
        // attaching happens below.
        View root = inflater.inflate(R.layout.dialog_deposit_recommend_vertical, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }
}
