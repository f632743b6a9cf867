/*
 * Binds the frag_financial_security_vertical layout: a close icon, a right-hand LinearLayout, a
 * title and a WebView, all under a LinearLayout root. bind looks up four child ids and exposes the
 * root twice, once through getRoot() and once as the llRoot field. inflate creates the tree and
 * defers to bind, which throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FinancialSecurityVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRight;

    /**
     * Holds the same object as rootView; bind assigns it from the root itself rather than by a
     * search.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    private FinancialSecurityVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llRight, @NonNull LinearLayout llRoot, @NonNull TextView tvTitle,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llRight = llRight;
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinancialSecurityVerticalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            // The root is taken directly because the child search does not match the root view
            // itself. id is not changed here, so a view missing later still reports its own id; a
            // root that is not a LinearLayout throws ClassCastException at this cast.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // rootView is passed as both the root and llRoot, so the two always refer to one view.
            return new FinancialSecurityVerticalBinding((LinearLayout) rootView, ivClose, llRight, llRoot,
                    tvTitle, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FinancialSecurityVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinancialSecurityVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.frag_financial_security_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
