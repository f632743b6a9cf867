/*
 * Gives typed, final access to the eight child views of an inflated
 * item_option_trade_child_product tree: two images and six text views. Every instance comes from
 * bind, either called directly on an existing view or reached through inflate and
 * inflateWithParent, which inflate the row and then call bind. bind tries the ids in a fixed order
 * and throws on the first one it cannot find, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * Generated view binding for layout "item_option_trade_child_product.xml".
 */
public final class OptionTradeChildProductBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvEarningsRate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRange;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, with bind as the only caller. bind passes the cast root plus each looked-up child
     * in field order.
     */
    private OptionTradeChildProductBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCollect, @NonNull ImageView ivIcon,
            @NonNull TextView tvEarningsRate, @NonNull TextView tvName,
            @NonNull TextView tvPercentage, @NonNull TextView tvPrice, @NonNull TextView tvRange,
            @NonNull TextView tvStatus) {
        this.root = rootView;
        this.ivCollect = ivCollect;
        this.ivIcon = ivIcon;
        this.tvEarningsRate = tvEarningsRate;
        this.tvName = tvName;
        this.tvPercentage = tvPercentage;
        this.tvPrice = tvPrice;
        this.tvRange = tvRange;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeChildProductBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The block is exited early by break on the first missing view. The return at its end is
        // the only way the method completes normally.
        missingId: {
            // If ivCollect is present but ivIcon is absent, id has just been set to R.id.iv_icon
            // when the break fires, so the thrown message names iv_icon.
            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_earnings_rate;
            TextView tvEarningsRate = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsRate == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_percentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_range;
            TextView tvRange = ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            // Because the cast happens here, a root that is not a RelativeLayout throws
            // ClassCastException even though all eight children were found.
            return new OptionTradeChildProductBinding((RelativeLayout) rootView, ivCollect, ivIcon,
                    tvEarningsRate, tvName, tvPercentage, tvPrice, tvRange, tvStatus);
        }
        // The id is turned back into its resource name only on failure, so a successful bind never
        // touches Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionTradeChildProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from the XML. When it is added
        // later without params, the container's default params apply.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OptionTradeChildProductBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params. Attaching is done separately
        // below so that the inflater returns the row root, not parent.
        View view = inflater.inflate(R.layout.item_option_trade_child_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
