package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGift;
import com.brilaria.fastxtrend.module.funds.util.InsufficientBalanceDialog;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.CurrencyRate;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.ResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView2;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV4;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import status.ReviewStatus;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;

public class LeverageOrderFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Held as OptionTradeMainAct but also used as OptionTradeMainEChatAct in the error path, so
     * both types' fields (accountType, optionTradeEventBus) are read from this one reference.
     */
    private OptionTradeMainAct tradeActivity;

    public TextView confirmButton;
    public EditText contractQuantityInput;

    private String productCode;
    private double lowPrice=0;

    private double depositAmount = 0;

    public LeverageTradeProduct product;
    private UserInfo userInfo;

    private List<String> leverageOptions = new ArrayList<>();

    private EditText stopProfitInput;
    private EditText stopLossInput;
    private double buyLossInput = 0d;
    private double buyTpMax = 0.00;
    private double buyTpPoints = 0.00;
    private double buySlPoints = 0.00;
    private double buySlPointsWide = 0.00;

    private double bidPrice = 0;
    private double bidSize = 0;
    private double askSize = 0;

    private ScrollView scrollView;
    private View panelView;
    private View headerView, bottomAnchorView, emptyView;
    private CustomGiftPackLinearLayout buyGiftPack;
    private CustomGiftPackLinearLayout bottomPanel;
    private CustomGiftPackLinearLayout middlePanel;

    private View buyPanel;

    private AmountKeyboardViewV4 sellKeyboard;
    private AmountKeyboardViewV4 amountKeyboard;
    private AmountKeyboardViewV4 modifyKeyboard;

    private Switch stopProfitSwitch;
    private TextView priceEditingView;
    private TextView priceEditedView;

    private Switch stopLossSwitch;
    private TextView costText;
    private TextView titleText;
    private TextView balanceText;
    private TextView askPriceText;                      // 最新价（买）
    private TextView sellPriceText;                     // 最新价（卖）
    private TextView priceText;                         // 可用资金
    private TextView commissionText;                           // 手续费
    private TextView expiryText;
    private TextView feeText;
    private TextView marginText;
    private TextView checkHintText;

    private ImageView contractReduceIcon;
    private ImageView buyArrow;
    private ImageView sellArrow;
    private ImageView stopProfitAddIcon;

    private ImageView closeIcon;
    private ImageView buyCloseIcon;
    private ImageView sellCloseIcon;
    private ImageView cancelIcon;

    private LeverageYKSelectView2 ykSelectView;

    private View buyTab;

    private View buyLayout;

    private View dismissOverlay;

    private TextView accountTypeText;
    private TextView buyText;
    private TextView sellText;

    private TextView limitText;
    private TextView anchorTextView;
    private ImageView buyArrow2;

    private ImageView infoIcon;
    private TextView infoText;



    private ImageView helpIcon;
    private TextView deliveryText;

    private ImageView refreshIcon;
    private TextView openInterestText;

    private ImageView accountTipsIcon;




    /**
     * 当前的tradeID
     */
    public String currentTradeId;

    private ArrayList<Map<String, String>> orderList;
    private ArrayList<Map<String, String>> optionDataList;

    /**
     * Field names do not follow the layout ids. For example, dismissOverlay is ll_right,
     * balanceText is tv_contact_volume_error, and openInterestText is the stop-profit title. Go by
     * the id when changing a view. This must run before any handler that touches the switches,
     * because those fields are null until then.
     */
    private void bindViews(View view){
        buyPanel = view.findViewById(R.id.ll_left);
        dismissOverlay = view.findViewById(R.id.ll_right);
        buyGiftPack = view.findViewById(R.id.ll_top_keyboard);
        amountKeyboard = view.findViewById(R.id.top_keyboard_view);
        buyCloseIcon = view.findViewById(R.id.iv_top_keyboard_close);
        middlePanel = view.findViewById(R.id.ll_stop_profit_keyboard);
        sellKeyboard = view.findViewById(R.id.stop_profit_keyboard_view);
        sellCloseIcon = view.findViewById(R.id.iv_stop_profit_keyboard_close);
        bottomPanel = view.findViewById(R.id.ll_stop_loss_keyboard);
        modifyKeyboard = view.findViewById(R.id.stop_loss_keyboard_view);
        cancelIcon = view.findViewById(R.id.iv_stop_loss_keyboard_close);

        scrollView = view.findViewById(R.id.scrollview);
        ykSelectView = view.findViewById(R.id.ykSelectView);
        titleText = view.findViewById(R.id.tv_title);
        accountTypeText = view.findViewById(R.id.tv_account_type);
        accountTipsIcon = view.findViewById(R.id.iv_account_type_tips);
        priceText = view.findViewById(R.id.tv_free_margin);
        closeIcon = view.findViewById(R.id.iv_close);
        checkHintText = view.findViewById(R.id.tv_top_deposit);
        anchorTextView = view.findViewById(R.id.tv_contact_volume);
        contractReduceIcon = view.findViewById(R.id.iv_contact_volume_reduce);
        contractQuantityInput = view.findViewById(R.id.et_contract_quantity);
        buyArrow = view.findViewById(R.id.iv_contact_volume_add);
        marginText = view.findViewById(R.id.tv_min_unit);
        balanceText = view.findViewById(R.id.tv_contact_volume_error);
        feeText = view.findViewById(R.id.tv_leverage_text);
        expiryText = view.findViewById(R.id.tv_lever);
        costText = view.findViewById(R.id.tv_need_margin);
        commissionText = view.findViewById(R.id.tv_commission);
        openInterestText = view.findViewById(R.id.tv_stop_profit_title);
        stopProfitSwitch = view.findViewById(R.id.switch_stop_profit);
        panelView = view.findViewById(R.id.ll_stop_profit);
        refreshIcon = view.findViewById(R.id.iv_stop_profit_reduce);
        stopProfitInput = view.findViewById(R.id.et_stop_profit);
        stopProfitAddIcon = view.findViewById(R.id.iv_stop_profit_add);
        priceEditedView = view.findViewById(R.id.tv_stop_profit_desc);
        priceEditingView = view.findViewById(R.id.tv_stop_profit_error);
        limitText = view.findViewById(R.id.tv_stop_loss_title);
        stopLossSwitch = view.findViewById(R.id.switch_stop_loss);
        emptyView = view.findViewById(R.id.ll_stop_loss);
        helpIcon = view.findViewById(R.id.iv_stop_loss_reduce);
        stopLossInput = view.findViewById(R.id.et_stop_loss);
        infoIcon = view.findViewById(R.id.iv_stop_loss_add);
        infoText = view.findViewById(R.id.tv_stop_loss_desc);
        deliveryText = view.findViewById(R.id.tv_stop_loss_error);
        headerView = view.findViewById(R.id.view_stop_profit);
        bottomAnchorView = view.findViewById(R.id.view_stop_loss);
        buyLayout = view.findViewById(R.id.rl_leverage_buy);
        buyText = view.findViewById(R.id.tv_buy);
        askPriceText = view.findViewById(R.id.tv_price_buy);
        buyArrow2 = view.findViewById(R.id.iv_select_buy);
        buyTab = view.findViewById(R.id.rl_leverage_sell);
        sellText = view.findViewById(R.id.tv_sell);
        sellPriceText = view.findViewById(R.id.tv_price_sell);
        sellArrow = view.findViewById(R.id.iv_select_sell);
        confirmButton = view.findViewById(R.id.tv_create_order);
    }


    /**
     * Stores the CurrencyRate payload as currentTradeId and enables both stop switches. When the
     * response or its data is null, nothing changes and the switches keep their earlier state. Any
     * payload that is not a CurrencyRate fails at the cast.
     */
    private void onTradeIdLoaded(HttpResponse response) {
        if (response != null && response.getData() != null) {
            currentTradeId = ((CurrencyRate) response.getData()).getCurrencyRate();
            stopProfitSwitch.setEnabled(true);
            stopLossSwitch.setEnabled(true);
        }
    }

    /**
     * Handles the result of opening a leverage order. The response must be non-null because it is
     * read without a check. The loading indicator is dismissed first so that it closes on the
     * success path and on every error path.
     */
    private void handleOpenOrderResult(final HttpResponse response) {
        tradeActivity.dismissLoading();
        // Success needs both the flag and a payload. A success flag with null data falls through
        // to the error branch, which then works from the response's error code.
        if (response.isSuccess() && response.getData() != null) {
            OptionOrder2 createOrderData = (OptionOrder2) response.getData();
            // 开仓成功后显示成功view
            Fragment fragment = tradeActivity.getSupportFragmentManager().q0("leverage");
            // The instanceof check also covers a missing fragment (null), in which case no success
            // view is shown.
            if (fragment instanceof LeverageTradeFragment) {
                // The order copy takes its contract from this fragment's product. Its remaining
                // fields come from the server reply, and the create price is passed through the
                // stop-profit price field.
                OptionOrder2 leverageOrder = new OptionOrder2();
                leverageOrder.setContract(product.getContract());
                leverageOrder.setContactVolume(createOrderData.getContactVolume());
                leverageOrder.setUnit(createOrderData.getUnit());
                leverageOrder.setLots(createOrderData.getLots());
                leverageOrder.setStopProfitPrice(createOrderData.getCreatePrice());
                leverageOrder.setBuyType(createOrderData.getType());
                leverageOrder.setCreateType(createOrderData.getCreateType());
                LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                watchTrade.createSuccView.setVisibility(View.VISIBLE);
                // Grows the success view from half size to full size around its top-left corner
                // (absolute pivot 0, 0) over 200 ms.
                Animation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
                scaleAnimation.setDuration(200);
                watchTrade.createSuccView.startAnimation(scaleAnimation);
                watchTrade.createSuccView.setData(leverageOrder, true);
            }

            // The buy money from the reply is stored on the application instance before the views
            // are refreshed.
            MyApplication.getInstance().setBuyMoney(createOrderData.getBuyMoney());
            // 首次交易-判断是真实还是模拟
            if (createOrderData.getIsTest() == 9 || createOrderData.getIsTest() == 0) {
                tradeActivity.fingerGuideShown = false;
            }

            tradeActivity.getSupportFragmentManager().r().B(this).r();

            // 开仓成功后刷新持仓界面
            EventBus.getDefault().n(new LeverageHoldEvent(true, null));
            EventBus.getDefault().n(new ResumeEvent());
            tradeActivity.submitBuyOrder(tradeActivity.accountType);
            // The guide only moves to step 8 when it is at step 4. The activity must be attached
            // and must contain rel_optiontrade_guide as a ViewGroup.
            if (OptionTradeGuide.currentStep == 4) {
                OptionTradeGuide.showStep8(tradeActivity, (ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide));
            }
            EventTracker.track(getActivity(), "open_table_leverage_trade");

            if (createOrderData.isPushMsgFlag()) {
                // The activity is captured once so both callbacks use the activity that showed the
                // dialog. getActivity() would return null if the fragment were detached before the
                // tap.
                Activity context = getActivity();
                DialogHelper.instance.showConfirmDialog(context, getString(R.string.s8_184)
                        , getString(R.string.s8_170), getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EventTracker.track(context, "push_close_popup_open");
                                OpenActivityUtil.openPath(context, "pushSetting");
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(context, "push_close_popup_cancel");
                            }
                        });
                EventTracker.track(context, "push_close_popup_show");
            }

            // 每日首次开仓展示banner，模拟交易不弹
            if (!TimeUtils.isToday(SpUtils.getString(tradeActivity, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId()))
                    && createOrderData.getIsTest() != 2) {
                tradeActivity.optionTradeRecentHoldFragment.showActivityBanner(2);
                SpUtils.putString(tradeActivity, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId()
                        , TimeUtils.formatDate(new Date()));
            }

            // Runs on every successful open, whether or not the banner was shown.
            tradeActivity.optionTradeRecentHoldFragment.refresh();


        } else {
            // Codes that the shared handler handles (true returned) stop here. Only unhandled
            // codes reach the specific cases below.
            if (!ApiRequestHelper.handleErrorResult(getActivity() ,response.getErrorCode(), response.getErrorInfo())) {
                // Both codes branch on the activity's account type. Type 0 goes to a deposit, 2 to
                // a demo top-up, and 9 to the credit dialog. Any other type only shows the
                // server's error text.
                if ("30018".equals(response.getErrorCode()) || "30026".equals(response.getErrorCode())) {
                    OptionTradeMainEChatAct eChatAct = tradeActivity;
                    int tradeType = eChatAct.accountType;
                    if (tradeType == 0) {
                        // Error responses can still carry an OptionOrder2. When its
                        // money-not-enough JSON is present, it is parsed with Gson into a
                        // RechargeGift for the dialog. Malformed JSON makes Gson throw here.
                        OptionOrder2 data = (OptionOrder2) response.getData();
                        if (data != null && !StringUtils.isEmpty(data.getMoneyNotEnoughJson())) {
                            RechargeGift gift = new Gson().fromJson(data.getMoneyNotEnoughJson(), RechargeGift.class);
                            InsufficientBalanceDialog rechargeDialog = new InsufficientBalanceDialog(tradeActivity, gift, true, "");
                            rechargeDialog.show();
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(getActivity(),
                                    getString(R.string.s2_156), getString(R.string.s2_157), getString(R.string.s4_41), getString(R.string.s3_2),
                                    new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            // getActivity() is null once this fragment is
                                            // detached. Removing the panel and the fragment is
                                            // then skipped, but the deposit routing below still
                                            // runs.
                                            if (getActivity() != null) {
                                                Fragment fragment = getActivity().getSupportFragmentManager().q0("leverage");
                                                if (fragment instanceof LeverageTradeFragment) {
                                                    LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                                                    watchTrade.setRightPanelVisible(false, 0);
                                                }
                                                getActivity().getSupportFragmentManager().r().B(LeverageOrderFragment.this).r();
                                            }
                                            // When the tab config contains "rechargeTab", the
                                            // deposit source is stored on the activity and event
                                            // 21 is sent instead of opening CashInNewAct. Both
                                            // routes pick the same source constant from
                                            // useLeverageInsufficientSource.
                                            if (tradeActivity != null && tradeActivity.tabConfig != null && tradeActivity.tabConfig.getTabNames().contains("rechargeTab")) {
                                                if (tradeActivity.useLeverageInsufficientSource) {
                                                    tradeActivity.depositSource = CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT;
                                                } else {
                                                    tradeActivity.depositSource = CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT_FUND;
                                                }
                                                OptionTradeEvent2 refreshEvent = new OptionTradeEvent2(21);
                                                EventBus.getDefault().n(refreshEvent);
                                            } else {
                                                if (tradeActivity.useLeverageInsufficientSource) {
                                                    CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT);
                                                } else {
                                                    CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_LEVERAGE_INSUFFICIENT_FUND);
                                                }
                                            }
                                            EventTracker.track(getActivity(), "deposit_low_equity_trade");
                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(getActivity(), "later_low_equity_trade");
                                        }
                                    }).show();
                        }
                    } else if (tradeType == 2) {
                        // Account type 2 confirms to the demo top-up screen after closing the
                        // panel and this fragment.
                        DialogToastUtils.showNewStyleConfirmDialog(getActivity(),
                                getString(R.string.s2_238), getString(R.string.s2_239), getString(R.string.s4_41), getString(R.string.s2_237),
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object obj) {
                                        Fragment fragment = getActivity().getSupportFragmentManager().q0("leverage");
                                        if (fragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                                            watchTrade.setRightPanelVisible(false, 0);
                                        }
                                        getActivity().getSupportFragmentManager().r().B(LeverageOrderFragment.this).r();
                                        AddSimulationAmountAct.start(getActivity());
                                        EventTracker.track(getActivity(), "topup_underfunded_dialog_demo_leverage");
                                    }

                                    @Override
                                    public void onCancel() {
                                        EventTracker.track(getActivity(), "later_low_equity_demo_trade");
                                    }
                                }).show();
                    } else if (tradeType == 9) {
                        // The dialog texts are chosen here from jumpInfo as it is now. The confirm
                        // and cancel callbacks read jumpInfo again when tapped, so the action
                        // taken can differ from the text shown if jumpInfo changes while the
                        // dialog is open.
                        final EwalletJumpInfo currencyRates = eChatAct.optionTradeEventBus.jumpInfo;
                        // These defaults match the no-entry texts, so a null jumpInfo shows the
                        // same dialog as an empty protocol. Only a non-empty protocol switches to
                        // the earn texts.
                        String tips = getString(R.string.s2_375);
                        String subTips = getString(R.string.s2_501);
                        if (currencyRates != null) {
                            if (StringUtils.isEmpty(currencyRates.getProtocol())) {// 无入口
                                tips = getString(R.string.s2_375);
                                subTips = getString(R.string.s2_501);
                                EventTracker.track(getActivity(), "lv_credit_no_popup_show");
                            } else {
                                tips = getString(R.string.s2_429);
                                subTips = getString(R.string.s2_372);
                                EventTracker.track(getActivity(), "lv_credit_earn_popup_show");
                            }
                        } else {
                            EventTracker.track(getActivity(), "lv_credit_no_popup_show");
                        }
                        // The first text is fixed, and the tips and sub-tips depend on jumpInfo as
                        // chosen above.
                        DialogToastUtils.showNewStyleConfirmDialog(getActivity(),
                                getString(R.string.s2_371), tips, getString(R.string.s2_92), subTips,
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object obj) {
                                        Fragment fragment = getActivity().getSupportFragmentManager().q0("leverage");
                                        if (fragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment watchTrade = (LeverageTradeFragment) fragment;
                                            watchTrade.setRightPanelVisible(false, 0);
                                        }
                                        getActivity().getSupportFragmentManager().r().B(LeverageOrderFragment.this).r();
                                        // A null jumpInfo or an empty protocol switches to account
                                        // type 0 with a toast. A non-empty protocol is opened as a
                                        // path instead of switching accounts.
                                        if (tradeActivity.optionTradeEventBus.jumpInfo != null) {
                                            if (StringUtils.isEmpty(tradeActivity.optionTradeEventBus.jumpInfo.getProtocol())) {
                                                tradeActivity.switchAccountType(0);
                                                tradeActivity.showToast(getString(R.string.s2_142));
                                                EventTracker.track(getActivity(), "lv_credit_no_popup_trade");
                                            } else {
                                                EventTracker.track(getActivity(), "lv_credit_earn_popup_earn");
                                                OpenActivityUtil.openPath(tradeActivity, tradeActivity.optionTradeEventBus.jumpInfo.getProtocol());
                                            }
                                        } else {
                                            tradeActivity.switchAccountType(0);
                                            tradeActivity.showToast(getString(R.string.s2_142));
                                            EventTracker.track(getActivity(), "lv_credit_no_popup_trade");
                                        }

                                    }

                                    @Override
                                    public void onCancel() {
                                        if (tradeActivity.optionTradeEventBus.jumpInfo != null) {
                                            if (StringUtils.isEmpty(tradeActivity.optionTradeEventBus.jumpInfo.getProtocol())) {
                                                EventTracker.track(getActivity(), "lv_credit_no_popup_cancel");
                                            } else {
                                                EventTracker.track(getActivity(), "lv_credit_earn_popup_cancel");
                                            }
                                        } else {
                                            EventTracker.track(getActivity(), "lv_credit_no_popup_cancel");
                                        }
                                    }
                                }).show();
                    } else {
                        // Account types other than 0, 2 and 9 get only the server's error text.
                        showToast(response.getErrorInfo());
                    }
                } else if ("31000".equals(response.getErrorCode()) || "31001".equals(response.getErrorCode())
                        || "31002".equals(response.getErrorCode()) || "31003".equals(response.getErrorCode())) {
                    // Each of the four codes opens its own profile step on confirm. 31000 opens
                    // FVPorFirstAct, 31001 the review at STATUS_2, 31002 FVPoiFirstAct, and 31003
                    // the review at STATUS_1. Cancel does nothing.
                    DialogToastUtils.showAuthGuideDialogSimple(getActivity(), response.getErrorInfo(), getString(R.string.s5_73), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object obj) {
                            // The response parameter is final, so the callback reads the same
                            // error code that chose this dialog.
                            if ("31000".equals(response.getErrorCode())) {
                                FVPorFirstAct.start(getActivity());
                            } else if ("31001".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(getActivity(), ReviewStatus.STATUS_2);
                            } else if ("31002".equals(response.getErrorCode())) {
                                FVPoiFirstAct.start(getActivity());
                            } else if ("31003".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(getActivity(), ReviewStatus.STATUS_1);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else if ("50054".equals(response.getErrorCode())) {
                    // 50054 is tracked when shown and on each choice. Confirm opens the support
                    // chat.
                    EventTracker.track(getContext(), "trade_id_limit_popup_show");
                    DialogToastUtils.showAuthGuideDialog(getActivity(), response.getErrorInfo(), getString(R.string.s2_158),
                            getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                                    EventTracker.track(getContext(), "trade_id_limit_popup_spt");
                                }

                                @Override
                                public void onCancel() {
                                    EventTracker.track(getContext(), "trade_id_limit_popup_later");
                                }
                            }).show();
                } else if ("10071".equals(response.getErrorCode())) {
                    // 10071 offers the support chat like 50054 but records no events, and cancel
                    // does nothing.
                    DialogToastUtils.showAuthGuideDialogSimple(getActivity(), response.getErrorInfo(),
                            getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                } else if ("20008".equals(response.getErrorCode())) {
                    // 20008 only shows the server's error text, without any tracking.
                    showToast(response.getErrorInfo());
                } else {
                    // 40008 shows the same toast as any other code, but it also records an event
                    // first.
                    if ("40008".equals(response.getErrorCode())) {
                        EventTracker.track(getContext(), "lv_first_credit_popup_ok");
                    }
                    showToast(response.getErrorInfo());
                }
            }
        }
    }
}
