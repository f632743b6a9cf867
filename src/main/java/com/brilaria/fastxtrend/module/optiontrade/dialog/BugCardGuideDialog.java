/*
 * Shows a card-purchase prompt with the card's sale price and its struck-through equivalent price,
 * and tracks when it is built and when its buttons are tapped. Its buy button takes one of three
 * routes. On a deposit screen it fills in and starts a deposit. For password payment it opens a
 * trade-password dialog, compares the balance with the card amount, and then either calls
 * purchaseCard or sends the user to recharge. Any other payment type goes to
 * ChoosePayMethodDialog. purchaseCard posts the order, opens or refreshes the card list on
 * success, and sends error codes to the binding or password screens.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.tint.TintLinearLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.entity.CardDialogInfo;
import com.brilaria.fastxtrend.module.vipcard.utils.ChoosePayMethodDialog;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import events.VipCardRefreshEvent;
import listener.ViewClickListener;

public class BugCardGuideDialog {

    private BaseActivity activity;
    /**
     * Starts as the card prompt. The password route replaces it with the trade-password dialog, so
     * the success path in purchaseCard dismisses that dialog, not the prompt.
     */
    private Dialog dialog;
    private CardDialogInfo cardInfo;
    /**
     * Read once here, then reused for the price text, the buy-button label and the titles and
     * balance text of the password dialog.
     */
    private final String currency;

    /**
     * amount is the user's balance as a string. It is compared with the card amount, shown in the
     * password dialog and passed on to ChoosePayMethodDialog.
     */
    public BugCardGuideDialog(BaseActivity activity, CardDialogInfo cardInfo, String amount) {
        this.activity = activity;
        this.cardInfo = cardInfo;
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_bug_card_guide);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the fixed margin_400dp dimension and the height wraps the content. The
        // display metrics read just above play no part in the size.
        params.width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View imgClose = dialog.findViewById(R.id.img_close);
        TintLinearLayout llCardContent = dialog.findViewById(R.id.ll_card_content);
        TextView tvEqPrice = dialog.findViewById(R.id.tv_eq_price);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tv_bug = dialog.findViewById(R.id.tv_bug);

        currency = AppConfig.getInstance().getCurrencySymbol();

        tvEqPrice.setText(currency + cardInfo.getEqPrice());
        tvContent.setText(cardInfo.getContent());
        //原价放在括号内，加删除线
        String sale = activity.getString(R.string.s6_169, currency, cardInfo.getAmount());
        // For example, currency "$", amount 49.9 and eqPrice 99 give the sale text, then "(", the
        // s6_170 label, "$99" and ")".
        String desc = sale + "(" + activity.getString(R.string.s6_170) + currency + cardInfo.getEqPrice() + ")";
        SpannableStringBuilder spannable = new SpannableStringBuilder(desc);
        // The size span runs from the first "(" to the end, so the whole bracket shrinks to 12sp.
        // The strikethrough starts at the last currency symbol and ends one char early, so "$99"
        // is struck but ")" is not.
        spannable.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12), false), desc.indexOf("("), desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StrikethroughSpan(), desc.lastIndexOf(currency), desc.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_bug.setText(spannable);

        // Type 1 gets the weekly background and type 2 the monthly one, each with its own name and
        // tint. Any other type keeps the layout's defaults.
        if (cardInfo.getCardType() == 1) {
            tvName.setText(activity.getString(R.string.s6_124));
            llCardContent.setBackgroundTintList(ContextCompat.getColorStateList(llCardContent.getContext(), R.color.color_FD6709));
            tv_bug.setBackgroundResource(R.mipmap.bg_weekly_card_bug);
            tv_bug.setText(spannable);
        } else if (cardInfo.getCardType() == 2) {
            tvName.setText(activity.getString(R.string.s6_125));
            llCardContent.setBackgroundTintList(ContextCompat.getColorStateList(llCardContent.getContext(), R.color.color_08cbd7));
            tv_bug.setBackgroundResource(R.mipmap.bg_monthly_card_bug);
        }
        tv_bug.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The prompt is dismissed before any route runs, so it closes on every path.
                dialog.dismiss();
                boolean sufficient = false;
                // On a deposit screen the card is bought through a deposit. The card's recharge
                // key marks the source, the amount field gets the card amount, and the screen's
                // own agreement check and deposit run.
                if (activity instanceof CashInNewActV2) {
                    //充值二版
                    ((CashInNewActV2) activity).rechargeSource = cardInfo.getRechargeKey();
                    ((CashInNewActV2) activity).amountEdit.setText(cardInfo.getAmount());
                    ((CashInNewActV2) activity).checkAgreementAndDeposit();
                    EventTracker.track(activity, "deposit_retain_dialog_btn");
                } else if (activity instanceof CashInNewAct) {
                    //充值一版
                    ((CashInNewAct) activity).rechargeSource = cardInfo.getRechargeKey();
                    ((CashInNewAct) activity).amountInput.setText(cardInfo.getAmount());
                    ((CashInNewAct) activity).checkAgreementAndDeposit();
                    EventTracker.track(activity, "deposit_retain_dialog_btn");
                } else {

                    // The title stays empty for card types other than 1 and 2.
                    String title = "";
                    //按卡类型选择标题
                    if (cardInfo.getCardType() == 1) {
                        title = activity.getString(R.string.s6_143,currency,NumberUtils.stripTrailingZeros(cardInfo.getAmount()));
                    } else if (cardInfo.getCardType() == 2) {
                        title = activity.getString(R.string.s6_144,currency,NumberUtils.stripTrailingZeros(cardInfo.getAmount()));
                    }
                    //支付方式 0：交易密码购买
                    if (cardInfo.getPayViewType() == 0) {
                        //计算余额是否足够
                        double myBalanceDouble = NumberUtils.parseDoubleOrZero(amount);
                        // Example: a balance of "30" against a card amount of "49.9" leaves
                        // sufficient false. The password dialog then shows as short of funds, and
                        // its handler takes the recharge branch.
                        double needPayDouble = NumberUtils.parseDoubleOrZero(cardInfo.getAmount());
                        String balance = activity.getString(R.string.s6_146, currency,NumberUtils.stripTrailingZeros(amount));
                        if (myBalanceDouble >= needPayDouble) {
                            sufficient = true;
                        }
                        // The dialog returned here replaces the field, so purchaseCard, which runs
                        // from this handler, dismisses the password dialog.
                        dialog = DialogToastUtils.showTradePasswordDialog(activity, title, balance, sufficient, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                try {
                                    // The handler repeats the comparison with values captured at
                                    // click time: enough balance buys at once, otherwise the user
                                    // goes to recharge.
                                    if (myBalanceDouble >= needPayDouble) {//余额充足，直接支付
                                        purchaseCard();
                                    } else {
                                        //去充值
                                        OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                                        // If the main trade activity exists and is active, the
                                        // recharge source is handed to it and event 21 is posted,
                                        // instead of starting a new screen. Card types other than
                                        // 1, 2 and 11 leave the pending source as it was, but the
                                        // event is still posted.
                                        if (act != null && act.isPageActive) {
                                            if (cardInfo.getCardType() == 1) {
                                                act.pendingRechargeSource = CashInNewAct.SOURCE_WEEKLY_CARD;
                                            } else if (cardInfo.getCardType() == 2) {
                                                act.pendingRechargeSource = CashInNewAct.SOURCE_MONTHLY_CARD;
                                            } else if (cardInfo.getCardType() == 11) {
                                                act.pendingRechargeSource = CashInNewAct.SOURCE_SWEEKLY_CARD;
                                            }
                                            OptionTradeEvent2 event = new OptionTradeEvent2(21);
                                            EventBus.getDefault().post(event);
                                        } else {
                                            // With no active trade activity, CashInNewAct is
                                            // started with the matching source. Card types other
                                            // than 1, 2 and 11 start nothing.
                                            if (cardInfo.getCardType() == 1) {
                                                CashInNewAct.start(activity, CashInNewAct.SOURCE_WEEKLY_CARD);
                                            } else if (cardInfo.getCardType() == 2) {
                                                CashInNewAct.start(activity, CashInNewAct.SOURCE_MONTHLY_CARD);
                                            } else if (cardInfo.getCardType() == 11) {
                                                CashInNewAct.start(activity, CashInNewAct.SOURCE_SWEEKLY_CARD);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception in the handler is printed and swallowed. The
                                    // handler returns false either way.
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        });
                    } else {
                        // Payment types other than 0 hand everything, including the balance and
                        // source key, to ChoosePayMethodDialog. The new dialog is not kept here.
                        new ChoosePayMethodDialog(activity, title, cardInfo.getRechargeKey(), cardInfo.getAmount(), amount, cardInfo.getCardType(), cardInfo.getSourceKey());
                    }
                }
                // The card's button point is tracked after every route, so on deposit screens both
                // this point and the retain event are recorded.
                EventTracker.track(activity, cardInfo.getBtnPoint());
            }
        });
        imgClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                // Closing on any of the three deposit screens also finishes that screen. Elsewhere
                // only the prompt goes away.
                if (activity instanceof CashInNewAct || activity instanceof CashInNewActV2 || activity instanceof CashInNewActV3) {//充值页的关闭按钮
                    activity.finish();
                    EventTracker.track(activity, "deposit_retain_dialog_x");
                }
            }
        });

        // The show point is tracked when the object is built, even if show() is never called.
        EventTracker.track(activity, cardInfo.getShowPoint());
    }


    /**
     * 购买卡接口
     */
    private void purchaseCard() {
        Map<String, String> map = new HashMap<>();
        map.put("cardType", cardInfo.getCardType() + "");
        map.put("buySource", cardInfo.getSourceKey());
        // Sends cardType as a string and buySource from the card's source key. runOnMainThread
        // returns true, so onResult can touch views and start activities directly.
        HttpHelper.enqueueWithParams("/user/card/buy/v2", map, new JsonCallback<RechargeConfig2>() {
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<RechargeConfig2> response) {
                // The loading indicator is dismissed whatever the result.
                activity.dismissLoading();
                if (response.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    activity.showToast(activity.getString(R.string.s6_162));
                    // On success the card-select event is posted with enable set to true. An open
                    // VipCardActivity is switched to its not-used tab and refreshed by event; from
                    // any other screen VipCardActivity is started on the to-be-used tab.
                    EventBus.getDefault().post(new CardSelectEvent().setEnable(true));
                    //跳转到我的卡券列表
                    if (activity instanceof VipCardActivity) {
                        //直接跳转“待使用”
                        ((VipCardActivity) activity).notUseRadio.setChecked(true);
                        EventBus.getDefault().post(new VipCardRefreshEvent());
                    } else {
                        VipCardActivity.startVipCardByTab(activity, "TAB_TAG_TO_BE_USED");
                    }
                } else {
                    // Error 10107 opens mobile binding and 10108 opens trade-password creation.
                    // Any other error shows the server's error text as a toast.
                    if ("10107".equals(response.getErrorCode())) {
                        //绑定手机
                        BindMobileAct.launchWithSwitch(activity, true);
                    } else if ("10108".equals(response.getErrorCode())) {
                        //前往设置交易密码
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        // With no current user, error 10108 does nothing at all.
                        if (userInfo != null) {
                            CreatePwdAct.startFromBind(activity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                        }
                    } else {
                        activity.showToast(response.getErrorInfo());
                    }
                }
            }
        });
    }


    /**
     * The dialog is wrapped in WindowUtils.beforeShow and afterShow on its window, and afterShow
     * is called twice after show().
     */
    public void show() {
        if (dialog != null) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

}
