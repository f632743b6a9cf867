/*
 * Binds the optiontrade_guide_activity_trade layout, a ConstraintLayout holding two
 * ActivityLimitDateTradeView cards, a close button, an exit bar and several plain positioning
 * views, to typed fields. inflate builds the view tree and hands it to bind, which checks thirteen
 * child ids in a fixed order and fills the fields through the private constructor. The root is
 * exposed twice, as root through getRoot and as guideActivityTrade. A missing child stops
 * construction with a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.optiontrade.view.ActivityLimitDateTradeView;
import com.brilaria.trade211.R;

public final class OptionTradeGuideActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView cardTypeBreathImage;

    @NonNull
    public final ImageView activityCloseImage;

    @NonNull
    public final ConstraintLayout activityBottomExitLayout;

    @NonNull
    public final TextView activityExitText;

    @NonNull
    public final TextView cardPromptText;

    @NonNull
    public final LinearLayoutCompat activityCardsLayout;

    @NonNull
    public final ImageView activityGuideTriangle;

    @NonNull
    public final View activityLinePlaceholder;

    @NonNull
    public final View activitySeat;

    /**
     * Holds the same object as root, because bind casts the root view for this field rather than
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout guideActivityTrade;

    /**
     * monthlyCard and weekCard share the ActivityLimitDateTradeView type and differ only by id,
     * view_monthly_card and view_week_card.
     */
    @NonNull
    public final ActivityLimitDateTradeView monthlyCard;

    @NonNull
    public final ActivityLimitDateTradeView weekCard;

    /**
     * Typed as plain View, so only View methods are available without a cast, just as with the
     * placeholder and seat views.
     */
    @NonNull
    public final View weekCardFloating;

    @NonNull
    public final FrameLayout weekCardPiece;

    /**
     * Arguments are matched by position, and guideActivityTrade sits between viewActivitySeat and
     * viewMonthlyCard, so bind must pass the cast root in that slot.
     */
    private OptionTradeGuideActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgActivityCardTypeBreath, @NonNull ImageView ivActivityClose,
            @NonNull ConstraintLayout llActivityBottomExit,
            @NonNull TextView tvActivityExit, @NonNull TextView tvCardPromptText,
            @NonNull LinearLayoutCompat viewActivityCards,
            @NonNull ImageView viewActivityGuideTriangle, @NonNull View viewActivityLinePlaceholder,
            @NonNull View viewActivitySeat, @NonNull ConstraintLayout viewGuideActivityTrade,
            @NonNull ActivityLimitDateTradeView viewMonthlyCard,
            @NonNull ActivityLimitDateTradeView viewWeekCard, @NonNull View viewWeekCardFloating,
            @NonNull FrameLayout viewWeekCardPiece) {
        this.root = rootView;
        this.cardTypeBreathImage = imgActivityCardTypeBreath;
        this.activityCloseImage = ivActivityClose;
        this.activityBottomExitLayout = llActivityBottomExit;
        this.activityExitText = tvActivityExit;
        this.cardPromptText = tvCardPromptText;
        this.activityCardsLayout = viewActivityCards;
        this.activityGuideTriangle = viewActivityGuideTriangle;
        this.activityLinePlaceholder = viewActivityLinePlaceholder;
        this.activitySeat = viewActivitySeat;
        this.guideActivityTrade = viewGuideActivityTrade;
        this.monthlyCard = viewMonthlyCard;
        this.weekCard = viewWeekCard;
        this.weekCardFloating = viewWeekCardFloating;
        this.weekCardPiece = viewWeekCardPiece;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching is the addView below, so
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.optiontrade_guide_activity_trade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeGuideActivityBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        // id is set before each lookup so that breaking out leaves it naming the missing view;
        // lookups run in this order and stop at the first failure.
        missingId: {
            id = R.id.img_activity_card_type_breath;
            ImageView cardTypeBreathImage = ViewBindings.findChildViewById(rootView, R.id.img_activity_card_type_breath);
            if (cardTypeBreathImage == null) {
                break missingId;
            }

            id = R.id.iv_activity_close;
            ImageView activityCloseImage = ViewBindings.findChildViewById(rootView, R.id.iv_activity_close);
            if (activityCloseImage == null) {
                break missingId;
            }

            id = R.id.ll_activity_bottom_exit;
            ConstraintLayout activityBottomExitLayout = ViewBindings.findChildViewById(rootView, R.id.ll_activity_bottom_exit);
            if (activityBottomExitLayout == null) {
                break missingId;
            }

            id = R.id.tv_activity_exit;
            TextView activityExitText = ViewBindings.findChildViewById(rootView, R.id.tv_activity_exit);
            if (activityExitText == null) {
                break missingId;
            }

            id = R.id.tv_card_prompt_text;
            TextView cardPromptText = ViewBindings.findChildViewById(rootView, R.id.tv_card_prompt_text);
            if (cardPromptText == null) {
                break missingId;
            }

            id = R.id.view_activity_cards;
            LinearLayoutCompat activityCardsLayout = ViewBindings.findChildViewById(rootView, R.id.view_activity_cards);
            if (activityCardsLayout == null) {
                break missingId;
            }

            id = R.id.view_activity_guide_triangle;
            ImageView activityGuideTriangle = ViewBindings.findChildViewById(rootView, R.id.view_activity_guide_triangle);
            if (activityGuideTriangle == null) {
                break missingId;
            }

            id = R.id.view_activity_line_placeholder;
            View activityLinePlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_activity_line_placeholder);
            if (activityLinePlaceholder == null) {
                break missingId;
            }

            id = R.id.view_activity_seat;
            View activitySeat = ViewBindings.findChildViewById(rootView, R.id.view_activity_seat);
            if (activitySeat == null) {
                break missingId;
            }

            // No id is set and no null check is needed because the root always exists; the cast
            // throws ClassCastException if the layout's top view is not a ConstraintLayout.
            ConstraintLayout guideActivityTrade = (ConstraintLayout) rootView;

            id = R.id.view_monthly_card;
            ActivityLimitDateTradeView monthlyCard = ViewBindings.findChildViewById(rootView, R.id.view_monthly_card);
            if (monthlyCard == null) {
                break missingId;
            }

            id = R.id.view_week_card;
            ActivityLimitDateTradeView weekCard = ViewBindings.findChildViewById(rootView, R.id.view_week_card);
            if (weekCard == null) {
                break missingId;
            }

            id = R.id.view_week_card_floating;
            View weekCardFloating = ViewBindings.findChildViewById(rootView, R.id.view_week_card_floating);
            if (weekCardFloating == null) {
                break missingId;
            }

            id = R.id.view_week_card_piece;
            FrameLayout weekCardPiece = ViewBindings.findChildViewById(rootView, R.id.view_week_card_piece);
            if (weekCardPiece == null) {
                break missingId;
            }

            // The cast root is passed both as root and as guideActivityTrade, so the two fields
            // are one object.
            return new OptionTradeGuideActivityBinding((ConstraintLayout) rootView, cardTypeBreathImage,
                    activityCloseImage, activityBottomExitLayout, activityExitText, cardPromptText,
                    activityCardsLayout, activityGuideTriangle, activityLinePlaceholder,
                    activitySeat, guideActivityTrade, monthlyCard, weekCard, weekCardFloating,
                    weekCardPiece);
        }
        // Only a break reaches this line; if view_week_card is present but view_week_card_floating
        // is not, the message ends in id/view_week_card_floating.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
