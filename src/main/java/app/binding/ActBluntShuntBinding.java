/*
 * Wraps the act_blunt_shunt layout in one object so callers reach its sixteen child views through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every one is present. If a child is missing, bind throws a
 * NullPointerException naming that id, so an existing binding always holds non-null views. The
 * fields are assigned once in the private constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

public final class ActBluntShuntBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull private final RelativeLayout root;

    @NonNull public final ImageView closeIcon;

    @NonNull public final ImageView dailyIcon;

    @NonNull public final ImageView ruleIcon;

    @NonNull public final ImageView totalIcon;

    @NonNull public final ImageView giftPackRed;

    @NonNull public final ImageView purchaseRecordRed;

    @NonNull public final LinearLayout rootBgLayout;

    @NonNull public final LinearLayout rootViewLayout;

    @NonNull public final RadioButton dailyRadio;

    @NonNull public final RadioButton ruleRadio;

    @NonNull public final XRadioGroup tabGroup;

    @NonNull public final RadioButton totalRadio;

    @NonNull public final RelativeLayout dailyLayout;

    @NonNull public final RelativeLayout ruleLayout;

    @NonNull public final RelativeLayout totalLayout;

    @NonNull public final RelativeLayout leftLayout;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check;
     * each field keeps the view it is given.
     */
    private ActBluntShuntBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBluntShuntClose, @NonNull ImageView ivBluntShuntDaily,
            @NonNull ImageView ivBluntShuntRule, @NonNull ImageView ivBluntShuntTotal,
            @NonNull ImageView ivGiftPackRed,
            @NonNull ImageView ivPurchaseRecordRed,
            @NonNull LinearLayout llRootBg, @NonNull LinearLayout llRootView,
            @NonNull RadioButton rgBluntShuntDaily, @NonNull RadioButton rgBluntShuntRule,
            @NonNull XRadioGroup rgBluntShuntTab, @NonNull RadioButton rgBluntShuntTotal,
            @NonNull RelativeLayout rlBluntShuntDaily, @NonNull RelativeLayout rlBluntShuntRule,
            @NonNull RelativeLayout rlBluntShuntTotal, @NonNull RelativeLayout rlLeft) {
        this.root = rootView;
        this.closeIcon = ivBluntShuntClose;
        this.dailyIcon = ivBluntShuntDaily;
        this.ruleIcon = ivBluntShuntRule;
        this.totalIcon = ivBluntShuntTotal;
        this.giftPackRed = ivGiftPackRed;
        this.purchaseRecordRed = ivPurchaseRecordRed;
        this.rootBgLayout = llRootBg;
        this.rootViewLayout = llRootView;
        this.dailyRadio = rgBluntShuntDaily;
        this.ruleRadio = rgBluntShuntRule;
        this.tabGroup = rgBluntShuntTab;
        this.totalRadio = rgBluntShuntTotal;
        this.dailyLayout = rlBluntShuntDaily;
        this.ruleLayout = rlBluntShuntRule;
        this.totalLayout = rlBluntShuntTotal;
        this.leftLayout = rlLeft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout attributes are not resolved against a container and
     * nothing is attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActBluntShuntBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBluntShuntBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so parent only supplies layout
        // parameters and the inflater returns the layout root instead of parent. Attaching is done
        // explicitly below, so bind always receives the layout's own root.
        final View view = inflater.inflate(R.layout.act_blunt_shunt, parent, false);
        // A true flag needs a non-null parent; with null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * rootView must be a RelativeLayout, because it is cast when the binding is built; each child
     * is searched for by id beneath it.
     */
    @NonNull
    public static ActBluntShuntBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is set before each lookup, so when a break leaves the block it still holds the id
            // that failed. The checks run in field order: if iv_blunt_shunt_close and
            // iv_blunt_shunt_daily are both missing, only iv_blunt_shunt_close is reported.
            id = R.id.iv_blunt_shunt_close;
            final ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_blunt_shunt_daily;
            final ImageView dailyIcon = ViewBindings.findChildViewById(rootView, id);
            if (dailyIcon == null) {
                break missingId;
            }

            id = R.id.iv_blunt_shunt_rule;
            final ImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ruleIcon == null) {
                break missingId;
            }

            id = R.id.iv_blunt_shunt_total;
            final ImageView totalIcon = ViewBindings.findChildViewById(rootView, id);
            if (totalIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_pack_red;
            final ImageView giftPackRed = ViewBindings.findChildViewById(rootView, id);
            if (giftPackRed == null) {
                break missingId;
            }

            id = R.id.iv_purchase_record_red;
            final ImageView purchaseRecordRed = ViewBindings.findChildViewById(rootView, id);
            if (purchaseRecordRed == null) {
                break missingId;
            }

            id = R.id.ll_root_bg;
            final LinearLayout rootBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootBgLayout == null) {
                break missingId;
            }

            id = R.id.ll_root_view;
            final LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootViewLayout == null) {
                break missingId;
            }

            id = R.id.rg_blunt_shunt_daily;
            final RadioButton dailyRadio = ViewBindings.findChildViewById(rootView, id);
            if (dailyRadio == null) {
                break missingId;
            }

            id = R.id.rg_blunt_shunt_rule;
            final RadioButton ruleRadio = ViewBindings.findChildViewById(rootView, id);
            if (ruleRadio == null) {
                break missingId;
            }

            id = R.id.rg_blunt_shunt_tab;
            // The generic lookup result is cast to XRadioGroup at this assignment, so a view of
            // another type under rg_blunt_shunt_tab fails with a ClassCastException, not the
            // missing-view exception.
            final XRadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
            if (tabGroup == null) {
                break missingId;
            }

            id = R.id.rg_blunt_shunt_total;
            final RadioButton totalRadio = ViewBindings.findChildViewById(rootView, id);
            if (totalRadio == null) {
                break missingId;
            }

            id = R.id.rl_blunt_shunt_daily;
            final RelativeLayout dailyLayout = ViewBindings.findChildViewById(rootView, id);
            if (dailyLayout == null) {
                break missingId;
            }

            id = R.id.rl_blunt_shunt_rule;
            final RelativeLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
            if (ruleLayout == null) {
                break missingId;
            }

            id = R.id.rl_blunt_shunt_total;
            final RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }

            id = R.id.rl_left;
            final RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the cast throws a ClassCastException
            // if the layout root is not a RelativeLayout.
            return new ActBluntShuntBinding((RelativeLayout) rootView, closeIcon, dailyIcon, ruleIcon,
                    totalIcon, giftPackRed, purchaseRecordRed, rootBgLayout, rootViewLayout, dailyRadio,
                    ruleRadio, tabGroup, totalRadio, dailyLayout, ruleLayout, totalLayout, leftLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name; when only rl_left is absent, the message ends in id/rl_left.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
