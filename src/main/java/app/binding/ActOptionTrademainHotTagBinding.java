/*
 * Holds direct references to the views of the act_option_trademain_hot_tag layout. inflate builds
 * the view tree from that layout resource and passes its top view to bind. bind looks up the image
 * and count views, reuses the top RelativeLayout as rltActivityHot, and builds the holder only
 * when both lookups succeed. Otherwise it throws a NullPointerException that names the first id it
 * could not find. getRoot returns that same top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.view.textview.NumberDanceTextView;
import com.brilaria.trade211.R;

public final class ActOptionTrademainHotTagBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivActivityBuyTag;
    @NonNull
    public final RelativeLayout rltActivityHot;
    @NonNull
    public final NumberDanceTextView tvActivityBuyCount;
    
    private ActOptionTrademainHotTagBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView ivActivityBuyTag, @NonNull final RelativeLayout rltActivityHot, @NonNull final NumberDanceTextView tvActivityBuyCount) {
        this.root = rootView;
        this.ivActivityBuyTag = ivActivityBuyTag;
        this.rltActivityHot = rltActivityHot;
        this.tvActivityBuyCount = tvActivityBuyCount;
    }
    
    @NonNull
    public static ActOptionTrademainHotTagBinding bind(@NonNull final View rootView) {
        // id holds the resource id of the lookup that can still fail, so a fall-through to the
        // throw below reports the missing view; it starts at the image id because that view is
        // checked first.
        int id = R.id.iv_activity_buy_tag;
        final ImageView imageView = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_activity_buy_tag);
        if (imageView != null) {
            // The cast comes after the image check, so a missing image is reported before a top
            // view that is not a RelativeLayout can raise ClassCastException.
            final RelativeLayout relativeLayout = (RelativeLayout)rootView;
            final NumberDanceTextView numberDanceTextView = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_activity_buy_count);
            if (numberDanceTextView != null) {
                return new ActOptionTrademainHotTagBinding(relativeLayout, imageView, relativeLayout, numberDanceTextView);
            }
            // Assigned only after the count lookup has returned null, so the message names
            // tv_activity_buy_count instead of the image id.
            id = R.id.tv_activity_buy_count;
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static ActOptionTrademainHotTagBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false lets a non-null parent supply layout parameters without
        // adding the view; attaching is done by hand below, so attachToParent true with a null
        // parent fails on addView.
        final View root = inflater.inflate(R.layout.act_option_trademain_hot_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActOptionTrademainHotTagBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated top view gets no layout parameters from a container, and
        // nothing is attached.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
