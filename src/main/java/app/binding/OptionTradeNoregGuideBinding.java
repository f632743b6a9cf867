/*
 * Binds the option-trade guide dialog layout to typed fields. inflate creates the view tree from
 * R.layout.dialog_option_trade_noreg_guide and hands it to bind. bind looks up four required
 * children in a fixed order and either builds the binding or throws NullPointerException naming
 * the first missing id. Only amount is a plain TextView; the other three are AppTextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * OptionTradeNoregGuideBinding —— {@code dialog_option_trade_noreg_guide.xml} 布局的强类型包装。
 *
 * - root：同根 LinearLayout
 * - 字段：1 个 TextView / 3 个 AppTextView 控件
 */
public final class OptionTradeNoregGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView amount;

    @NonNull
    public final AppTextView register;

    @NonNull
    public final AppTextView skip;

    @NonNull
    public final AppTextView subtitle;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null; argument
     * order must match bind's return statement.
     */
    private OptionTradeNoregGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
                                         @NonNull AppTextView tvRegister, @NonNull AppTextView tvSkip,
                                         @NonNull AppTextView tvSubtitle) {
        this.root = rootView;
        this.amount = tvAmount;
        this.register = tvRegister;
        this.skip = tvSkip;
        this.subtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeNoregGuideBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks past the return, leaving id set to the view that
        // was not found.
        missingId:
        {
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) break missingId;

            id = R.id.tv_register;
            // The assignment casts to AppTextView, so a view of another class with this id throws
            // ClassCastException before the null check.
            AppTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) break missingId;

            id = R.id.tv_skip;
            AppTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) break missingId;

            id = R.id.tv_subtitle;
            AppTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) break missingId;

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new OptionTradeNoregGuideBinding((LinearLayout) rootView, tvAmount, tvRegister,
                    tvSkip, tvSubtitle);
        }
        // getResourceName gives the full name; for example, a missing tv_skip yields a message
        // ending in :id/tv_skip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionTradeNoregGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeNoregGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the root; the
        // manual addView below then needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_option_trade_noreg_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
