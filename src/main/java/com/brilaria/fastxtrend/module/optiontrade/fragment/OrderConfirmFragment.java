/*
 * Shows a confirmation panel for one leverage order, built from the product, side, amount and stop
 * points passed in the argument bundle. It keeps the panel's prices live from socket quotes and
 * reacts to the create-order result. onCreateView reads the arguments into fields, attaches the
 * view-model observer, and then calls bindViews, which fills the labels and subscribes to quotes.
 * NettyEvent messages arrive through EventBus and update the price labels and any stop dialog held
 * in stopPriceDialog. The stop labels open that dialog through StopLossClickListener or
 * StopProfitClickListener, whose callbacks write results back into this fragment's package-private
 * state. handleOrderResult either shows the new order and removes the panel, or turns error codes
 * into dialogs.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.LanguageUtils;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.ConnectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.StopProfitLossDialog;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import netty.NettyEvent;
import app.funds.CardVerifyInfo;
import listener.ViewClickListener;

/**
 * product, orderType, stopProfit, stopLoss and stopPriceDialog are package-private because the
 * stop listeners and callbacks in this package read and replace them directly.
 */
public class OrderConfirmFragment extends BaseFragment {
    LeverageTradeProduct product;
    /**
     * The value 2 selects the getBuy() price, the ic_option_buy icon and the color_00be7c tint in
     * bindViews, and the buy-one quote in onEvent; any other value takes the sell-side
     * counterparts.
     */
    int orderType;

    /**
     * Kept as the string from the arguments: it is shown as the investment and parsed again
     * whenever the fee and total are computed.
     */
    private String amount;
    /**
     * A value of 0 is shown as a bare "--" by bindViews; any other value goes through the s2_155
     * template.
     */
    double stopProfit;
    double stopLoss;
    /**
     * These labels are held as fields, unlike the other views, because onEvent rewrites them after
     * bindViews has run.
     */
    private TextView floatingPrice;
    private TextView floatingPoint;
    private TextView buyOrSellPrice;
    OptionTradeViewModel viewModel;
    /**
     * Set by the stop-label listeners when they open a dialog; onEvent forwards each matching
     * quote to it while it is non-null.
     */
    StopProfitLossDialog stopPriceDialog;

