/*
 * Holds direct references to the views of the activity_open_im_complaint_history layout, with a
 * RelativeLayout as the top view. inflate creates the tree and passes it to bind. bind looks up
 * ten child views in a fixed order, and every one of them is required. The first lookup that
 * returns null stops the chain and leads to one shared throw, which names that view's resource.
 * When all ten are found, the top view is cast and handed to the constructor with them, and
 * getRoot later returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintImageView;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class ActivityOpenImComplaintHistoryBinding implements ViewBinding
{
    /**
     * The top view of the inflated tree, kept private and exposed through getRoot, unlike the
     * public child fields.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final TintImageView gobackView;
    @NonNull
    public final ImageView imgEmptysource;
    @NonNull
    public final ImageView ivActionBarRight;
    @NonNull
    public final ConstraintLayout llActionBarRight;
    /**
     * Typed as the custom PullToRefreshRecyclerView, so the layout must declare that exact class
     * or a subclass at pull_refresh_list.
     */
    @NonNull
    public final PullToRefreshRecyclerView pullRefreshList;
    @NonNull
    public final TextView textEmptytips;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final AppTextView tvActionBarRight;
    
    private ActivityOpenImComplaintHistoryBinding(@NonNull final RelativeLayout rootView, @NonNull final FrameLayout backLayout, @NonNull final LinearLayout emptyView, @NonNull final TintImageView gobackView, @NonNull final ImageView imgEmptysource, @NonNull final ImageView ivActionBarRight, @NonNull final ConstraintLayout llActionBarRight, @NonNull final PullToRefreshRecyclerView pullRefreshList, @NonNull final TextView textEmptytips, @NonNull final TextView titleTv, @NonNull final AppTextView tvActionBarRight) {
        this.root = rootView;
        this.backLayout = backLayout;
        this.emptyView = emptyView;
        this.gobackView = gobackView;
        this.imgEmptysource = imgEmptysource;
        this.ivActionBarRight = ivActionBarRight;
        this.llActionBarRight = llActionBarRight;
        this.pullRefreshList = pullRefreshList;
        this.textEmptytips = textEmptytips;
        this.titleTv = titleTv;
        this.tvActionBarRight = tvActionBarRight;
    }
    
    @NonNull
    public static ActivityOpenImComplaintHistoryBinding bind(@NonNull final View rootView) {
        // Each nested block first stores the id it is about to look up, so the single throw at the
        // end always names the failing view. For example, if backLayout and emptyView resolve but
        // gobackView returns null, id equals R.id.gobackView when control leaves the nesting.
        int id = R.id.backLayout;
        final FrameLayout frameLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.backLayout);
        if (frameLayout != null) {
            // Overwritten only after backLayout was found, so a missing backLayout is reported
            // under its own id from the line above.
            id = R.id.emptyView;
            final LinearLayout linearLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.emptyView);
            if (linearLayout != null) {
                id = R.id.gobackView;
                final TintImageView tintImageView = ViewUtils.findViewByIdRecursive(rootView, R.id.gobackView);
                if (tintImageView != null) {
                    id = R.id.img_emptysource;
                    final ImageView imageView = ViewUtils.findViewByIdRecursive(rootView, R.id.img_emptysource);
                    if (imageView != null) {
                        id = R.id.iv_action_bar_right;
                        final ImageView imageView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_action_bar_right);
                        if (imageView2 != null) {
                            id = R.id.ll_action_bar_right;
                            final ConstraintLayout constraintLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_action_bar_right);
                            if (constraintLayout != null) {
                                id = R.id.pull_refresh_list;
                                final PullToRefreshRecyclerView pullToRefreshRecyclerView = ViewUtils.findViewByIdRecursive(rootView, R.id.pull_refresh_list);
                                if (pullToRefreshRecyclerView != null) {
                                    id = R.id.text_emptytips;
                                    final TextView textView = ViewUtils.findViewByIdRecursive(rootView, R.id.text_emptytips);
                                    if (textView != null) {
                                        id = R.id.title_tv;
                                        final TextView textView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.title_tv);
                                        if (textView2 != null) {
                                            id = R.id.tv_action_bar_right;
                                            final AppTextView appTextView = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_action_bar_right);
                                            if (appTextView != null) {
                                                // Reached only when all ten lookups are non-null;
                                                // the top view is cast only here, so a missing child
                                                // is always reported before a wrong root type could
                                                // throw ClassCastException.
                                                return new ActivityOpenImComplaintHistoryBinding((RelativeLayout)rootView, frameLayout, linearLayout, tintImageView, imageView, imageView2, constraintLayout, pullToRefreshRecyclerView, textView, textView2, appTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for the message; the exception type is
        // NullPointerException even though nothing was dereferenced.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static ActivityOpenImComplaintHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed with attach false so it can supply layout parameters, then adding
        // is done explicitly below; bind runs on the tree whether or not it was attached.
        final View root = inflater.inflate(R.layout.activity_open_im_complaint_history, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityOpenImComplaintHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses no parent, so the tree is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
