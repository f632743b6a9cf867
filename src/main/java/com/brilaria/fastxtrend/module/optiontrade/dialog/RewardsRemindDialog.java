/*
 * Shows a non-cancelable reward reminder dialog whose title, button label and four content lines
 * come from a DialogInfo2 object. Tapping the close icon or the trade button dismisses it and may
 * post a GiftEvent of type 6 on EventBus. The close path also updates novice-guide flags and
 * toggles guide views on OptionTradeMainAct and its "leverage" fragment. After either tap, a
 * pending return on the activity with code 1 triggers the return reminder and clears that state.
 * The constructor logs a show event, builds the dialog and wires the views; show() displays it.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeHelper;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo2;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;


import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

public class RewardsRemindDialog {
    private static final String TAG = "RewardsRemindDialog";
    /**
     * Typed as BaseActivity but cast to OptionTradeMainAct in the novice-guide branch, so that
     * branch requires the dialog to be created from that activity.
     */
    private BaseActivity activity;
    private DialogInfo2 remindObj;
    private Dialog dialog;

    public RewardsRemindDialog(BaseActivity activity,
                               DialogInfo2 rewardsRemindObj) {
        this.activity = activity;
        this.remindObj = rewardsRemindObj;
        // The show event is logged at construction, before show() is ever called.
        EventTracker.track(activity, "get_3cash_popup_show"); // 弹框展示事件
        createDialog();
        initViews();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * The constructor already calls this. Calling it again replaces the dialog field, and
     * initViews must then run again to wire the new dialog.
     */
    public void createDialog() {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_main_cash_remind);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        // getWindow may return null, so the width from margin_400dp and the wrap-content height
        // are set only when a window exists.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) activity.getResources().getDimension(
                    R.dimen.margin_400dp);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

    }

    public void initViews() {
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView btnTrade = (TextView) dialog.findViewById(R.id.btn_trade);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvRemindAmount = (TextView) dialog
                .findViewById(R.id.tv_remind_amount);
        TextView tvRemindYard = (TextView) dialog
                .findViewById(R.id.tv_remind_yard);
        TextView tvDescText = dialog.findViewById(R.id.tv_desc_text);
        TextView tvProfitAccount = (TextView) dialog
                .findViewById(R.id.tv_profit_account);

        // With a null remindObj, the layout's default texts stay.
        if (remindObj != null) {
            tvTitle.setText(StringUtils.nullToEmpty(remindObj.getTitle()));// 这是标题
            btnTrade.setText(StringUtils.nullToEmpty(remindObj.getButton()));// 这是按钮的文字

            // The list order is fixed: 0 amount, 1 yard figure, 2 description, 3 account line
            // parsed as HTML. Only a non-empty check guards these reads, so a non-empty list is
            // expected to hold at least four entries.
            List<String> list = remindObj.getContentList();
            if (ListUtils.isNotEmpty(list)) {
                tvRemindAmount.setText(StringUtils.nullToEmpty(list.get(0)));// 动态的数字金额
                tvRemindYard.setText(StringUtils.nullToEmpty(list.get(1)));// 动态的数字码量
                tvDescText.setText(StringUtils.nullToEmpty(list.get(2)));// 动提提示文字
                tvProfitAccount
                        .setText(Html.fromHtml(StringUtils.nullToEmpty(list.get(3))));// 动态的数字对应账户
            }
        }

        // One listener serves both views and branches on id; the pending-return block at the end
        // runs after either tap.
        ViewClickListener btnClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.iv_close) {
                    EventTracker.track(activity, "get_3cash_popup_x"); // 弹框关闭事件
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // On close, the gift event is posted only while rewardsLoaded is true; the
                    // flag is reset after posting, so later closes post nothing until it is set
                    // true again.
                    if (OptionTradeHelper.rewardsLoaded) {
                        EventBus.getDefault().post(new GiftEvent().setType(6));
                        OptionTradeHelper.rewardsLoaded = false;
                    }

                    // 引导
                    if (NoviceProcessUtils.isB8OrB9Type() || NoviceProcessUtils.isA10Type()) {
                        // The quick guide is marked shown. When the option-trade guide flag is
                        // unset, it is the leverage guide flag that gets set.
                        if (!NoviceProcessUtils.isQuickGuideShown()) {
                            NoviceProcessUtils.setQuickGuideShown(true);
                        }
                        if (!NoviceProcessUtils.isOptionTradeGuideShown()) {
                            NoviceProcessUtils.setLeverageGuideShown(true);
                        }
                        // 快捷操作气泡
                        if (NoviceProcessUtils.shouldShowQuickGuide()) {
                            Logger.d(TAG, "展示快捷小气泡  Extra Extra Extra");
                            ((OptionTradeMainAct) activity).quickTradeBubble.setVisibility(View.VISIBLE);
                            ((OptionTradeMainAct) activity).quickGuideBubble.setVisibility(View.VISIBLE);
                        } else {
                            Logger.d(TAG, "展示快捷小气泡 隐藏 Extra Extra Extra");
                            ((OptionTradeMainAct) activity).quickTradeBubble.setVisibility(View.GONE);
                        }
                        // 大盘操作气泡
                        if (NoviceProcessUtils.shouldShowLeverageGuide()) {
                            Logger.d(TAG, "展示大盘小气泡  Extra Extra Extra");
                            Fragment fragment = ((OptionTradeMainAct) activity).getSupportFragmentManager().findFragmentByTag("leverage");
                            if (fragment instanceof LeverageTradeFragment) {
                                ((LeverageTradeFragment) fragment).fingerAnimation.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.d(TAG, "展示大盘小气泡 隐藏 Extra Extra Extra");
                            Fragment fragment = ((OptionTradeMainAct) activity).getSupportFragmentManager().findFragmentByTag("leverage");
                            if (fragment instanceof LeverageTradeFragment) {
                                ((LeverageTradeFragment) fragment).fingerAnimation.setVisibility(View.GONE);
                            }
                        }
                    }

                } else if (v.getId() == R.id.btn_trade) {
                    EventTracker.track(activity, "get_3cash_popup_button"); // 弹框按钮点击事件
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // The trade button posts type 6 every time, without checking or resetting
                    // rewardsLoaded.
                    EventBus.getDefault().post(new GiftEvent().setType(6));
                }
                // Runs for both taps. A pending return with code 1 clears both pending flags and
                // shows the reminder for that code; returnCode is reset to 0 only after it has
                // been passed.
                if (activity.pendingReturn && activity.returnCode == 1) {
                    activity.pendingReturn = false;
                    activity.pendingRecover = false;
                    activity.returnHelper.showRemind(activity.returnCode);
                    activity.returnCode = 0;
                }
            }
        };
        ivClose.setOnClickListener(btnClickListener);
        btnTrade.setOnClickListener(btnClickListener);
    }

    /**
     * Does nothing if no dialog was built; the WindowUtils calls prepare the window before show()
     * and adjust it afterwards.
     */
    public void show() {
        if (dialog != null) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.hideSystemUi(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    /**
     * False when the dialog was never built or is not currently on screen.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
