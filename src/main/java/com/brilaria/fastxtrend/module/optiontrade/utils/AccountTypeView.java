/*
 * Builds the account-type picker inside a caller-supplied container and reports the user's choice
 * back through a Handler.Callback. setupUserTypeView inflates the layout into the container, fills
 * the balance rows for the real account, e-wallet and simulation account, marks the current type
 * and wires the clickable views. The top and bottom views only empty the container. The account
 * rows and action buttons also call the callback synchronously, with what = 0, 9 or 2. The three
 * balance TextViews are also kept in static fields, so updateFreeMargin can rewrite one row's
 * amount while the panel is still on screen, and watchMarginViews keeps those fields tied to the
 * attached panel.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

/**
 * 切换账号类型工具类
 */
public class AccountTypeView {

    /**
     * 设置账号类型
     *
     * @param context               context
     * @param contanier             container
     * @param simulationFreeMargin  simulationFreeMargin
     * @param freeMargin            freeMargin
     * @param eWalletBalance        eWalletBalance
     * @param currentUserType       currentUserType
     * @param isHideQuickSimulation isHideQuickSimulation
     * @param isHideQuickEWallet    isHideQuickEWallet
     * @param leverageIsChecked     leverageIsChecked
     * @param callBack              callBack
     */
    public static void setupUserTypeView(final BaseActivity context, final ViewGroup contanier,
                                         final String simulationFreeMargin, final String freeMargin,
                                         final String eWalletBalance, final int currentUserType,
                                         final boolean isHideQuickSimulation, final boolean isHideQuickEWallet,
                                         final boolean isCanBuyCard, final boolean leverageIsChecked,
                                         final Handler.Callback callBack) {
        // With attachToRoot true, inflate returns the root, so v is contanier itself and the
        // findViewById lookups below search the whole container, including any children it already
        // held.
        final ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.optiontrade_change_usertype, contanier, true);
        // The top and bottom views act as outside-tap areas: they close the panel by clearing the
        // container and never invoke the callback.
        v.findViewById(R.id.view_top).setOnClickListener(vv -> onTopClick(contanier, vv));
        v.findViewById(R.id.view_bottom).setOnClickListener(vv -> onBottomClick(contanier, vv));
        TextView real = v.findViewById(R.id.tv_real_account);
        ImageView selectImg = v.findViewById(R.id.img_user_balance_truth);
        // Assigned directly rather than waiting for the attach listener, so updateFreeMargin works
        // as soon as setup returns; watchMarginViews later clears these fields when this panel
        // detaches.
        freeMarginText = v.findViewById(R.id.text_user_balance_truth);
        ImageView selectEwalletImg = v.findViewById(R.id.img_user_balance_e_wallet);
        eWalletMarginText = v.findViewById(R.id.text_user_balance_e_wallet);
        TextView eWalletMark = v.findViewById(R.id.tv_balance_e_wallet_text);
        TextView buyCard = v.findViewById(R.id.tv_buy_card_e_wallet);
        View lineUserSimulation = v.findViewById(R.id.line_user_simulation);
        ImageView selectTrialImg = v.findViewById(R.id.img_user_balance_simulation);
        TextView demo = v.findViewById(R.id.tv_demo_account);
        simulationMarginText = v.findViewById(R.id.text_user_balance_simulation);
        watchMarginViews(freeMarginText, eWalletMarginText, simulationMarginText);
        TextView deposit = v.findViewById(R.id.tv_to_deposit);
        TextView addSimulation = v.findViewById(R.id.tv_add_simulation);

        // All three rows use the same format resource with the formatted amount and the app's
        // currency, then trim the result.
        freeMarginText.setText(context.getString(R.string.s2_9, NumberUtils.formatAmount(freeMargin),
                AppConfig.getInstance().getCurrency()).trim());
        eWalletMarginText.setText(context.getString(R.string.s2_9, NumberUtils.formatAmount(eWalletBalance),
                AppConfig.getInstance().getCurrency()).trim());
        simulationMarginText.setText(context.getString(R.string.s2_9, NumberUtils.formatAmount(
                simulationFreeMargin), AppConfig.getInstance().getCurrency()).trim());


        real.setText(context.getString(R.string.s2_21));
        eWalletMark.setText(context.getString(R.string.s2_292));
        demo.setText(context.getString(R.string.s2_22));

