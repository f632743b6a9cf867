/*
 * Binds the item_vip_card_month_not_use_record layout over a ConstraintLayout root. It exposes a
 * button, a tag image, text views for amount, card id and a not-return label, two inner
 * ConstraintLayouts and a margin view. inflate produces the root and passes it to bind. bind looks
 * up all eight children in order and throws a NullPointerException naming the first one that is
 * absent. Fields are final, so a returned instance always has every view set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class VipCardMonthNotUseRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout only after all eight
     * lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Declared as AppButton; a btn_activity_trade view of another class throws ClassCastException
     * in bind.
     */
    @NonNull
    public final AppButton activityTradeButton;

    @NonNull
    public final ImageView useTagIcon;

    @NonNull
    public final TextView cardAmountText;

    /**
     * Declared as AppTextView while the other text views are plain TextView, so only tv_card_id
     * must be that subclass.
     */
    @NonNull
    public final AppTextView cardIdText;

    @NonNull
    public final TextView notReturnText;

    /**
     * Found by the view_card_record id, separate from the root even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout cardRecordLayout;

    @NonNull
    public final ConstraintLayout contentInfoLayout;

    /**
     * Plain View, so any view class with id view_margin satisfies the lookup.
     */
    @NonNull
    public final View marginView;

    private VipCardMonthNotUseRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppButton activityTradeButton, @NonNull ImageView useTagIcon,
            @NonNull TextView cardAmountText, @NonNull AppTextView cardIdText,
            @NonNull TextView notReturnText, @NonNull ConstraintLayout cardRecordLayout,
            @NonNull ConstraintLayout contentInfoLayout, @NonNull View marginView) {
        this.rootLayout = rootLayout;
        this.activityTradeButton = activityTradeButton;
        this.useTagIcon = useTagIcon;
        this.cardAmountText = cardAmountText;
        this.cardIdText = cardIdText;
        this.notReturnText = notReturnText;
        this.cardRecordLayout = cardRecordLayout;
        this.contentInfoLayout = contentInfoLayout;
        this.marginView = marginView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Uses a null parent and attachToParent false.
     */
    @NonNull
    public static VipCardMonthNotUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only shapes layout params, then calls addView
     * when attachToParent is true; that path needs a non-null parent.
     */
    @NonNull
    public static VipCardMonthNotUseRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_card_month_not_use_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first and breaks out of the labeled block on null, so id always names
     * the first missing view. Example: if btn_activity_trade, iv_use_tag and tv_card_amount exist
     * but tv_card_id does not, the fourth check breaks and the message names tv_card_id.
     */
    @NonNull
    public static VipCardMonthNotUseRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_activity_trade;
            AppButton activityTradeButton = ViewBindings.findChildViewById(rootView, id);
            if (activityTradeButton == null) {
                break missingId;
            }

            id = R.id.iv_use_tag;
            ImageView useTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (useTagIcon == null) {
                break missingId;
            }

            id = R.id.tv_card_amount;
            TextView cardAmountText = ViewBindings.findChildViewById(rootView, id);
            if (cardAmountText == null) {
                break missingId;
            }

            id = R.id.tv_card_id;
            AppTextView cardIdText = ViewBindings.findChildViewById(rootView, id);
            if (cardIdText == null) {
                break missingId;
            }

            id = R.id.tv_not_return;
            TextView notReturnText = ViewBindings.findChildViewById(rootView, id);
            if (notReturnText == null) {
                break missingId;
            }

            id = R.id.view_card_record;
            ConstraintLayout cardRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardRecordLayout == null) {
                break missingId;
            }

            id = R.id.view_content_info;
            ConstraintLayout contentInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentInfoLayout == null) {
                break missingId;
            }

            id = R.id.view_margin;
            View marginView = ViewBindings.findChildViewById(rootView, id);
            if (marginView == null) {
                break missingId;
            }

            // Runs only after every lookup succeeds; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new VipCardMonthNotUseRecordBinding((ConstraintLayout) rootView,
                    activityTradeButton, useTagIcon, cardAmountText, cardIdText, notReturnText,
                    cardRecordLayout, contentInfoLayout, marginView);
        }
        // Reached only through a break; the id's full resource name completes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