    /**
     * The view model is scoped to this fragment, and the observer is scoped to the view lifecycle,
     * so responses stop reaching handleOrderResult once the view is destroyed.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        viewModel.getCreateOrderResult().observe(getViewLifecycleOwner(), response -> handleOrderResult(response));
    }

    /**
     * Relies on product, orderType, amount, stopProfit and stopLoss having been set first, which
     * onCreateView does before it calls this method.
     */
    private void bindViews(View view) {
        View leftLayout = view.findViewById(R.id.ll_left);
        View rightLayout = view.findViewById(R.id.ll_right);
        ImageView closeImage = view.findViewById(R.id.iv_close);
        TextView symbolNameText = view.findViewById(R.id.tv_product_name);
        floatingPrice = view.findViewById(R.id.tv_floating_price);
        floatingPoint = view.findViewById(R.id.tv_floating_point);
        TextView stopLossText = view.findViewById(R.id.tv_stop_loss);
        TextView stopProfitText = view.findViewById(R.id.tv_stop_profit);
        TextView investmentPriceText = view.findViewById(R.id.tv_investment_amount);
        TextView feeText = view.findViewById(R.id.tv_fee);
        TextView totalText = view.findViewById(R.id.tv_total_amount);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        TintLinearLayout confirmText = view.findViewById(R.id.ll_create_order);
        TextView buyOrder = view.findViewById(R.id.tv_bug_or_sell);
        buyOrSellPrice = view.findViewById(R.id.tv_buy_or_sell_price);

        // With a null product the labels keep their layout defaults, but the listeners below are
        // still attached.
        if (product != null) {
            floatingPrice.setText(product.getSell());
            floatingPoint.setText(product.getMp());
            symbolNameText.setText(product.getName());
            // A minus sign anywhere in getMp() colors both floating labels with color_FF4164;
            // otherwise both use color_00be7c.
            if (product.getMp().contains("-")) {
                floatingPoint.setTextColor(getResources().getColor(R.color.color_FF4164));
                floatingPrice.setTextColor(getResources().getColor(R.color.color_FF4164));
            } else {
                floatingPoint.setTextColor(getResources().getColor(R.color.color_00be7c));
                floatingPrice.setTextColor(getResources().getColor(R.color.color_00be7c));
            }
            // For example, a stopLoss of 15 becomes "15.0" through string concatenation before it
            // is placed in the s2_155 template.
            if (stopLoss == 0) stopLossText.setText("--");
            else{
                stopLossText.setText(getString(R.string.s2_155, stopLoss + ""));
            }
            if (stopProfit == 0) stopProfitText.setText("--");
            else{
                stopProfitText.setText(getString(R.string.s2_155, stopProfit + ""));
            }
            // The side text, icon, shown price and confirm-button tint all switch together on
            // orderType.
            if (orderType == 2) {
                buyOrder.setText(getString(R.string.s2_11));
                buyOrSellPrice.setText(product.getBuy());
                buyOrder.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_option_buy), null, null, null);
                confirmText.setBackgroundTintList(ContextCompat.getColorStateList(confirmText.getContext(), R.color.color_00be7c));
            } else {
                buyOrder.setText(getString(R.string.s2_12));
                buyOrder.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_option_sell), null, null, null);
                buyOrSellPrice.setText(product.getSell());
                confirmText.setBackgroundTintList(ContextCompat.getColorStateList(confirmText.getContext(), R.color.color_FF4164));
            }
            investmentPriceText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(amount));
            // The fee is the product's getSxf() rate times the amount. For example, a rate of
            // "0.001" and an amount of "500" give 0.5.
            String feeStr = NumberUtils.formatPlain(NumberUtils.parseDoubleOrZero(product.getSxf()) * NumberUtils.parseDoubleOrZero(amount));
            feeText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(feeStr));
            // The total re-parses the formatted fee string and adds it to the amount, so the
            // example gives 500.5 before localized formatting and the currency symbol are applied.
            totalText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(String.valueOf(NumberUtils.parseDoubleOrZero(amount) + NumberUtils.parseDoubleOrZero(feeStr))));
        }
        closeImage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // While the trade guide is at step 7, both close and cancel do nothing, which
                // keeps the panel on screen for the guide.
                if (OptionTradeGuide.currentStep == 7) {
                    return;
                }
                // Close and cancel behave the same way: each removes this fragment from the host
                // activity and records the same tracking event.
                getActivity().getSupportFragmentManager().beginTransaction().remove(OrderConfirmFragment.this).commit();
                EventTracker.track(getActivity(), "exit_table_leverage_trade");
            }
        });
        cancelText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (OptionTradeGuide.currentStep == 7) {
                    return;
                }
                getActivity().getSupportFragmentManager().beginTransaction().remove(OrderConfirmFragment.this).commit();
                EventTracker.track(getActivity(), "exit_table_leverage_trade");
            }
        });
        stopLossText.setOnClickListener(new StopLossClickListener(this, stopLossText, stopProfitText));
        stopProfitText.setOnClickListener(new StopProfitClickListener(this, stopLossText, stopProfitText));
        // A click listener makes a view clickable, so these empty handlers consume taps on the two
        // layouts instead of letting them reach whatever lies beneath.
        leftLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
        rightLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });

        // Requests quotes for this product. The "connect" branch of onEvent sends the same request
        // again when a "connect" message arrives.
        SocketManager.getInstance(getActivity()).sendOptional(product.getOptional4OptionTrade());

        ListUtils.adjustView(getActivity(), rightLayout);
    }

    /**
     * Assumes the host activity is an OptionTradeMainAct, because every branch casts getActivity()
     * to that type.
     */
    private void handleOrderResult(HttpResponse response) {
        ((OptionTradeMainAct) getActivity()).dismissLoading();
        if (response.isSuccess()) {
            // The success view is shown only when a LeverageTradeFragment is registered under the
            // tag "leverage"; otherwise this step is skipped and the rest still runs.
            Fragment orderListFragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
            if (orderListFragment instanceof LeverageTradeFragment) {
                // Builds a local order for display: the contract and amount come from this panel,
                // while the type and creation price come from the response data.
                OptionOrder2 order = new OptionOrder2();
                order.setContract(product.getContract());
                order.setAmount(amount);
                order.setBuyType(((OptionOrder2) response.getData()).getType());
                order.setCreatePrice(((OptionOrder2) response.getData()).getCreatePrice());

                ((LeverageTradeFragment) orderListFragment).createSuccView.setVisibility(View.VISIBLE);
                // The view grows from half size to full size over 200 ms. The pivot is an absolute
                // (0, 0), which is the view's top-left corner.
                Animation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0f, 0f);
                scaleAnimation.setDuration(200);
                ((LeverageTradeFragment) orderListFragment).createSuccView.startAnimation(scaleAnimation);
                ((LeverageTradeFragment) orderListFragment).createSuccView.bindOrder(order, true);
            }
            // tradeType 0 posts an OpenEvent, and any other value posts a ConnectEvent.
            if (((OptionTradeMainAct) getActivity()).tradeType == 0) {
                EventBus.getDefault().post(new OpenEvent());
            } else {
                EventBus.getDefault().post(new ConnectEvent());
            }
            MyApplication.getInstance().setBuyMoney(((OptionOrder2) response.getData()).getBuyMoney());
            // A commit runs asynchronously, so the fragment is still attached and getActivity()
            // still returns the host for the remaining steps of this method.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            EventBus.getDefault().post(new LeverageHoldEvent(true, null));
            EventBus.getDefault().post(new ResumeEvent());
            ((OptionTradeMainAct) getActivity()).submitBuyOrder(((OptionTradeMainAct) getActivity()).tradeType);

            // Guide steps 7 and 4 both advance the guide to step 8 after a successful order.
            if (OptionTradeGuide.currentStep == 7 || OptionTradeGuide.currentStep == 4) {
                OptionTradeGuide.showStep8((BaseActivity) getActivity(), (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
            }
            EventTracker.track(getActivity(), "open_table_leverage_trade");
            // When the response's push-message flag is set, a dialog is shown whose confirm action
            // opens the "pushSetting" path. Both buttons and the display itself are tracked.
            if (response.getData() != null && ((OptionOrder2) response.getData()).isPushMsgFlag()) {
                // The activity is captured here because the dialog callbacks run after this
                // fragment has been removed, when getActivity() on a detached fragment returns
                // null.
                Activity activity = getActivity();
                DialogHelper.INSTANCE.showConfirmDialog(activity, getString(R.string.s8_184), getString(R.string.s8_170), getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object entity) {
                        EventTracker.track(activity, "push_close_popup_open");
                        OpenActivityUtil.openPath(activity, "pushSetting");

                    }

                    @Override
                    public void onCancel() {
                        EventTracker.track(activity, "push_close_popup_cancel");

                    }
                });
                EventTracker.track(activity, "push_close_popup_show");

            }
        } else if (!ApiRequestHelper.handleErrorResult(getActivity(), response.getErrorCode(), response.getErrorInfo())) {
            // This branch is reached only when ApiRequestHelper.handleErrorResult returns false
            // for the error. Code 30026 shows a confirm dialog whose text and target depend on
            // tradeType.
            if ("30026".equals(response.getErrorCode())) {
                // With tradeType 0, confirming opens CashInNewAct; any other tradeType opens
                // AddSimulationAmountAct with the s2_238/s2_239 texts.
                if (((OptionTradeMainAct) getActivity()).tradeType == 0) {
                    DialogToastUtils.showNewStyleConfirmDialog(getActivity(), getString(R.string.s2_156), getString(R.string.s2_157), getString(R.string.s4_41), getString(R.string.s3_2), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object entity) {
                            // The panel is removed before the next screen opens, so it is gone
                            // when the user returns.
                            getActivity().getSupportFragmentManager().beginTransaction().remove(OrderConfirmFragment.this).commit();
                            CashInNewAct.start(getActivity(),CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT_FUND);
                            EventTracker.track(getActivity(), "deposit_low_equity_trade");
                        }

                        @Override
                        public void onCancel() {
                            EventTracker.track(getActivity(), "later_low_equity_trade");

                        }
                    }).show();
                } else {
                    DialogToastUtils.showNewStyleConfirmDialog(getActivity(), getString(R.string.s2_238), getString(R.string.s2_239), getString(R.string.s4_41), getString(R.string.s2_237), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object entity) {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(OrderConfirmFragment.this).commit();
                            AddSimulationAmountAct.start(getActivity());
                            EventTracker.track(getActivity(), "topup_underfunded_dialog_demo_leverage");
                        }

                        @Override
                        public void onCancel() {
                            EventTracker.track(getActivity(), "later_low_equity_demo_trade");

                        }
                    }).show();
                }
            } else if ("10071".equals(response.getErrorCode())) {
                // For code 10071, the server's error text is shown, and confirming opens the
                // online chat.
                DialogToastUtils.showAuthGuideDialogSimple(getActivity(), response.getErrorInfo(), getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object entity) {
                        EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("31000".equals(response.getErrorCode()) || "31001".equals(response.getErrorCode()) || "31002".equals(response.getErrorCode()) || "31003".equals(response.getErrorCode())) {
                // Codes 31000 through 31003 share one dialog, and its confirm button picks the
                // screen to open by the same code.
                DialogToastUtils.showAuthGuideDialogSimple(getActivity(), response.getErrorInfo(), getString(R.string.s5_73), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object entity) {
                        // The mapping is: 31000 opens FVPorFirstAct, 31001 opens
                        // FvProfileReviewAct with STATUS_2, 31002 opens FVPoiFirstAct, and 31003
                        // opens FvProfileReviewAct with STATUS_1.
                        if ("31000".equals(response.getErrorCode())) {
                            FVPorFirstAct.start(getActivity());
                        } else if ("31001".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(getActivity(), CardVerifyInfo.STATUS_2);
                        } else if ("31002".equals(response.getErrorCode())) {
                            FVPoiFirstAct.start(getActivity());
                        } else if ("31003".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(getActivity(), CardVerifyInfo.STATUS_1);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("50054".equals(response.getErrorCode())) {
                // For code 50054, the show, support and later actions are each tracked separately.
                // Any code not listed here falls through to showError with the server text.
                EventTracker.track(getContext(), "trade_id_limit_popup_show");
                DialogToastUtils.showAuthGuideDialog(getActivity(), response.getErrorInfo(), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object entity) {
                        EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                        EventTracker.track(getContext(), "trade_id_limit_popup_spt");
                    }

                    @Override
                    public void onCancel() {
                        EventTracker.track(getContext(), "trade_id_limit_popup_later");
                    }
                }).show();
            } else
                showError(response.getErrorInfo());
        }
    }

    /**
     * Expects the keys "leverageTradeProduct", "type", "amount", "stopProfit" and "stopLoss",
     * which onCreateView reads without a null check on the bundle itself.
     */
    public static OrderConfirmFragment newInstance(Bundle bundle) {
        OrderConfirmFragment fragment = new OrderConfirmFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater comes from the container's context, so the container must be non-null when
        // this fragment is added.
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view = layoutInflater.inflate(R.layout.frag_leverage_order_confirm, container, false);
        // The guard prevents a second registration when the view is recreated, because
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // "type" is unboxed to an int and must be present. "stopProfit" and "stopLoss" come as the
        // formatted point strings the amount panel puts in; "amount" is a String and may be absent.
        Bundle argument = getArguments();
        product = (LeverageTradeProduct) argument.get("leverageTradeProduct");
        orderType = (int) argument.get("type");
        amount = (String) argument.get("amount");
        stopProfit = NumberUtils.parseDoubleOrZero((String) argument.get("stopProfit"));
        stopLoss = NumberUtils.parseDoubleOrZero((String) argument.get("stopLoss"));
        initViewModel();
        bindViews(view);
        return view;
    }


    /**
     * The try/catch keeps any exception thrown during unregistering from escaping the destroy
     * callback; the exception is printed instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * greenrobot EventBus calls onEvent on the posting thread, which is why all view work is moved
     * onto the UI thread.
     */
    public void onEvent(final NettyEvent event) {
        if (product == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event == null) {
                    return;
                }
                NettyResponse<Optional> response = event.getResponse();
                if (response == null) {
                    return;
                }
                // A "connect" message re-sends the quote subscription. The extra-time and
                // heartbeat types are ignored, and only "qp" messages update the panel.
                if ("connect".equals(response.getType())) {

                    SocketManager.getInstance(getActivity()).sendOptional(product.getOptional4OptionTrade());

                } else if ("TYPE_NORES_EXTRATIME".equals(response.getType()) || "RECIVE_HEART".equals(response.getType())) {


                } else if ("qp".equals(response.getType())) {

                    Optional optional = response.getData();
                    if (optional == null) {
                        return;
                    }

                    // The product is checked again inside the runnable because a stop callback can
                    // replace it with the shared selected product between posting and running.
                    if (product == null ||
                            product.getExcode() == null || product.getQuotationCode() == null) {
                        return;
                    }

                    // A quote applies only when its type equals the product's exchange code and
                    // its product code equals the product's quotation code.
                    if (product.getExcode().equals(optional.getType()) &&
                            product.getQuotationCode().equals(optional.getProductCode())) {

                        // Both price labels follow the order side. orderType 2 shows the buy-one
                        // price, and any other value shows the sell-one price.
                        if (orderType == 2) {
                            floatingPrice.setText(optional.getBuyone());
                            buyOrSellPrice.setText(optional.getBuyone());
                        } else {
                            floatingPrice.setText(optional.getSellone());
                            buyOrSellPrice.setText(optional.getSellone());
                        }
                        floatingPoint.setText(optional.getMp());
                        // An open stop dialog receives all three quote values so that it can
                        // recompute its rates against the live price.
                        if (stopPriceDialog != null) {
                            stopPriceDialog.refreshProfitRate(optional.getBuyone(), optional.getSellone(), optional.getMp());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app language is reapplied to the activity's base context each time the panel
        // resumes.
        LanguageUtils.updateLanguage(getActivity().getBaseContext());
    }
}
