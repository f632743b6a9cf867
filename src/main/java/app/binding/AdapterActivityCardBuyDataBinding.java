/*
 * Binds the views of the adapter_activity_card_buy_data layout to typed, final fields. The two
 * inflate overloads inflate that layout and pass its top view to bind, which can also be called on
 * its own for an existing tree. bind looks up 18 child views by id, one nested inside the next,
 * and uses the top view itself for one further field. It builds the instance only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * and is non-null afterwards.
 */
public final class AdapterActivityCardBuyDataBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Bound from iv_activity_card_close. It is the first lookup, so its absence is reported before
     * any other missing view.
     */
    @NonNull
    public final ImageView activityCardCloseIcon;
    /**
     * Typed TextView because bind casts the iv_activity_card_logo view to TextView, so that
     * element must be a TextView or a subclass.
     */
    @NonNull
    public final TextView activityCardLogoText;
    /**
     * Bound from iv_rainbow_piece_color and cast to ImageView.
     */
    @NonNull
    public final ImageView rainbowPieceColorIcon;
    /**
     * Bound from ll_handler and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout handlerLayout;
    /**
     * Bound from ll_rainbow_piece and cast to RelativeLayout, so that element must be a
     * RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout rainbowPieceLayout;
    /**
     * Bound from rlt_activity_card_head and cast to TintRelativeLayout. A view under that id of
     * any other class throws ClassCastException during bind.
     */
    @NonNull
    public final TintRelativeLayout activityCardHeadLayout;
    /**
     * Refers to the same object as root, so getRoot and this field return the identical view, and
     * changes made through either one affect the same layout.
     */
    @NonNull
    public final RelativeLayout activityCardTypeLayout;
    /**
     * Bound from tv_activity_card_amount and cast to TextView.
     */
    @NonNull
    public final TextView activityCardAmountText;
    @NonNull
    public final TextView activityCardBuyText;
    @NonNull
    public final TextView activityCardBuyAmountText;
    @NonNull
    public final TextView activityCardDateText;
    /**
     * Bound from tv_activity_card_many_desc and cast to TextView.
     */
    @NonNull
    public final TextView activityCardManyDescText;
    @NonNull
    public final TextView activityCardType01Text;
    @NonNull
    public final TextView activityCardType02Text;
    /**
     * Bound from tv_activity_cards_amount. This is a different id from tv_activity_card_amount,
     * which backs activityCardAmountText.
     */
    @NonNull
    public final TextView activityCardsAmountText;
    @NonNull
    public final TextView singleActivityCardBuyText;
    /**
     * Bound from view_activity_card_buy and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout activityCardBuyLayout;
    /**
     * Bound from view_bottom_margin and kept as a plain View, so any view class under that id is
     * accepted.
     */
    @NonNull
    public final View bottomMarginView;
    /**
     * Bound from view_single_activity_card_buy, the last lookup in bind.
     */
    @NonNull
    public final LinearLayout singleActivityCardBuyLayout;

    /**
     * Only bind calls this, with every argument already checked for null. Many adjacent parameters
     * are TextViews, so the argument order in bind's call must match this list exactly, or views
     * end up in the wrong fields without any compile error.
     */
    private AdapterActivityCardBuyDataBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivActivityCardClose, @NonNull TextView ivActivityCardLogo,
            @NonNull ImageView ivRainbowPieceColor, @NonNull LinearLayout llHandler,
            @NonNull RelativeLayout llRainbowPiece,
            @NonNull TintRelativeLayout rltActivityCardHead, @NonNull RelativeLayout rltActivityCardType,
            @NonNull TextView tvActivityCardAmount, @NonNull TextView tvActivityCardBuy,
            @NonNull TextView tvActivityCardBuyAmount, @NonNull TextView tvActivityCardDate,
            @NonNull TextView tvActivityCardManyDesc, @NonNull TextView tvActivityCardType01,
            @NonNull TextView tvActivityCardType02, @NonNull TextView tvActivityCardsAmount,
            @NonNull TextView tvSingleActivityCardBuy, @NonNull LinearLayout viewActivityCardBuy,
            @NonNull View viewBottomMargin, @NonNull LinearLayout viewSingleActivityCardBuy) {
        this.root = rootView;
        this.activityCardCloseIcon = ivActivityCardClose;
        this.activityCardLogoText = ivActivityCardLogo;
        this.rainbowPieceColorIcon = ivRainbowPieceColor;
        this.handlerLayout = llHandler;
        this.rainbowPieceLayout = llRainbowPiece;
        this.activityCardHeadLayout = rltActivityCardHead;
        this.activityCardTypeLayout = rltActivityCardType;
        this.activityCardAmountText = tvActivityCardAmount;
        this.activityCardBuyText = tvActivityCardBuy;
        this.activityCardBuyAmountText = tvActivityCardBuyAmount;
        this.activityCardDateText = tvActivityCardDate;
        this.activityCardManyDescText = tvActivityCardManyDesc;
        this.activityCardType01Text = tvActivityCardType01;
        this.activityCardType02Text = tvActivityCardType02;
        this.activityCardsAmountText = tvActivityCardsAmount;
        this.singleActivityCardBuyText = tvSingleActivityCardBuy;
        this.activityCardBuyLayout = viewActivityCardBuy;
        this.bottomMarginView = viewBottomMargin;
        this.singleActivityCardBuyLayout = viewSingleActivityCardBuy;
    }

    /**
     * Implements ViewBinding by returning the RelativeLayout given to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Delegates with no parent and no attaching. The layout_* attributes on the top element are
     * then not turned into layout params, and the caller places getRoot itself.
     */
    @NonNull
    public static AdapterActivityCardBuyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static AdapterActivityCardBuyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the new view itself rather
        // than the parent. Passing the parent still gives the new view layout params that match
        // the parent's type.
        View root = inflater.inflate(R.layout.adapter_activity_card_buy_data, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, carrying the layout params the inflater
            // generated from the parent.
            parent.addView(root);
        }
        // Inflated views go through the same checks as any other bind call.
        return bind(root);
    }

    /**
     * Resolves the views in a fixed nested order. id is reassigned before each lookup, so when one
     * returns null and control falls out of the nesting, id still names the missing view.
     */
    @NonNull
    public static AdapterActivityCardBuyDataBinding bind(@NonNull View rootView) {
                    // Start of the chain. For example, if iv_rainbow_piece_color is absent, the
                    // third check fails, the later lookups never run, and the exception names that
                    // id.
                    int id = R.id.iv_activity_card_close;
                    // The cast happens before the null test. A null passes the cast, while a view
                    // of the wrong class throws ClassCastException instead.
                    ImageView activityCardCloseIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                    if (activityCardCloseIcon != null) {
                        id = R.id.iv_activity_card_logo;
                        TextView activityCardLogoText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                        if (activityCardLogoText != null) {
                            id = R.id.iv_rainbow_piece_color;
                            ImageView rainbowPieceColorIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                            if (rainbowPieceColorIcon != null) {
                                id = R.id.ll_handler;
                                LinearLayout handlerLayout = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                if (handlerLayout != null) {
                                    id = R.id.ll_rainbow_piece;
                                    RelativeLayout rainbowPieceLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                    if (rainbowPieceLayout != null) {
                                        id = R.id.rlt_activity_card_head;
                                        // The last lookup before the top view is used directly.
                                        // Reaching the next statement means the first six views
                                        // were all found.
                                        TintRelativeLayout activityCardHeadLayout = (TintRelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                        if (activityCardHeadLayout != null) {
                                            // The card type layout is the root view itself
                                            RelativeLayout activityCardTypeLayout = (RelativeLayout) rootView;
                                            // Lookups resume here. The type layout taken just
                                            // above needs no null test because it is the view bind
                                            // was given, so it can never be the missing view that
                                            // gets reported.
                                            id = R.id.tv_activity_card_amount;
                                            TextView activityCardAmountText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                            if (activityCardAmountText != null) {
                                                id = R.id.tv_activity_card_buy;
                                                TextView activityCardBuyText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                if (activityCardBuyText != null) {
                                                    id = R.id.tv_activity_card_buy_amount;
                                                    TextView activityCardBuyAmountText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                    if (activityCardBuyAmountText != null) {
                                                        id = R.id.tv_activity_card_date;
                                                        TextView activityCardDateText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                        if (activityCardDateText != null) {
                                                            id = R.id.tv_activity_card_many_desc;
                                                            TextView activityCardManyDescText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                            if (activityCardManyDescText != null) {
                                                                id = R.id.tv_activity_card_type_01;
                                                                TextView activityCardType01Text = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                if (activityCardType01Text != null) {
                                                                    id = R.id.tv_activity_card_type_02;
                                                                    TextView activityCardType02Text = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                    if (activityCardType02Text != null) {
                                                                        id = R.id.tv_activity_cards_amount;
                                                                        TextView activityCardsAmountText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                        if (activityCardsAmountText != null) {
                                                                            id = R.id.tv_single_activity_card_buy;
                                                                            TextView singleActivityCardBuyText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                            if (singleActivityCardBuyText != null) {
                                                                                id = R.id.view_activity_card_buy;
                                                                                LinearLayout activityCardBuyLayout = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                if (activityCardBuyLayout != null) {
                                                                                    id = R.id.view_bottom_margin;
                                                                                    // No cast is needed because the field is typed View,
                                                                                    // so only a missing view_bottom_margin can fail
                                                                                    // here.
                                                                                    View bottomMarginView = ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                    if (bottomMarginView != null) {
                                                                                        id = R.id.view_single_activity_card_buy;
                                                                                        LinearLayout singleActivityCardBuyLayout = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                        if (singleActivityCardBuyLayout != null) {
                                                                                            // Reached only when all 18 lookups returned
                                                                                            // non-null. The top view is passed twice, once as
                                                                                            // root and once as the type layout, and its
                                                                                            // RelativeLayout cast has already run.
                                                                                            return new AdapterActivityCardBuyDataBinding((RelativeLayout) rootView, activityCardCloseIcon, activityCardLogoText, rainbowPieceColorIcon, handlerLayout, rainbowPieceLayout, activityCardHeadLayout, activityCardTypeLayout, activityCardAmountText, activityCardBuyText, activityCardBuyAmountText, activityCardDateText, activityCardManyDescText, activityCardType01Text, activityCardType02Text, activityCardsAmountText, singleActivityCardBuyText, activityCardBuyLayout, bottomMarginView, singleActivityCardBuyLayout);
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
        // Reached by falling out of the nesting at the first null. id holds that view's id, and
        // getResourceName turns it into the resource name used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return contract, so bind never returns null or a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
