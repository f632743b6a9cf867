/*
 * Holds typed references to the six required child views of the act_recharge_web layout, including
 * a WebView, beneath a LinearLayout root. Both inflate overloads create the layout and forward its
 * root to bind. Callers may also call bind on an existing view. bind resolves each child in a
 * fixed order and throws on the first one absent, so a returned binding always has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * 充值网页
 */
public final class RechargeWebBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to LinearLayout, so another root class fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivPromptClose;

    @NonNull
    public final ImageView ivPromptWarn;

    /**
     * Typed RelativeLayout; the view under ll_cash_prompt must be of that class or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llCashPrompt;

    @NonNull
    public final RelativeLayout relContent;

    @NonNull
    public final TextView tvPromptContent;

    /**
     * The WebView is held like any other child; this class only stores the reference.
     */
    @NonNull
    public final WebView wv;

    private RechargeWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPromptClose,
            @NonNull ImageView ivPromptWarn, @NonNull RelativeLayout llCashPrompt,
            @NonNull RelativeLayout relContent, @NonNull TextView tvPromptContent,
            @NonNull WebView wv) {
        this.root = rootView;
        this.ivPromptClose = ivPromptClose;
        this.ivPromptWarn = ivPromptWarn;
        this.llCashPrompt = llCashPrompt;
        this.relContent = relContent;
        this.tvPromptContent = tvPromptContent;
        this.wv = wv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RechargeWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; adding by hand below means attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.act_recharge_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeWebBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so breaking out leaves it set to the first missing
        // view's ID.
        missingId: {
            id = R.id.iv_prompt_close;
            ImageView ivPromptClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPromptClose == null) {
                break missingId;
            }

            id = R.id.iv_prompt_warn;
            ImageView ivPromptWarn = ViewBindings.findChildViewById(rootView, id);
            if (ivPromptWarn == null) {
                break missingId;
            }

            id = R.id.ll_cash_prompt;
            RelativeLayout llCashPrompt = ViewBindings.findChildViewById(rootView, id);
            if (llCashPrompt == null) {
                break missingId;
            }

            id = R.id.rel_content;
            RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
            if (relContent == null) {
                break missingId;
            }

            id = R.id.tv_prompt_content;
            TextView tvPromptContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPromptContent == null) {
                break missingId;
            }

            // Looked up last, so a missing WebView is reported only after the five other views
            // were found.
            id = R.id.wv;
            WebView wv = ViewBindings.findChildViewById(rootView, id);
            if (wv == null) {
                break missingId;
            }

            // All six children exist at this point; only the root cast can still fail.
            return new RechargeWebBinding((LinearLayout) rootView, ivPromptClose, ivPromptWarn,
                    llCashPrompt, relContent, tvPromptContent, wv);
        }
        // For example, a layout lacking rel_content passes three lookups, breaks with id equal to
        // R.id.rel_content, and the message ends with its package:id/rel_content name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
