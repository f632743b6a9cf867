/*
 * Binds the pull_to_load_footer layout. Its LinearLayout root must contain four required children:
 * an AppPullLoadingLayout, a nested LinearLayout, a TextView and a ProgressBar. The inflate
 * methods inflate the layout and pass the root to bind. bind checks each ID in turn and throws at
 * the first one that is missing; otherwise it builds an instance holding all four views and the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.AppPullLoadingLayout;
import com.brilaria.trade211.R;

public final class PullToLoadFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as AppPullLoadingLayout, so the view with ID loadingView must be of that class; an
     * unrelated class fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final AppPullLoadingLayout loadingView;

    @NonNull
    public final LinearLayout pullToLoadFooterContent;

    @NonNull
    public final TextView pullToLoadFooterHintTextview;

    @NonNull
    public final ProgressBar pullToLoadFooterProgressbar;

    private PullToLoadFooterBinding(@NonNull LinearLayout rootView,
            @NonNull AppPullLoadingLayout loadingView,
            @NonNull LinearLayout pullToLoadFooterContent,
            @NonNull TextView pullToLoadFooterHintTextview,
            @NonNull ProgressBar pullToLoadFooterProgressbar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.pullToLoadFooterContent = pullToLoadFooterContent;
        this.pullToLoadFooterHintTextview = pullToLoadFooterHintTextview;
        this.pullToLoadFooterProgressbar = pullToLoadFooterProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToLoadFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullToLoadFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that it is attached at most once; addView then attaches it only
        // when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.pull_to_load_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullToLoadFooterBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the same order as the constructor parameters. A break leaves id at
        // the failing lookup; for example, if the progress bar is missing, the message names
        // pull_to_load_footer_progressbar.
        missingId: {
            id = R.id.loadingView;
            AppPullLoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.pull_to_load_footer_content;
            LinearLayout pullToLoadFooterContent = ViewBindings.findChildViewById(rootView, id);
            if (pullToLoadFooterContent == null) {
                break missingId;
            }

            id = R.id.pull_to_load_footer_hint_textview;
            TextView pullToLoadFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
            if (pullToLoadFooterHintTextview == null) {
                break missingId;
            }

            id = R.id.pull_to_load_footer_progressbar;
            ProgressBar pullToLoadFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (pullToLoadFooterProgressbar == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root that contains all four IDs
            // throws ClassCastException here.
            return new PullToLoadFooterBinding((LinearLayout) rootView, loadingView,
                    pullToLoadFooterContent, pullToLoadFooterHintTextview,
                    pullToLoadFooterProgressbar);
        }
        // id is the ID of the view that caused the break; getResourceName turns it into its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
