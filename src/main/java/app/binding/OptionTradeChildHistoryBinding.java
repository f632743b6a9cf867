/*
 * Binds the item_option_trade_child_history layout, exposing four image views, a nested
 * RelativeLayout, and text views for direction, name, building time and profit or loss. inflate
 * creates the RelativeLayout root and sends it to bind. bind checks each required child in order
 * and throws a NullPointerException naming the first one it cannot find. The root itself is also
 * stored as contentLayout.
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

public final class OptionTradeChildHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; contentLayout holds the same object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView directionIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView redPointIcon;

    @NonNull
    public final ImageView tagIcon;

    /**
     * Not looked up by id: bind fills it with the root view cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Found as the rlt_price_data child, distinct from the root.
     */
    @NonNull
    public final RelativeLayout priceDataLayout;

    @NonNull
    public final TextView directionText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView buildingTimeText;

    @NonNull
    public final TextView profitOrLossText;

    private OptionTradeChildHistoryBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView directionIcon, @NonNull ImageView iconImage,
            @NonNull ImageView redPointIcon, @NonNull ImageView tagIcon,
            @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout priceDataLayout,
            @NonNull TextView directionText, @NonNull TextView nameText,
            @NonNull TextView buildingTimeText, @NonNull TextView profitOrLossText) {
        this.rootLayout = rootLayout;
        this.directionIcon = directionIcon;
        this.iconImage = iconImage;
        this.redPointIcon = redPointIcon;
        this.tagIcon = tagIcon;
        this.contentLayout = contentLayout;
        this.priceDataLayout = priceDataLayout;
        this.directionText = directionText;
        this.nameText = nameText;
        this.buildingTimeText = buildingTimeText;
        this.profitOrLossText = profitOrLossText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience form that passes no parent and does not attach.
     */
    @NonNull
    public static OptionTradeChildHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with attachToRoot false and then added by addView only when
     * attachToParent is true; a null parent is allowed only when it is false.
     */
    @NonNull
    public static OptionTradeChildHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_option_trade_child_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go iv_direction, iv_icon, iv_red_point, iv_tag_icon, then the root cast, then
     * rlt_price_data and the four text views. Each check sets id before searching, so a null
     * result breaks out with that id. Example: if every image is found but tv_name is absent, the
     * break happens at tv_name and the message reports it even if later views are missing too.
     */
    @NonNull
    public static OptionTradeChildHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_direction;
            ImageView directionIcon = ViewBindings.findChildViewById(rootView, id);
            if (directionIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.iv_red_point;
            ImageView redPointIcon = ViewBindings.findChildViewById(rootView, id);
            if (redPointIcon == null) {
                break missingId;
            }

            id = R.id.iv_tag_icon;
            ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
            if (tagIcon == null) {
                break missingId;
            }

            // Runs after the four image lookups; a root of another type throws ClassCastException
            // here rather than the missing-view exception.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.rlt_price_data;
            RelativeLayout priceDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceDataLayout == null) {
                break missingId;
            }

            id = R.id.tv_direction;
            TextView directionText = ViewBindings.findChildViewById(rootView, id);
            if (directionText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_position_building_time;
            TextView buildingTimeText = ViewBindings.findChildViewById(rootView, id);
            if (buildingTimeText == null) {
                break missingId;
            }

            id = R.id.tv_profit_or_loss;
            TextView profitOrLossText = ViewBindings.findChildViewById(rootView, id);
            if (profitOrLossText == null) {
                break missingId;
            }

            // The root is cast a second time for the private root field, so rootLayout and
            // contentLayout refer to one view.
            return new OptionTradeChildHistoryBinding((RelativeLayout) rootView, directionIcon,
                    iconImage, redPointIcon, tagIcon, contentLayout, priceDataLayout, directionText,
                    nameText, buildingTimeText, profitOrLossText);
        }
        // Only a break reaches this point; getResourceName gives the full name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