        // Type codes used throughout: 0 marks the real account and 9 the e-wallet. Any other
        // value, not only 2, selects the simulation row here, although updateFreeMargin and the
        // click handlers use 2 for it.
        if (currentUserType == 0) {
            selectImg.setVisibility(View.VISIBLE);
            selectEwalletImg.setVisibility(View.INVISIBLE);
            selectTrialImg.setVisibility(View.INVISIBLE);
        } else if (currentUserType == 9) {
            selectImg.setVisibility(View.INVISIBLE);
            selectEwalletImg.setVisibility(View.VISIBLE);
            selectTrialImg.setVisibility(View.INVISIBLE);
        } else {
            selectImg.setVisibility(View.INVISIBLE);
            selectEwalletImg.setVisibility(View.INVISIBLE);
            selectTrialImg.setVisibility(View.VISIBLE);
        }

        if (leverageIsChecked) {// 电子钱包在杠杆交易里禁用
            // When leverage is checked only the e-wallet row is hidden; the simulation row keeps
            // the visibility the layout gives it, and both hide flags are ignored.
            v.findViewById(R.id.line_user_e_wallet).setVisibility(View.GONE);
        } else {
            /**
             * 模拟账号
             */
            if (isHideQuickSimulation) {
                lineUserSimulation.setVisibility(View.GONE);
            } else {
                lineUserSimulation.setVisibility(View.VISIBLE);
            }

            /**
             * 电子钱包
             */
            if (isHideQuickEWallet) {
                v.findViewById(R.id.line_user_e_wallet).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.line_user_e_wallet).setVisibility(View.VISIBLE);
                if (isCanBuyCard) {
                    buyCard.setText(context.getString(R.string.s2_293));
                } else {
                    buyCard.setText(context.getString(R.string.s2_293));
                }
            }
        }


        // The info mark opens the e-wallet introduction dialog and leaves the panel in place,
        // unlike the row and button handlers.
        eWalletMark.setOnClickListener(vv -> showEWalletIntroduce(context, vv));

        // Listeners are attached even to rows hidden above; a GONE row cannot be tapped, so the
        // e-wallet handler is reachable only when its row is shown.
        v.findViewById(R.id.line_user_truth).setOnClickListener(vv -> onRealAccountClick(contanier, callBack, vv));
        v.findViewById(R.id.line_user_e_wallet).setOnClickListener(vv -> onEWalletClick(contanier, callBack, vv));
        v.findViewById(R.id.line_user_simulation).setOnClickListener(vv -> onSimulationClick(contanier, callBack, vv));
        // The action buttons reuse the codes of their rows but also put the button's view id in
        // obj. That is how the callback tells a deposit request (what 0, obj = deposit id) from a
        // plain switch to the real account (what 0, obj null).
        deposit.setOnClickListener(vv -> onDepositClick(contanier, deposit, callBack, vv));
        buyCard.setOnClickListener(vv -> onBuyCardClick(contanier, buyCard, callBack, vv));
        addSimulation.setOnClickListener(vv -> onAddSimulationClick(contanier, addSimulation, callBack, vv));
    }


    /**
     * 电子钱包介绍
     *
     * @param context context
     */
    private static void showEWalletIntroduce(final BaseActivity context, View vv) {
        // The four body strings are joined with <br> tags for the hyperlink dialog; its callback
        // only records a tracking event and returns false.
        String eWallet = context.getString(R.string.s2_325) + "<br>" +
                context.getString(R.string.s2_326) + "<br>" +
                context.getString(R.string.s2_327) + "<br>" +
                context.getString(R.string.s2_328);

        DialogToastUtils.showHyperlinkDialog(context, true, true,
                context.getString(R.string.s2_324),
                eWallet,
                context.getString(R.string.s8_73), true,
                null, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        EventTracker.track(context, "ewallet_introduce_click");
                        return false;
                    }
                });

        // Recorded once each time the introduction opens, regardless of what the user then does in
        // the dialog.
        EventTracker.track(context, "account_type_ewallet_q");
    }


    /**
     * @param contanier container
     * @param callback  callback
     * @param vv        view
     */
    private static void onRealAccountClick(ViewGroup contanier, Handler.Callback callback, View vv) {
        // Clearing the container first removes the panel, so the callback runs after the picker
        // has left the screen.
        contanier.removeAllViews();
        // The message goes straight to handleMessage instead of through a Handler, so the callback
        // runs synchronously on the click's thread before this handler returns.
        Message message = new Message();
        message.what = 0;
        callback.handleMessage(message);
    }

    /**
     * 电子钱包
     *
     * @param contanier container
     * @param callback  callback
     * @param vv        view
     */
    private static void onEWalletClick(ViewGroup contanier, Handler.Callback callback, View vv) {
        contanier.removeAllViews();

        Message message = new Message();
        // 9 is the e-wallet code, the same value of currentUserType that marks the e-wallet row as
        // selected and that updateFreeMargin checks.
        message.what = 9;
        callback.handleMessage(message);
    }


    /**
     * 模拟账号
     *
     * @param contanier container
     * @param callback  callback
     * @param vv        view
     */
    private static void onSimulationClick(ViewGroup contanier, Handler.Callback callback, View vv) {
        contanier.removeAllViews();

        Message message = new Message();
        message.what = 2;
        callback.handleMessage(message);
    }

    /**
     * 充值
     *
     * @param contanier container
     * @param callback  callback
     * @param vv        view
     */
    private static void onDepositClick(ViewGroup contanier, TextView deposit, Handler.Callback callback, View vv) {
        contanier.removeAllViews();

        Message message = new Message();
        message.what = 0;
        // obj carries the pressed button's id so the receiver can tell this action apart from
        // selecting the real account, which sends the same what with obj left null.
        message.obj = deposit.getId();
        callback.handleMessage(message);
    }

    /**
     * 购买卡密
     *
     * @param contanier container
     * @param callback  callback
     * @param vv        view
     */
    private static void onBuyCardClick(ViewGroup contanier, TextView buyCard, Handler.Callback callback, View vv) {
        contanier.removeAllViews();

        Message message = new Message();
        message.what = 9;
        // Same what as the e-wallet row; the buy-card button id in obj marks this as the purchase
        // action.
        message.obj = buyCard.getId();

        callback.handleMessage(message);
    }

    /**
     * 添加模拟账号
     *
     * @param contanier container
     * @param callback  callback
     * @param vv        view
     */
    private static void onAddSimulationClick(ViewGroup contanier, TextView addSimulation, Handler.Callback callback, View vv) {
        contanier.removeAllViews();

        Message message = new Message();
        message.what = 2;
        // Same what as the simulation row; the add-simulation button id in obj marks this as the
        // add action.
        message.obj = addSimulation.getId();
        callback.handleMessage(message);
    }


    private static void onTopClick(ViewGroup contanier, View v) {
        contanier.removeAllViews();
    }

    private static void onBottomClick(ViewGroup contanier, View v) {
        contanier.removeAllViews();
    }


    /**
     * Static references to the current panel's balance views, shared by setupUserTypeView,
     * watchMarginViews and updateFreeMargin; null before the first setup and after the current
     * panel detaches.
     */
    private static TextView freeMarginText;
    private static TextView eWalletMarginText;
    private static TextView simulationMarginText;

    /**
     * Ties the static fields to the lifetime of the free-margin view. On detach they are cleared
     * only if they still point at this panel's view, so an older panel detaching does not wipe a
     * newer panel's references. On attach they are restored only when empty, so an older panel
     * re-attaching does not replace a newer one.
     */
    private static void watchMarginViews(final TextView free, final TextView eWallet, final TextView simulation) {
        free.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (freeMarginText == null) {
                    freeMarginText = free;
                    eWalletMarginText = eWallet;
                    simulationMarginText = simulation;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (freeMarginText == free) {
                    freeMarginText = null;
                    eWalletMarginText = null;
                    simulationMarginText = null;
                }
            }
        });
    }

    /**
     * Rewrites the balance of the row matching currentUserType (0, 9 or 2) with the same format as
     * setup, whatever account freeMargin belongs to. It does nothing when that row's field is null
     * or for any other code. Example: updateFreeMargin(ctx, "1200", 9) changes only the e-wallet
     * row.
     */
    public static void updateFreeMargin(final Context context, final String freeMargin, final int currentUserType) {
        if (freeMarginText != null && currentUserType == 0) {
            freeMarginText.setText(context.getString(R.string.s2_9,
                    NumberUtils.formatAmount(freeMargin),
                    AppConfig.getInstance().getCurrency()).trim());
            freeMarginText.invalidate();
        } else if (eWalletMarginText != null && currentUserType == 9) {
            eWalletMarginText.setText(context.getString(R.string.s2_9,
                    NumberUtils.formatAmount(freeMargin),
                    AppConfig.getInstance().getCurrency()).trim());
            eWalletMarginText.invalidate();
        } else if (simulationMarginText != null && currentUserType == 2) {
            simulationMarginText.setText(context.getString(R.string.s2_9,
                    NumberUtils.formatAmount(freeMargin),
                    AppConfig.getInstance().getCurrency()).trim());
            simulationMarginText.invalidate();
        }
    }

}
