/*
 * Binds the pull_to_refresh_header layout, a LinearLayout with a loading view, an arrow image and
 * hint and time texts, to typed fields for a pull-to-refresh header. inflate builds the tree and
 * calls bind, which resolves seven child ids in order. If all are found it builds the binding
 * through the private constructor; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.AppPullLoadingLayout;
import com.brilaria.trade211.R;

public final class PullToRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Bound from the id loadingView, the only camel-case id in this layout; bind casts the found
     * view to AppPullLoadingLayout.
     */
    @NonNull
    public final AppPullLoadingLayout loadingLayout;

    @NonNull
    public final ImageView headerArrow;

    /**
     * headerContent and headerTextContainer are both RelativeLayouts and differ only by id,
     * pull_to_refresh_header_content and pull_to_refresh_header_text.
     */
    @NonNull
    public final RelativeLayout headerContent;

    /**
     * headerHintText, headerTime and lastUpdateTime are three separate TextViews, each bound from
     * its own pull_to_refresh id.
     */
    @NonNull
    public final TextView headerHintText;

    @NonNull
    public final RelativeLayout headerTextContainer;

    @NonNull
    public final TextView headerTime;

    @NonNull
    public final TextView lastUpdateTime;

    /**
     * Arguments are matched by position; bind must pass the two RelativeLayouts and the three
     * TextViews in this order, since same-typed values swapped here would still compile.
     */
    private PullToRefreshHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull AppPullLoadingLayout loadingView, @NonNull ImageView pullToRefreshHeaderArrow,
            @NonNull RelativeLayout pullToRefreshHeaderContent, @NonNull TextView pullToRefreshHeaderHintTextview,
            @NonNull RelativeLayout pullToRefreshHeaderText, @NonNull TextView pullToRefreshHeaderTime,
            @NonNull TextView pullToRefreshLastUpdateTimeText) {
        this.root = rootView;
        this.loadingLayout = loadingView;
        this.headerArrow = pullToRefreshHeaderArrow;
        this.headerContent = pullToRefreshHeaderContent;
        this.headerHintText = pullToRefreshHeaderHintTextview;
        this.headerTextContainer = pullToRefreshHeaderText;
        this.headerTime = pullToRefreshHeaderTime;
        this.lastUpdateTime = pullToRefreshLastUpdateTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the header root stays detached with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; the addView below
        // attaches, which means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // not found; with several absent, the earliest in this order is the one reported.
        missingId: {
            id = R.id.loadingView;
            AppPullLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_header_arrow;
            ImageView headerArrow = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh_header_arrow);
            if (headerArrow == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_header_content;
            RelativeLayout headerContent = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh_header_content);
            if (headerContent == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_header_hint_textview;
            TextView headerHintText = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh_header_hint_textview);
            if (headerHintText == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_header_text;
            RelativeLayout headerTextContainer = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh_header_text);
            if (headerTextContainer == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_header_time;
            TextView headerTime = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh_header_time);
            if (headerTime == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_last_update_time_text;
            TextView lastUpdateTime = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh_last_update_time_text);
            if (lastUpdateTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new PullToRefreshHeaderBinding((LinearLayout) rootView, loadingLayout, headerArrow,
                    headerContent, headerHintText, headerTextContainer, headerTime,
                    lastUpdateTime);
        }
        // Only a break reaches this line; if every view through pull_to_refresh_header_time is
        // found but the last update text is not, the message ends in
        // id/pull_to_refresh_last_update_time_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
