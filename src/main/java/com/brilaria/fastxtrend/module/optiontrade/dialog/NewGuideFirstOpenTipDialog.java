/*
 * Shows a first-open guide dialog over OptionTradeMainAct. Its title, button text, colors and
 * tracked events depend on an integer type from 1 to 5 and on whether the account is an lv
 * account. The constructor builds and sizes the dialog, picks the texts for the type, then
 * attaches close and confirm handlers; each handler dismisses first and then acts by type. On
 * confirm, types 1, 4 and 5 route to recharge, either by posting OptionTradeEvent2(21) when the
 * loss-back-flow protocol contains rechargeTab or by opening CashInNewAct. On close, types 4 and 5
 * also scroll the activity's account strip and adjust its finger guides.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;
import listener.ViewClickListener;

public class NewGuideFirstOpenTipDialog {

    private Dialog dialog;

    private OptionTradeMainAct activity;
    private boolean isLvAccount;

    /**
     * For types 1 to 3, title is replaced by a string resource; for types 4, 5 and any other
     * value, the caller's title is kept. content is always rendered as HTML.
     */
    public NewGuideFirstOpenTipDialog(OptionTradeMainAct activity, int type, String title, String content, boolean isLvAccount) {
        this.activity = activity;
        this.isLvAccount = isLvAccount;
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_new_guide_first_open_tip);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the margin_400dp dimension truncated to int; height wraps the content.
        int width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        layoutParams.width = width;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;

        View imgClose = (View) dialog.findViewById(R.id.img_close);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        AppTextView tvConfirm = (AppTextView) dialog.findViewById(R.id.tv_confirm);

        // Stays empty for a type outside 1 to 5, which leaves the confirm button without text.
        String button = "";
        // Types 1 to 3 share one pattern: the title depends only on isLvAccount (s2_417 for lv,
        // s2_423 otherwise), and the show event uses an lv_ or qk_ prefix with the type number as
        // suffix. Only the button text and colors differ between them.
        if (type == 1) {
            if (isLvAccount) {
                title = activity.getString(R.string.s2_417);
                EventTracker.track(activity, "lv_first_credit_popup_show1");
            } else {
                title = activity.getString(R.string.s2_423);
                EventTracker.track(activity, "qk_first_credit_popup_show1");
            }
            button = activity.getString(R.string.s5_40);
            tvContent.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
            tvConfirm.setBackgroundTintList(ContextCompat.getColorStateList(tvConfirm.getContext(), R.color.color_00be7c));
        } else if (type == 2) {
            if (isLvAccount) {
                title = activity.getString(R.string.s2_417);
                EventTracker.track(activity, "lv_first_credit_popup_show2");
            } else {
                title = activity.getString(R.string.s2_423);
                EventTracker.track(activity, "qk_first_credit_popup_show2");
            }
            button = activity.getString(R.string.s2_420);
            // Type 2 uses the same amber color for the content text and the button tint.
            tvContent.setTextColor(activity.getResources().getColor(R.color.color_f5a623));
            tvConfirm.setBackgroundTintList(ContextCompat.getColorStateList(tvConfirm.getContext(), R.color.color_f5a623));
        } else if (type == 3) {
            if (isLvAccount) {
                title = activity.getString(R.string.s2_417);
                EventTracker.track(activity, "lv_first_credit_popup_show3");
            } else {
                title = activity.getString(R.string.s2_423);
                EventTracker.track(activity, "qk_first_credit_popup_show3");
            }
            button = activity.getString(R.string.s2_422);
            tvContent.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
            tvConfirm.setBackgroundTintList(ContextCompat.getColorStateList(tvConfirm.getContext(), R.color.color_527dff));
        } else if (type == 4) {
            // Types 4 and 5 keep the caller's title and track one show event whatever the account
            // kind.
            button = activity.getString(R.string.s5_40);
            tvContent.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
            tvConfirm.setBackgroundTintList(ContextCompat.getColorStateList(tvConfirm.getContext(), R.color.color_00be7c));
            EventTracker.track(activity, "first_demo_guide_show");
        } else if (type == 5) {
            button = activity.getString(R.string.s5_40);
            tvContent.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
            tvConfirm.setBackgroundTintList(ContextCompat.getColorStateList(tvConfirm.getContext(), R.color.color_00be7c));
            EventTracker.track(activity, "first_real_guide_show");
        }

        // The title is parsed as HTML, so tags in the string resources or in the caller's title
        // take effect.
        tvTitle.setText(Html.fromHtml(title));
        tvContent.setText(Html.fromHtml(content));
        tvConfirm.setText(button);

        // An empty listener, so dismissing the dialog triggers nothing extra.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        imgClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Dismisses before tracking; types 1 to 3 only record a close event named by
                // account prefix and type number.
                dialog.dismiss();
                if (type == 1) {
                    if (isLvAccount) {
                        EventTracker.track(activity, "lv_first_credit_popup_x1");
                    } else {
                        EventTracker.track(activity, "qk_first_credit_popup_x1");
                    }
                } else if (type == 2) {
                    if (isLvAccount) {
                        EventTracker.track(activity, "lv_first_credit_popup_x2");
                    } else {
                        EventTracker.track(activity, "qk_first_credit_popup_x2");
                    }
                } else if (type == 3) {
                    if (isLvAccount) {
                        EventTracker.track(activity, "lv_first_credit_popup_x3");
                    } else {
                        EventTracker.track(activity, "qk_first_credit_popup_x3");
                    }
                } else if (type == 4) {
                    // Scrolls the account strip to its right end: content width minus viewport
                    // width, e.g. 1500 - 1080 = 420. When the content fits, the offset is at most
                    // 0 and no scroll happens.
                    int offset = ((ViewGroup) activity.hsvAccount.getChildAt(0)).getWidth() - activity.hsvAccount.getWidth();
                    if (offset > 0) {
                        activity.hsvAccount.smoothScrollTo(offset, 0);
                    }
                    // Type 4 marks the deposit badge as dismissed and shows the real-account
                    // finger animation.
                    activity.depositBadgeDismissed = true;
                    activity.fingerClickAnimationRealAccount.setVisibility(View.VISIBLE);
                    EventTracker.track(activity, "first_demo_guide_x");
                    EventTracker.track(activity, "real_hand_show");
                } else if (type == 5) {
                    int offset = ((ViewGroup) activity.hsvAccount.getChildAt(0)).getWidth() - activity.hsvAccount.getWidth();
                    if (offset > 0) {
                        activity.hsvAccount.smoothScrollTo(offset, 0);
                    }
                    // Type 5 shows the same finger animation but clears the badge flag instead.
                    activity.depositBadgeDismissed = false;
                    activity.fingerClickAnimationRealAccount.setVisibility(View.VISIBLE);
                    EventTracker.track(activity, "real_deposit_hand_show");
                    // The guide that gets hidden depends on the active screen. With the coupon
                    // line checked, the LeverageTradeFragment in line_child_content loses its
                    // finger animation and the quick-guide flag is stored as false. Otherwise,
                    // only on the home tab, the activity's own finger animation is hidden and the
                    // leverage-guide flag is stored. Each flag key ends with the current user id,
                    // so it is per user.
                    if (activity.lineOptionBalanceCoupon.isChecked()) {
                        Fragment fragmentById = activity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                        if (fragmentById instanceof LeverageTradeFragment) {
                            ((LeverageTradeFragment) fragmentById).fingerAnimation.setVisibility(View.GONE);
                            SpUtils.putBoolean(activity, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
                        }
                    } else {
                        if (activity.isHomeTabChecked()) {
                            activity.fingerClickAnimation.setVisibility(View.GONE);
                            SpUtils.putBoolean(activity, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
                        }
                    }
                    EventTracker.track(activity, "first_real_guide_x");
                }
            }
        });
        tvConfirm.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Dismisses before routing, so the dialog is already closed when a new screen or
                // event follows.
                dialog.dismiss();
                if (type == 1) {
                    if (isLvAccount) {
                        // Recharge routing: when the loss-back-flow object's entry protocol (22
                        // for lv accounts, 21 otherwise) contains rechargeTab, the deposit source
                        // is stored on the activity and OptionTradeEvent2 with code 21 is posted
                        // on EventBus; otherwise CashInNewAct opens with the same source string.
                        OptionTradeMainEChatAct optionTradeMainEChatAct = (OptionTradeMainEChatAct) activity;
                        if (optionTradeMainEChatAct != null && optionTradeMainEChatAct.lossBackFlowObj != null
                                && optionTradeMainEChatAct.lossBackFlowObj.getRechargeEntryProtocol22().contains("rechargeTab")) {
                            activity.depositSource = "lv_credit_trade_deposit";
                            OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(event2);
                        } else CashInNewAct.start(activity, "lv_credit_trade_deposit");
                        EventTracker.track(activity, "lv_first_credit_popup_click1");
                    } else {
                        OptionTradeMainEChatAct optionTradeMainEChatAct = (OptionTradeMainEChatAct) activity;
                        if (optionTradeMainEChatAct != null && optionTradeMainEChatAct.lossBackFlowObj != null
                                && optionTradeMainEChatAct.lossBackFlowObj.getRechargeEntryProtocol21().contains("rechargeTab")) {
                            activity.depositSource = "qk_credit_trade_deposit";
                            OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(event2);
                        } else CashInNewAct.start(activity, "qk_credit_trade_deposit");
                        EventTracker.track(activity, "qk_first_credit_popup_click1");
                    }
                } else if (type == 2) {
                    // Type 2 opens the novice-task path through OpenActivityUtil instead of a
                    // recharge screen.
                    OpenActivityUtil.openPath(activity, "bkfxgo://noviceTask");
                    if (isLvAccount) {
                        EventTracker.track(activity, "lv_first_credit_popup_click2");
                    } else {
                        EventTracker.track(activity, "qk_first_credit_popup_click2");
                    }
                } else if (type == 3) {
                    // Type 3 confirm only records the click; it navigates nowhere.
                    if (isLvAccount)
                        EventTracker.track(activity, "lv_first_credit_popup_click3");
                    else
                        EventTracker.track(activity, "qk_first_credit_popup_click3");
                } else if (type == 4) {
                    // Type 4 uses the same routing with source demo_open_deposit for both account
                    // kinds; only the protocol getter differs.
                    if (isLvAccount) {
                        OptionTradeMainEChatAct optionTradeMainEChatAct = (OptionTradeMainEChatAct) activity;
                        if (optionTradeMainEChatAct != null && optionTradeMainEChatAct.lossBackFlowObj != null
                                && optionTradeMainEChatAct.lossBackFlowObj.getRechargeEntryProtocol22().contains("rechargeTab")) {
                            activity.depositSource = "demo_open_deposit";
                            OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(event2);
                        } else CashInNewAct.start(activity, "demo_open_deposit");
                    } else {
                        OptionTradeMainEChatAct optionTradeMainEChatAct = (OptionTradeMainEChatAct) activity;
                        if (optionTradeMainEChatAct != null && optionTradeMainEChatAct.lossBackFlowObj != null
                                && optionTradeMainEChatAct.lossBackFlowObj.getRechargeEntryProtocol21().contains("rechargeTab")) {
                            activity.depositSource = "demo_open_deposit";
                            OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(event2);
                        } else CashInNewAct.start(activity, "demo_open_deposit");
                    }
                    EventTracker.track(activity, "first_demo_guide_deposit");
                } else if (type == 5) {
                    // Type 5 ignores isLvAccount and checks protocol 26, with source
                    // real_open_deposit.
                    OptionTradeMainEChatAct optionTradeMainEChatAct = (OptionTradeMainEChatAct) activity;
                    if (optionTradeMainEChatAct != null && optionTradeMainEChatAct.lossBackFlowObj != null
                            && optionTradeMainEChatAct.lossBackFlowObj.getRechargeEntryProtocol26().contains("rechargeTab")) {
                        activity.depositSource = "real_open_deposit";
                        OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(event2);
                    } else CashInNewAct.start(activity, "real_open_deposit");
                    EventTracker.track(activity, "first_real_guide_deposit");
                }
            }
        });
    }

    public void show() {
        // Does nothing when no dialog exists; the WindowUtils calls wrap the platform show.
        if (dialog != null) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }
}
