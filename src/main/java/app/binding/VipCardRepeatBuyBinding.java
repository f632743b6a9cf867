/*
 * Binds the adapter_vip_card_mall_content_repeat_buy layout to final fields: a RelativeLayout root
 * with two nested RelativeLayouts and five text views. Either inflate overload inflates the layout
 * and calls bind. bind looks up the children in a fixed order, takes the root itself for
 * rltRootViewItem, and builds the instance only when every lookup succeeds. The first absent id
 * ends the search and is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class VipCardRepeatBuyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rltRepeatCard;

    /**
     * Same object as rootView: bind assigns the root to it directly instead of searching for it.
     */
    @NonNull
    public final RelativeLayout rltRootViewItem;

    @NonNull
    public final RelativeLayout rltWaitCard;

    @NonNull
    public final TextView tvContinueWelfare;

    /**
     * Typed AppTextView, as is tvWaitCardAmount, while the date and welfare fields are plain
     * TextView; bind requires matching classes at those ids.
     */
    @NonNull
    public final AppTextView tvRepeatCardAmount;

    @NonNull
    public final TextView tvRepeatCardDate;

    @NonNull
    public final AppTextView tvWaitCardAmount;

    @NonNull
    public final TextView tvWaitCardDate;

    private VipCardRepeatBuyBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rltRepeatCard, @NonNull RelativeLayout rltRootViewItem,
            @NonNull RelativeLayout rltWaitCard, @NonNull TextView tvContinueWelfare,
            @NonNull AppTextView tvRepeatCardAmount, @NonNull TextView tvRepeatCardDate,
            @NonNull AppTextView tvWaitCardAmount, @NonNull TextView tvWaitCardDate) {
        this.rootView = rootView;
        this.rltRepeatCard = rltRepeatCard;
        this.rltRootViewItem = rltRootViewItem;
        this.rltWaitCard = rltWaitCard;
        this.tvContinueWelfare = tvContinueWelfare;
        this.tvRepeatCardAmount = tvRepeatCardAmount;
        this.tvRepeatCardDate = tvRepeatCardDate;
        this.tvWaitCardAmount = tvWaitCardAmount;
        this.tvWaitCardDate = tvWaitCardDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipCardRepeatBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipCardRepeatBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the row root itself. When attachToParent
        // is true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.adapter_vip_card_mall_content_repeat_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipCardRepeatBuyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.rlt_repeat_card;
            RelativeLayout rltRepeatCard = ViewBindings.findChildViewById(rootView, id);
            if (rltRepeatCard == null) {
                break missingId;
            }

            // Assigned between lookups yet needs no check: it is the root, which findChildViewById
            // would not match since it searches only the root's children. Its cast sits after the
            // rlt_repeat_card check, so a missing rlt_repeat_card is reported before a wrong root
            // class surfaces as ClassCastException.
            RelativeLayout rltRootViewItem = (RelativeLayout) rootView;

            id = R.id.rlt_wait_card;
            RelativeLayout rltWaitCard = ViewBindings.findChildViewById(rootView, id);
            if (rltWaitCard == null) {
                break missingId;
            }

            id = R.id.tv_continue_welfare;
            TextView tvContinueWelfare = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueWelfare == null) {
                break missingId;
            }

            id = R.id.tv_repeat_card_amount;
            AppTextView tvRepeatCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatCardAmount == null) {
                break missingId;
            }

            id = R.id.tv_repeat_card_date;
            TextView tvRepeatCardDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatCardDate == null) {
                break missingId;
            }

            id = R.id.tv_wait_card_amount;
            AppTextView tvWaitCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitCardAmount == null) {
                break missingId;
            }

            id = R.id.tv_wait_card_date;
            TextView tvWaitCardDate = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitCardDate == null) {
                break missingId;
            }

            // The root reference is passed twice, as rootView and as rltRootViewItem, matching the
            // constructor's parameter order.
            return new VipCardRepeatBuyBinding((RelativeLayout) rootView, rltRepeatCard,
                    rltRootViewItem, rltWaitCard, tvContinueWelfare, tvRepeatCardAmount,
                    tvRepeatCardDate, tvWaitCardAmount, tvWaitCardDate);
        }
        // Example: if rlt_wait_card and tv_wait_card_date are both missing, the search stops at
        // rlt_wait_card, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
