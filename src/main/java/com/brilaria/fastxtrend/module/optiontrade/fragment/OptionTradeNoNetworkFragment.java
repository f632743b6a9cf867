/*
 * Shows a no-network screen whose refresh button shows the host's loading indicator and posts a
 * NetworkChangeEvent on EventBus. If its view is built inside OptionTradeMainAct while either
 * beginner guide is running, it tears the guide down. It removes pending guide messages, resets
 * both step counters to -1 and hides the guide controls and layout. It then removes the guide
 * views and the fragments in two side containers. Any exception during that teardown is caught and
 * only logged.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.net.netmonitor.NetworkChangeEvent;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import logging.Logger;

public class OptionTradeNoNetworkFragment extends BaseFragment {

    Activity activity;
    TextView refreshButton;

    private void initViews(View rootView) {
        activity = getActivity();
        // The host's language settings are applied before the button and guide views are touched.
        LanguageUtils.applyLanguage(activity);
        refreshButton = rootView.findViewById(R.id.text_refreshnet);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded first. The host must be a BaseActivity, because the next
                // line casts to it to show loading.
                ClickTracker.trackClick(v);
                ((BaseActivity) getActivity()).showDefaultLoading();

                // Listeners of NetworkChangeEvent handle the retry; nothing in this fragment hides
                // the loading indicator again.
                EventBus.getDefault().post(new NetworkChangeEvent());

            }
        });

        // 网络断开时移除新手引导
        try {
            if ((BaseActivity) getActivity() instanceof OptionTradeMainAct) {
                // A step of -1 is the cancelled state that the code below sets; any other value in
                // either guide triggers the teardown.
                if (OptionTradeGuideUtil.currentStep != -1 || OptionTradeGuide.currentStep != -1) {

                    // 移除处理
                    OptionTradeMainAct currentActivity = (OptionTradeMainAct) getActivity();

                    if (OptionTradeMainAct.mainHandler != null) {
                        // Pending guide messages are removed first, so a queued step is not
                        // handled after the guide is cancelled.
                        OptionTradeMainAct.mainHandler.removeMessages(OptionTradeGuideUtil.guideMessageWhat);

                        OptionTradeMainAct.mainHandler.removeMessages(OptionTradeGuide.guideMessageWhat);
                    }

                    // 取消所有的新手引导
                    OptionTradeGuideUtil.currentStep = -1;
                    OptionTradeGuide.currentStep = -1;
                    // 隐藏全局关闭、跳过和下一步
                    if (currentActivity.ivGuideGlobalClose != null) {
                        currentActivity.ivGuideGlobalClose.setVisibility(View.GONE);
                    }
                    if (currentActivity.llSkipGuide != null) {
                        currentActivity.llSkipGuide.setVisibility(View.GONE);
                    }
                    if (currentActivity.tvGuideNext != null) {
                        currentActivity.tvGuideNext.setVisibility(View.GONE);
                    }
                    // 删除所有新手引导提示语
                    OptionTradeGuideUtil.resetLastGuideView();
                    // 移除新手引导根布局
                    if (currentActivity.guideLayout != null) {
                        currentActivity.guideLayout.setVisibility(View.GONE);
                    }
                    OptionTradeGuideUtil.currentStep = -1;
                    OptionTradeGuide.currentStep = -1;
                    // 移除所有引导view
                    ViewGroup guideContainer = (ViewGroup) currentActivity.findViewById(R.id.rel_optiontrade_guide);
                    // If this container is missing, the exception is caught below and the fragment
                    // removals that follow are skipped.
                    guideContainer.removeAllViews();
                    // 移除没有关闭的交易页面
                    Fragment leftFragment = currentActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                    Fragment rightFragment = currentActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                    // Each container's fragment is removed in its own transaction.
                    // commitAllowingStateLoss lets this run even after the host has saved its
                    // state.
                    if (leftFragment != null) {
                        currentActivity.getSupportFragmentManager().beginTransaction().remove(leftFragment).commitAllowingStateLoss();
                    }
                    if (rightFragment != null) {
                        currentActivity.getSupportFragmentManager().beginTransaction().remove(rightFragment).commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            // A teardown failure only produces a debug log, so the no-network screen is still
            // returned.
            Logger.debug(logTag, "移除新手引导");
        }
    }

    /**
     * The given bundle becomes the arguments unchanged.
     */
    public static OptionTradeNoNetworkFragment newInstance(Bundle bundle) {
        OptionTradeNoNetworkFragment optionTradeOrderListFragment = new OptionTradeNoNetworkFragment();
        optionTradeOrderListFragment.setArguments(bundle);
        return optionTradeOrderListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating needs a non-null container, and the guide teardown in initViews runs each time
        // the view is created.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_optiontrade_nonetwork, container, false);
        initViews(rootView);
        return rootView;
    }
}
