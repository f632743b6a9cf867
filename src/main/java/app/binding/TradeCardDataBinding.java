/*
 * Binds the adapter_activity_card_trade_data layout, whose root RelativeLayout holds an AppButton,
 * an ImageView, a nested RelativeLayout and three text views. inflate builds that layout and
 * passes it to bind. bind resolves the six child ids in declaration order and throws naming the
 * first one missing. The root is stored twice, as the private root and as the public rltTradeCard.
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

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class TradeCardDataBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;

    @NonNull public final AppButton btnActivityTrade;
    @NonNull public final ImageView ivActivityTradeRoundPoint;
    /**
     * A child RelativeLayout found by the rlt_activity_trade_count_down id, unlike rltTradeCard,
     * which is the root itself.
     */
    @NonNull public final RelativeLayout rltActivityTradeCountDown;
    /**
     * Same object as root; bind assigns the cast root view here without any id lookup.
     */
    @NonNull public final RelativeLayout rltTradeCard;
    @NonNull public final AppTextView tvActivityTradeCardAmount;
    @NonNull public final TextView tvActivityTradeCardType;
    @NonNull public final TextView tvActivityTradeCountDownDate;

    private TradeCardDataBinding(@NonNull RelativeLayout rootView,
            @NonNull AppButton btnActivityTrade, @NonNull ImageView ivActivityTradeRoundPoint,
            @NonNull RelativeLayout rltActivityTradeCountDown,
            @NonNull RelativeLayout rltTradeCard, @NonNull AppTextView tvActivityTradeCardAmount,
            @NonNull TextView tvActivityTradeCardType,
            @NonNull TextView tvActivityTradeCountDownDate) {
        this.root = rootView;
        this.btnActivityTrade = btnActivityTrade;
        this.ivActivityTradeRoundPoint = ivActivityTradeRoundPoint;
        this.rltActivityTradeCountDown = rltActivityTradeCountDown;
        this.rltTradeCard = rltTradeCard;
        this.tvActivityTradeCardAmount = tvActivityTradeCardAmount;
        this.tvActivityTradeCardType = tvActivityTradeCardType;
        this.tvActivityTradeCountDownDate = tvActivityTradeCountDownDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TradeCardDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // applied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeCardDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater returns the card root even when a parent is given. The
        // optional attachment happens through addView below.
        View root = inflater.inflate(R.layout.adapter_activity_card_trade_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeCardDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        missingId: {
            id = R.id.btn_activity_trade;
            AppButton btnActivityTrade = (AppButton) ViewUtils.findViewByIdRecursive(rootView, id);
            if (btnActivityTrade == null) {
                break missingId;
            }

            id = R.id.iv_activity_trade_round_point;
            ImageView ivActivityTradeRoundPoint = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivActivityTradeRoundPoint == null) {
                break missingId;
            }

            id = R.id.rlt_activity_trade_count_down;
            RelativeLayout rltActivityTradeCountDown = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
            if (rltActivityTradeCountDown == null) {
                break missingId;
            }

            // Sits between the lookups but changes neither the lookups nor id. If the root is not
            // a RelativeLayout, ClassCastException is thrown here, after the first three ids have
            // already been found.
            RelativeLayout rltTradeCard = (RelativeLayout) rootView;

            id = R.id.tv_activity_trade_card_amount;
            AppTextView tvActivityTradeCardAmount = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, id);
            // If this lookup fails, id is R.id.tv_activity_trade_card_amount, because the root
            // assignment above left id at its previous lookup.
            if (tvActivityTradeCardAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_trade_card_type;
            TextView tvActivityTradeCardType = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvActivityTradeCardType == null) {
                break missingId;
            }

            id = R.id.tv_activity_trade_count_down_date;
            TextView tvActivityTradeCountDownDate = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvActivityTradeCountDownDate == null) {
                break missingId;
            }

            // The root is cast again for root, so root and rltTradeCard are the same view. Every
            // other argument was checked non-null above.
            return new TradeCardDataBinding((RelativeLayout) rootView, btnActivityTrade,
                    ivActivityTradeRoundPoint, rltActivityTradeCountDown, rltTradeCard,
                    tvActivityTradeCardAmount, tvActivityTradeCardType, tvActivityTradeCountDownDate);
        }
        // Only reached through a break, with id holding the lookup that failed; a wrong root class
        // surfaces earlier as ClassCastException instead of reaching here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
