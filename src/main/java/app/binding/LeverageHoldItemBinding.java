/*
 * Gives typed, non-null access to the child views of the leverage_hold_item layout, so code that
 * fills the item writes to fields instead of searching the tree. inflate creates the tree from
 * that layout and passes its top view to bind. bind looks up thirty-six child ids one after
 * another and stops at the first one that is absent, throwing an exception that names its
 * resource. Only when every lookup succeeds does bind call the private constructor, passing the
 * views in its parameter order, so every public field is final and set exactly once. getRoot
 * returns the LinearLayout at the top of the item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class LeverageHoldItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout in the constructor call, so a layout whose top
     * view is not a LinearLayout fails with ClassCastException even after all thirty-six lookups
     * succeed.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Bound to iv_arrow, the first id bind checks, so a layout lacking it reports iv_arrow no
     * matter which other views are also missing.
     */
    @NonNull
    public final ImageView arrowImage;

    /**
     * Bound to iv_card_type, the second lookup in bind.
     */
    @NonNull
    public final ImageView cardTypeImage;

    /**
     * Bound to iv_stop_loss_edit. It and stopProfitEditImage are both ImageView, so only their
     * position in the constructor call decides which field gets which view.
     */
    @NonNull
    public final ImageView stopLossEditImage;

    /**
     * Bound to iv_stop_profit_edit, looked up right after iv_stop_loss_edit.
     */
    @NonNull
    public final ImageView stopProfitEditImage;

    /**
     * Bound to iv_type. It is not tied to typeText, which holds the separate id tv_type.
     */
    @NonNull
    public final ImageView typeImage;

    /**
     * Bound to ll_bottom, the first of the six layout containers bind looks up.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Bound to ll_close, the only field typed TintLinearLayout. If the layout declares a plain
     * LinearLayout at that id, the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TintLinearLayout closeLayout;

    /**
     * Bound to ll_order_details.
     */
    @NonNull
    public final LinearLayout orderDetailsLayout;

    /**
     * Bound to ll_overnight. It is separate from the overnightDayText and overnightFeeText views,
     * which have their own ids.
     */
    @NonNull
    public final LinearLayout overnightLayout;

    /**
     * Bound to ll_top_left.
     */
    @NonNull
    public final LinearLayout topLeftLayout;

    /**
     * Bound to rl_stop_loss_or_stop_profit. Despite the id prefix, it is looked up and stored as a
     * LinearLayout, so the view at that id must be a LinearLayout or one of its subclasses.
     */
    @NonNull
    public final LinearLayout stopLossOrProfitLayout;

    /**
     * Bound to tv_create_order_time, the first of the twenty-five text lookups.
     */
    @NonNull
    public final TextView createOrderTimeText;

    /**
     * Bound to tv_create_price. It is one of four fields typed AppTextView, with currentPriceText,
     * profitAndLossText and typeText; a plain TextView at any of those ids makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppTextView createPriceText;

    /**
     * Bound to tv_current_price, also typed AppTextView.
     */
    @NonNull
    public final AppTextView currentPriceText;

    /**
     * Bound to tv_fee. overnightFeeText has its own id and is a separate view.
     */
    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView floatingText;

    /**
     * Bound to tv_investment.
     */
    @NonNull
    public final TextView investmentText;

    /**
     * Bound to tv_leverage.
     */
    @NonNull
    public final TextView leverageText;

    /**
     * Bound to tv_lots. lotsLabelText holds tv_lots_text, an id that differs only by its suffix.
     */
    @NonNull
    public final TextView lotsText;

    /**
     * Bound to tv_lots_credit, while lotsCreditLabelText holds tv_lots_credit_text.
     */
    @NonNull
    public final TextView lotsCreditText;

    /**
     * Bound to tv_lots_credit_text, which reaches the constructor as the parameter
     * tvLotsCreditTextText.
     */
    @NonNull
    public final TextView lotsCreditLabelText;

    /**
     * Bound to tv_lots_text, which reaches the constructor as tvLotsTextText.
     */
    @NonNull
    public final TextView lotsLabelText;

    @NonNull
    public final TextView nameText;

    /**
     * Bound to tv_order_number.
     */
    @NonNull
    public final TextView orderNumberText;

    @NonNull
    public final TextView overnightDayText;

    /**
     * Bound to tv_overnight_fee. overnightFeeLabelText below holds tv_overnight_fee_text.
     */
    @NonNull
    public final TextView overnightFeeText;

    /**
     * Bound to tv_overnight_fee_text, which reaches the constructor as tvOvernightFeeTextText.
     */
    @NonNull
    public final TextView overnightFeeLabelText;

    @NonNull
    public final TextView pointValueText;

    /**
     * Bound to the id tv_rofit_and_loss as it is spelled in the resources, so searching for the
     * field name will not find its id. It is typed AppTextView.
     */
    @NonNull
    public final AppTextView profitAndLossText;

    /**
     * Bound to tv_show_prompt_banner.
     */
    @NonNull
    public final TextView showPromptBannerText;

    /**
     * Bound to tv_stop_loss_price. stopLossLabelText below holds tv_stop_loss_text.
     */
    @NonNull
    public final TextView stopLossPriceText;

    /**
     * Bound to tv_stop_loss_text, which reaches the constructor as tvStopLossTextText.
     */
    @NonNull
    public final TextView stopLossLabelText;

    /**
     * Bound to tv_stop_profit_price. stopProfitLabelText below holds tv_stop_profit_text.
     */
    @NonNull
    public final TextView stopProfitPriceText;

    /**
     * Bound to tv_stop_profit_text, which reaches the constructor as tvStopProfitTextText.
     */
    @NonNull
    public final TextView stopProfitLabelText;

    /**
     * Bound to tv_type and typed AppTextView. It is separate from typeImage, which holds iv_type.
     */
    @NonNull
    public final AppTextView typeText;

    /**
     * Bound to tv_volume, the last id bind checks, so it is only looked up when all thirty-five
     * earlier lookups succeeded.
     */
    @NonNull
    public final TextView volumeText;

    /**
     * Takes the root plus thirty-six views in exactly the order bind passes them. Many parameters
     * share the type TextView, so swapping two arguments still compiles but ties a field to the
     * wrong view. Being private, this is reached only through bind or inflate.
     */
    private LeverageHoldItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowImage,
            @NonNull ImageView ivCardTypeImage, @NonNull ImageView ivStopLossEditImage,
            @NonNull ImageView ivStopProfitEditImage, @NonNull ImageView ivType,
            @NonNull LinearLayout llBottomLayout, @NonNull TintLinearLayout llCloseLayout,
            @NonNull LinearLayout llOrderDetailsLayout, @NonNull LinearLayout llOvernightLayout,
            @NonNull LinearLayout llTopLeftLayout, @NonNull LinearLayout rlStopLossOrStopProfitLayout,
            @NonNull TextView tvCreateOrderTimeText, @NonNull AppTextView tvCreatePriceText,
            @NonNull AppTextView tvCurrentPriceText, @NonNull TextView tvFeeText,
            @NonNull TextView tvFloatingText, @NonNull TextView tvInvestmentText,
            @NonNull TextView tvLeverageText, @NonNull TextView tvLotsText,
            @NonNull TextView tvLotsCreditText, @NonNull TextView tvLotsCreditTextText,
            @NonNull TextView tvLotsTextText, @NonNull TextView tvNameText,
            @NonNull TextView tvOrderNumberText, @NonNull TextView tvOvernightDayText,
            @NonNull TextView tvOvernightFeeText, @NonNull TextView tvOvernightFeeTextText,
            @NonNull TextView tvPointValueText, @NonNull AppTextView tvRofitAndLossText,
            @NonNull TextView tvShowPromptBannerText, @NonNull TextView tvStopLossPriceText,
            @NonNull TextView tvStopLossTextText, @NonNull TextView tvStopProfitPriceText,
            @NonNull TextView tvStopProfitTextText, @NonNull AppTextView tvTypeText,
            @NonNull TextView tvVolumeText) {
        // Each parameter is stored as given. Several parameter names differ from their fields, so
        // the pairing is by this list, not by matching names.
        root = rootView;
        arrowImage = ivArrowImage;
        cardTypeImage = ivCardTypeImage;
        stopLossEditImage = ivStopLossEditImage;
        stopProfitEditImage = ivStopProfitEditImage;
        typeImage = ivType;
        bottomLayout = llBottomLayout;
        closeLayout = llCloseLayout;
        orderDetailsLayout = llOrderDetailsLayout;
        overnightLayout = llOvernightLayout;
        topLeftLayout = llTopLeftLayout;
        stopLossOrProfitLayout = rlStopLossOrStopProfitLayout;
        createOrderTimeText = tvCreateOrderTimeText;
        createPriceText = tvCreatePriceText;
        currentPriceText = tvCurrentPriceText;
        feeText = tvFeeText;
        floatingText = tvFloatingText;
        investmentText = tvInvestmentText;
        leverageText = tvLeverageText;
        lotsText = tvLotsText;
        lotsCreditText = tvLotsCreditText;
        lotsCreditLabelText = tvLotsCreditTextText;
        lotsLabelText = tvLotsTextText;
        nameText = tvNameText;
        orderNumberText = tvOrderNumberText;
        overnightDayText = tvOvernightDayText;
        overnightFeeText = tvOvernightFeeText;
        overnightFeeLabelText = tvOvernightFeeTextText;
        pointValueText = tvPointValueText;
        profitAndLossText = tvRofitAndLossText;
        showPromptBannerText = tvShowPromptBannerText;
        stopLossPriceText = tvStopLossPriceText;
        stopLossLabelText = tvStopLossTextText;
        stopProfitPriceText = tvStopProfitPriceText;
        stopProfitLabelText = tvStopProfitTextText;
        typeText = tvTypeText;
        volumeText = tvVolumeText;
    }

    /**
     * Narrows the View declared by ViewBinding to LinearLayout, so callers can use layout methods
     * on the item root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Accepts any tree already built from this layout, not only one made by inflate, so an
     * existing item view can be bound again.
     */
    @NonNull
    public static LeverageHoldItemBinding bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int id;
        // id always holds the view being looked up, so on failure it names the culprit. For
        // example, if tv_fee is missing, the fourteen lookups before it succeed, id is left at
        // R.id.tv_fee, the remaining twenty-one lookups are skipped, and the message names tv_fee.
        id = R.id.iv_arrow;
        // findChildViewById returns null when the id is absent instead of throwing, and each
        // nested if relies on that null to stop the chain.
        ImageView arrowImage = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
        if (arrowImage != null) {
            id = R.id.iv_card_type;
            ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, R.id.iv_card_type);
            if (cardTypeImage != null) {
                id = R.id.iv_stop_loss_edit;
                ImageView stopLossEditImage = ViewBindings.findChildViewById(rootView, R.id.iv_stop_loss_edit);
                if (stopLossEditImage != null) {
                    id = R.id.iv_stop_profit_edit;
                    ImageView stopProfitEditImage = ViewBindings.findChildViewById(rootView, R.id.iv_stop_profit_edit);
                    if (stopProfitEditImage != null) {
                        id = R.id.iv_type;
                        ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.iv_type);
                        if (ivType != null) {
                            id = R.id.ll_bottom;
                            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
                            if (bottomLayout != null) {
                                id = R.id.ll_close;
                                // The result is assigned to a TintLinearLayout, so the cast inside
                                // the generic lookup is checked here; a view of another class
                                // throws instead of returning null.
                                final TintLinearLayout closeLayout = ViewBindings.findChildViewById(rootView, R.id.ll_close);
                                if (closeLayout != null) {
                                    id = R.id.ll_order_details;
                                    final LinearLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, R.id.ll_order_details);
                                    if (orderDetailsLayout != null) {
                                        id = R.id.ll_overnight;
                                        final LinearLayout overnightLayout = ViewBindings.findChildViewById(rootView, R.id.ll_overnight);
                                        if (overnightLayout != null) {
                                            id = R.id.ll_top_left;
                                            final LinearLayout topLeftLayout = ViewBindings.findChildViewById(rootView, R.id.ll_top_left);
                                            if (topLeftLayout != null) {
                                                id = R.id.rl_stop_loss_or_stop_profit;
                                                // Held as a LinearLayout even though the id begins
                                                // with rl; the assignment type is what the layout
                                                // has to satisfy.
                                                final LinearLayout rlStopLossOrStopProfitLayout = ViewBindings.findChildViewById(rootView, R.id.rl_stop_loss_or_stop_profit);
                                                if (rlStopLossOrStopProfitLayout != null) {
                                                    id = R.id.tv_create_order_time;
                                                    TextView tvCreateOrderTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_create_order_time);
                                                    if (tvCreateOrderTimeText != null) {
                                                        id = R.id.tv_create_price;
                                                        // The first AppTextView lookup. As with ll_close,
                                                        // the generic result is cast at this assignment, so
                                                        // a plain TextView here fails with
                                                        // ClassCastException, not with the missing-view
                                                        // exception.
                                                        AppTextView tvCreatePriceText = ViewBindings.findChildViewById(rootView, R.id.tv_create_price);
                                                        if (tvCreatePriceText != null) {
                                                            id = R.id.tv_current_price;
                                                            AppTextView tvCurrentPriceText = ViewBindings.findChildViewById(rootView, R.id.tv_current_price);
                                                            if (tvCurrentPriceText != null) {
                                                                id = R.id.tv_fee;
                                                                TextView tvFeeText = ViewBindings.findChildViewById(rootView, R.id.tv_fee);
                                                                if (tvFeeText != null) {
                                                                    id = R.id.tv_floating;
                                                                    TextView tvFloatingText = ViewBindings.findChildViewById(rootView, R.id.tv_floating);
                                                                    if (tvFloatingText != null) {
                                                                        id = R.id.tv_investment;
                                                                        TextView tvInvestmentText = ViewBindings.findChildViewById(rootView, R.id.tv_investment);
                                                                        if (tvInvestmentText != null) {
                                                                            id = R.id.tv_leverage;
                                                                            TextView tvLeverageText = ViewBindings.findChildViewById(rootView, R.id.tv_leverage);
                                                                            if (tvLeverageText != null) {
                                                                                id = R.id.tv_lots;
                                                                                TextView tvLotsText = ViewBindings.findChildViewById(rootView, R.id.tv_lots);
                                                                                if (tvLotsText != null) {
                                                                                    id = R.id.tv_lots_credit;
                                                                                    TextView tvLotsCreditText = ViewBindings.findChildViewById(rootView, R.id.tv_lots_credit);
                                                                                    if (tvLotsCreditText != null) {
                                                                                        id = R.id.tv_lots_credit_text;
                                                                                        TextView tvLotsCreditTextText = ViewBindings.findChildViewById(rootView, R.id.tv_lots_credit_text);
                                                                                        if (tvLotsCreditTextText != null) {
                                                                                            id = R.id.tv_lots_text;
                                                                                            TextView tvLotsTextText = ViewBindings.findChildViewById(rootView, R.id.tv_lots_text);
                                                                                            if (tvLotsTextText != null) {
                                                                                                id = R.id.tv_name;
                                                                                                TextView tvNameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                                                                if (tvNameText != null) {
                                                                                                    id = R.id.tv_order_number;
                                                                                                    TextView tvOrderNumberText = ViewBindings.findChildViewById(rootView, R.id.tv_order_number);
                                                                                                    if (tvOrderNumberText != null) {
                                                                                                        id = R.id.tv_overnight_day;
                                                                                                        TextView tvOvernightDayText = ViewBindings.findChildViewById(rootView, R.id.tv_overnight_day);
                                                                                                        if (tvOvernightDayText != null) {
                                                                                                            id = R.id.tv_overnight_fee;
                                                                                                            TextView tvOvernightFeeText = ViewBindings.findChildViewById(rootView, R.id.tv_overnight_fee);
                                                                                                            if (tvOvernightFeeText != null) {
                                                                                                                id = R.id.tv_overnight_fee_text;
                                                                                                                TextView tvOvernightFeeTextText = ViewBindings.findChildViewById(rootView, R.id.tv_overnight_fee_text);
                                                                                                                if (tvOvernightFeeTextText != null) {
                                                                                                                    id = R.id.tv_point_value;
                                                                                                                    TextView tvPointValueText = ViewBindings.findChildViewById(rootView, R.id.tv_point_value);
                                                                                                                    if (tvPointValueText != null) {
                                                                                                                        id = R.id.tv_rofit_and_loss;
                                                                                                                        // The resource id is spelled tv_rofit_and_loss;
                                                                                                                        // renaming it in the layout without changing this
                                                                                                                        // line leaves the constant unresolved.
                                                                                                                        AppTextView tvRofitAndLossText = ViewBindings.findChildViewById(rootView, R.id.tv_rofit_and_loss);
                                                                                                                        if (tvRofitAndLossText != null) {
                                                                                                                            id = R.id.tv_show_prompt_banner;
                                                                                                                            TextView tvShowPromptBannerText = ViewBindings.findChildViewById(rootView, R.id.tv_show_prompt_banner);
                                                                                                                            if (tvShowPromptBannerText != null) {
                                                                                                                                id = R.id.tv_stop_loss_price;
                                                                                                                                TextView tvStopLossPriceText = ViewBindings.findChildViewById(rootView, R.id.tv_stop_loss_price);
                                                                                                                                if (tvStopLossPriceText != null) {
                                                                                                                                    id = R.id.tv_stop_loss_text;
                                                                                                                                    TextView tvStopLossTextText = ViewBindings.findChildViewById(rootView, R.id.tv_stop_loss_text);
                                                                                                                                    if (tvStopLossTextText != null) {
                                                                                                                                        id = R.id.tv_stop_profit_price;
                                                                                                                                        TextView tvStopProfitPriceText = ViewBindings.findChildViewById(rootView, R.id.tv_stop_profit_price);
                                                                                                                                        if (tvStopProfitPriceText != null) {
                                                                                                                                            id = R.id.tv_stop_profit_text;
                                                                                                                                            TextView tvStopProfitTextText = ViewBindings.findChildViewById(rootView, R.id.tv_stop_profit_text);
                                                                                                                                            if (tvStopProfitTextText != null) {
                                                                                                                                                id = R.id.tv_type;
                                                                                                                                                AppTextView tvTypeText = ViewBindings.findChildViewById(rootView, R.id.tv_type);
                                                                                                                                                if (tvTypeText != null) {
                                                                                                                                                    id = R.id.tv_volume;
                                                                                                                                                    TextView tvVolumeText = ViewBindings.findChildViewById(rootView, R.id.tv_volume);
                                                                                                                                                    if (tvVolumeText != null) {
                                                                                                                                                        // The argument order must match the constructor's
                                                                                                                                                        // parameter order position by position. The cast of
                                                                                                                                                        // rootView happens only here, after all thirty-six
                                                                                                                                                        // lookups succeed.
                                                                                                                                                        return new LeverageHoldItemBinding((LinearLayout) rootView, arrowImage, cardTypeImage, stopLossEditImage, stopProfitEditImage, ivType, bottomLayout, closeLayout, orderDetailsLayout, overnightLayout, topLeftLayout, rlStopLossOrStopProfitLayout, tvCreateOrderTimeText, tvCreatePriceText, tvCurrentPriceText, tvFeeText, tvFloatingText, tvInvestmentText, tvLeverageText, tvLotsText, tvLotsCreditText, tvLotsCreditTextText, tvLotsTextText, tvNameText, tvOrderNumberText, tvOvernightDayText, tvOvernightFeeText, tvOvernightFeeTextText, tvPointValueText, tvRofitAndLossText, tvShowPromptBannerText, tvStopLossPriceText, tvStopLossTextText, tvStopProfitPriceText, tvStopProfitTextText, tvTypeText, tvVolumeText);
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
        // Reached only when a lookup returned null. getResourceName expands the int id into its
        // full resource name, and the unchecked NullPointerException needs no throws clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LeverageHoldItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the call returns the item's own top view, which
        // bind needs; attaching here would return the parent instead. Passing parent still gives
        // the item layout params from it.
        View root = inflater.inflate(R.layout.leverage_hold_item, parent, false);
        // When attachToParent is true, parent must not be null, or this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated top view, so inflating and binding always work on the
        // same tree.
        return bind(root);
    }

    @NonNull
    public static LeverageHoldItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }
}
