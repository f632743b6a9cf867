/*
 * Shows a non-cancelable dialog listing expiring reward balances. The title and two content lines
 * come from DialogInfo2, and the list is parsed with Gson from its JSON content. The constructor
 * runs createDialog and then setupViews, and creating the dialog already records a show event. A
 * reward row opens its URL through dismissAndOpenUrl. The close button records the tap and closes
 * the dialog. It then posts a GiftEvent when OptionTradeHelper.rewardsLoaded is set, and for the
 * A10 or B8/B9 novice types it updates the guide flags and the finger-animation views on
 * OptionTradeMainAct and its "leverage" fragment. Finally, any click on the close button passes a
 * pending return with code 1 to the activity's returnHelper.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.entity.ExpiringBalance;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeHelper;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.RewardsAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo2;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 弹窗提醒存在可领取的奖励
 */

public class RewardsRemindDialog2 {
    private static final String TAG = "RewardsRemindDialog";
    /**
     * Also used as the state holder for the pending-return fields read in the close listener.
     */
    private BaseActivity activity;
    private Dialog dialog;
    private DialogInfo2 dialogInfo;
    /**
     * Passed unchanged to RewardsAdapter.
     */
    private boolean hideQuickMode;

    public RewardsRemindDialog2(BaseActivity activity, DialogInfo2 dialogInfo, boolean hideQuickMode) {
        this.activity = activity;
        this.dialogInfo = dialogInfo;
        this.hideQuickMode = hideQuickMode;
        createDialog();
        setupViews();
    }

    /**
     * Used as the adapter's URL callback: the dialog closes first, then the URL opens with an
     * empty third argument.
     */
    private void dismissAndOpenUrl(String url) {
        dialog.dismiss();
        OpenActivityUtil.openUrl(activity, url, "");
    }

    /**
     * Null-safe close for callers outside this class.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void createDialog() {
        // Not cancelable, so the back key does not close it; only the close button or a reward
        // link does.
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_main_rewards_remind);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dimension is converted to pixels and truncated to an int.
            layoutParams.width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        //发送埋点
        EventTracker.track(activity, "earn_credit_popup_show");
    }

    public void setupViews() {
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent1 = dialog.findViewById(R.id.tv_content_1);
        TextView tvContent2 = dialog.findViewById(R.id.tv_content_2);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);

        tvTitle.setText(dialogInfo.getTitle());
        List<String> contentList = dialogInfo.getContentList();
        // The two content lines are set only when the list is non-empty; otherwise both TextViews
        // keep their layout text.
        if (ListUtils.isNotEmpty(contentList)) {
            tvContent1.setText(StringUtils.nullToEmpty(contentList.get(0)));
            tvContent2.setText(StringUtils.nullToEmpty(contentList.get(1)));
        }

        // Gson needs the parameterized List<ExpiringBalance> type because generics are erased at
        // runtime; without it the items would not be read as ExpiringBalance.
        Type type = TypeToken.getParameterized(List.class, ExpiringBalance.class).getType();
        List<ExpiringBalance> expiringBalanceList = new Gson().fromJson(dialogInfo.getContent(), type);
        // The adapter always gets a non-null list, empty when the content parses to null or to no
        // items.
        List<ExpiringBalance> expiringBalances = new ArrayList<>();
        if (expiringBalanceList != null && expiringBalanceList.size() > 0) {
            expiringBalances.addAll(expiringBalanceList);
        }
        // Row taps in the adapter call back into dismissAndOpenUrl.
        RewardsAdapter rewardsAdapter = new RewardsAdapter(activity, expiringBalances, this.hideQuickMode, url -> dismissAndOpenUrl(url));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(rewardsAdapter);

        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Only the close button's id runs the tracking, dismissal and guide logic below.
                if (v.getId() == R.id.iv_close) {
                    //发送埋点
                    EventTracker.track(activity, "earn_credit_popup_x");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // The flag is consumed once: the GiftEvent with type 3 is posted and the flag
                    // is cleared, so closing again does not repost.
                    if (OptionTradeHelper.rewardsLoaded) {
                        EventBus.getDefault().post(new GiftEvent().setType(3));
                        OptionTradeHelper.rewardsLoaded = false;
                    }

                    //添加快捷小气泡样式
                    if (NoviceProcessUtils.isA10Type() || NoviceProcessUtils.isB8OrB9Type()) {
                        // The quick guide is marked as shown the first time the dialog closes for
                        // these user types.
                        if (!NoviceProcessUtils.isQuickGuideShown()) {
                            //标记为已展示
                            NoviceProcessUtils.setQuickGuideShown(true);
                        }
                        if (!NoviceProcessUtils.isOptionTradeGuideShown()) {
                            NoviceProcessUtils.setLeverageGuideShown(true);
                        }
                        //添加新手引导大指针
                        if (NoviceProcessUtils.shouldShowQuickGuide()) {
                            Logger.debug(TAG, "展示快捷小气泡  Extra Extra Extra");
                            OptionTradeMainAct activity = (OptionTradeMainAct) RewardsRemindDialog2.this.activity;
                            activity.fingerClickAnimation.setVisibility(View.VISIBLE);
                            // The rewards view is hidden while the finger animation is visible.
                            activity.optionTradeEventBus.setRewardsVisibility(View.INVISIBLE);
                        } else {
                            Logger.debug(TAG, "展示快捷小气泡 隐藏 Extra Extra Extra");
                            OptionTradeMainAct activity = (OptionTradeMainAct) RewardsRemindDialog2.this.activity;
                            activity.fingerClickAnimation.setVisibility(View.GONE);
                        }
                        if (NoviceProcessUtils.shouldShowLeverageGuide()) {
                            Logger.debug(TAG, "展示大盘小气泡  Extra Extra Extra");
                            OptionTradeMainAct activity = (OptionTradeMainAct) RewardsRemindDialog2.this.activity;
                            // If the fragment tagged "leverage" is missing or of another type, its
                            // finger animation is left as it was.
                            Fragment leverageFragment = activity.getSupportFragmentManager().findFragmentByTag("leverage");
                            if (leverageFragment instanceof LeverageTradeFragment) {
                                ((LeverageTradeFragment) leverageFragment).fingerAnimation.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.debug(TAG, "展示大盘小气泡 隐藏 Extra Extra Extra");
                            OptionTradeMainAct activity = (OptionTradeMainAct) RewardsRemindDialog2.this.activity;
                            Fragment leverageFragment = activity.getSupportFragmentManager().findFragmentByTag("leverage");
                            if (leverageFragment instanceof LeverageTradeFragment) {
                                ((LeverageTradeFragment) leverageFragment).fingerAnimation.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // A pending return with code 1 is shown once: both pending flags are cleared and
                // returnCode is reset to 0 after showRemind.
                if (activity.pendingReturn && activity.returnCode == 1) {
                    activity.pendingReturn = false;
                    activity.pendingRecover = false;
                    activity.returnHelper.showRemind(activity.returnCode);
                    activity.returnCode = 0;
                }
            }
        });
    }

    public void show() {
        if (dialog != null) {
            // WindowUtils calls wrap dialog.show() on the same window.
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    public boolean isShowing() {
        // False before the dialog exists and after it has been dismissed.
        return dialog != null && dialog.isShowing();
    }

}
