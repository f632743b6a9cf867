/*
 * Holds direct references to the views of the trade_rand_data_item layout, whose top view is a
 * TintLinearLayout. bind runs eight required lookups in order: two images, a RelativeLayout and
 * five TextViews. After the two images, it casts the top view, and that object fills both root and
 * lineRoot. The first lookup that returns null makes bind throw a NullPointerException naming that
 * id. inflate creates the tree and hands it to bind, and getRoot returns the cast top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class TradeRandDataItemBinding implements ViewBinding
{
    @NonNull
    private final TintLinearLayout root;
    @NonNull
    public final ImageView imgUseHead;
    @NonNull
    public final ImageView imgUserRank;
    /**
     * Same instance as root, because bind passes the cast top view for both slots.
     */
    @NonNull
    public final TintLinearLayout lineRoot;
    /**
     * Bound from the id rl_rink.
     */
    @NonNull
    public final RelativeLayout rlRink;
    @NonNull
    public final TextView textProfitNum;
    @NonNull
    public final TextView textProfitPercent;
    @NonNull
    public final TextView textUserRank;
    @NonNull
    public final TextView textUsername;
    @NonNull
    public final TextView tvMe;
    
    private TradeRandDataItemBinding(@NonNull final TintLinearLayout rootView, @NonNull final ImageView imgUseHead, @NonNull final ImageView imgUserRank, @NonNull final TintLinearLayout lineRoot, @NonNull final RelativeLayout rlRink, @NonNull final TextView textProfitNum, @NonNull final TextView textProfitPercent, @NonNull final TextView textUserRank, @NonNull final TextView textUsername, @NonNull final TextView tvMe) {
        this.root = rootView;
        this.imgUseHead = imgUseHead;
        this.imgUserRank = imgUserRank;
        this.lineRoot = lineRoot;
        this.rlRink = rlRink;
        this.textProfitNum = textProfitNum;
        this.textProfitPercent = textProfitPercent;
        this.textUserRank = textUserRank;
        this.textUsername = textUsername;
        this.tvMe = tvMe;
    }
    
    @NonNull
    public static TradeRandDataItemBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup, so the throw at the end reports whichever view was
        // missing. For example, if text_profit_percent returns null, id was just set to it, and
        // the message ends with that resource's name.
        int id = R.id.img_use_head;
        final ImageView imageView = ViewUtils.findViewByIdRecursive(rootView, R.id.img_use_head);
        if (imageView != null) {
            id = R.id.img_user_rank;
            final ImageView imageView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.img_user_rank);
            if (imageView2 != null) {
                // The cast happens only after both image lookups succeed; a missing image is
                // therefore reported first, while a top view that is not a TintLinearLayout throws
                // ClassCastException here.
                final TintLinearLayout tintLinearLayout = (TintLinearLayout)rootView;
                id = R.id.rl_rink;
                final RelativeLayout relativeLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.rl_rink);
                if (relativeLayout != null) {
                    id = R.id.text_profit_num;
                    final TextView textView = ViewUtils.findViewByIdRecursive(rootView, R.id.text_profit_num);
                    if (textView != null) {
                        id = R.id.text_profit_percent;
                        final TextView textView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.text_profit_percent);
                        if (textView2 != null) {
                            id = R.id.text_user_rank;
                            final TextView textView3 = ViewUtils.findViewByIdRecursive(rootView, R.id.text_user_rank);
                            if (textView3 != null) {
                                id = R.id.text_username;
                                final TextView textView4 = ViewUtils.findViewByIdRecursive(rootView, R.id.text_username);
                                if (textView4 != null) {
                                    id = R.id.tv_me;
                                    final TextView textView5 = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_me);
                                    if (textView5 != null) {
                                        // The cast top view appears twice, as root and lineRoot,
                                        // followed by the eight found children in constructor
                                        // order.
                                        return new TradeRandDataItemBinding(tintLinearLayout, imageView, imageView2, tintLinearLayout, relativeLayout, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; converts the tracked id to its resource name for the
        // message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static TradeRandDataItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach false lets a given parent shape layout parameters; the addView below attaches
        // when asked.
        final View root = inflater.inflate(R.layout.trade_rand_data_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static TradeRandDataItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent, leaving the tree detached.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return this.root;
    }
}
