/*
 * Wraps the act_events_web layout in an object holding typed references to its root LinearLayout,
 * a FrameLayout and a WebView, so callers skip repeated id lookups. Both inflate methods end in
 * bind, and bind can also take a view inflated elsewhere. bind resolves each required child by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ActEventsWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Same object as root, because bind passes the cast root view for both constructor arguments.
     */
    @NonNull
    public final LinearLayout webRootLine;

    @NonNull
    public final FrameLayout cashinLayout;

    @NonNull
    public final WebView webView;

    private ActEventsWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineRootWeb,
            @NonNull FrameLayout llCashin, @NonNull WebView webview) {
        this.root = rootView;
        this.webRootLine = lineRootWeb;
        this.cashinLayout = llCashin;
        this.webView = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActEventsWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActEventsWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, and the addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.act_events_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActEventsWebBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            // The root is the web root line itself, so it needs no id check; the cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            LinearLayout webRootLine = (LinearLayout) rootView;

            id = R.id.ll_cashin;
            FrameLayout cashinLayout = ViewBindings.findChildViewById(rootView, R.id.ll_cashin);
            if (cashinLayout == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.webview);
            if (webView == null) {
                break missingId;
            }

            return new ActEventsWebBinding(webRootLine, webRootLine, cashinLayout, webView);
        }
        // Reached only through a break, with id holding the failed lookup: if ll_cashin is found
        // but webview is not, the message ends in id/webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
