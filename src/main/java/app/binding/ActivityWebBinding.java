/*
 * Binds the activity_web layout and exposes its content frame, back-button pieces, title text and
 * WebView as typed fields. Either inflate overload leads into bind, which checks each required
 * child in turn and builds the binding only when all are present. Unlike the other fields,
 * lineRootWeb is not looked up: it is the root view, so root and lineRootWeb refer to the same
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final AppCompatImageView ivGobackV2;

    /**
     * Same object as root, assigned from the cast root view rather than from a lookup.
     */
    @NonNull
    public final LinearLayout lineRootWeb;

    @NonNull
    public final RelativeLayout rltBackV2;

    @NonNull
    public final TextView tvTitleV2;

    @NonNull
    public final WebView webview;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull AppCompatImageView ivGobackV2, @NonNull LinearLayout lineRootWeb,
            @NonNull RelativeLayout rltBackV2, @NonNull TextView tvTitleV2,
            @NonNull WebView webview) {
        this.root = rootView;
        this.flContent = flContent;
        this.ivGobackV2 = ivGobackV2;
        this.lineRootWeb = lineRootWeb;
        this.rltBackV2 = rltBackV2;
        this.tvTitleV2 = tvTitleV2;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand below; at this step a given parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        // If attachToParent is true and parent is null, this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Tracks the ID being checked so the error path can name the first missing view.
        int id;
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_goback_v2;
            AppCompatImageView ivGobackV2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGobackV2 == null) {
                break missingId;
            }

            // The root view itself is the line_root_web layout.
            LinearLayout lineRootWeb = (LinearLayout) rootView;

            // The cast of rootView just above runs before this lookup, so a root of the wrong type
            // raises ClassCastException before any missing-view error. The root is cast instead of
            // searched because findChildViewById would not return rootView itself.
            id = R.id.rlt_back_v2;
            RelativeLayout rltBackV2 = ViewBindings.findChildViewById(rootView, id);
            if (rltBackV2 == null) {
                break missingId;
            }

            id = R.id.tv_title_v2;
            TextView tvTitleV2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleV2 == null) {
                break missingId;
            }

            id = R.id.webview;
            // The WebView is looked up last, so when several views are absent an earlier ID is the
            // one reported.
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityWebBinding((LinearLayout) rootView, flContent, ivGobackV2, lineRootWeb, rltBackV2, tvTitleV2, webview);
        }
        // Reached only through a break; it turns the failing ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
