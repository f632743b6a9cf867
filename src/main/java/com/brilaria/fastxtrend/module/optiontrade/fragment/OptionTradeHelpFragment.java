/*
 * Builds a help-and-support panel with three parts: a vertical tab list whose entries and order
 * depend on the main trading activity, a customer-service button, and a right-hand control that
 * goes back to the home account. initView reads the optional "isHideQuickMode" argument first,
 * because the tab list it builds next leaves out the type-1 entry when that flag is set. The left
 * pane scales in when the view is created. onResume reapplies the app language each time the panel
 * comes back to the foreground.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import listener.ViewClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.TradeHelpTabAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.TypedText;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

/**
 * 
 * 帮助与支持
 *
 */
public class OptionTradeHelpFragment extends BaseFragment  {
    /**
     * Stays false unless the arguments carry "isHideQuickMode"; it is read only in initView.
     */
    private boolean hideQuickMode = false;//是否隐藏一键交易模式
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.frag_option_trade_help, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation, against the hosting activity's base context.
        LanguageUtils.applyLanguage(getActivity().getBaseContext());
    }

    private void initView(View view) {
        if (getArguments() != null) {
            if (getArguments().containsKey("isHideQuickMode")) {
                hideQuickMode = getArguments().getBoolean("isHideQuickMode", false);
            }
        }
        View btn_customer_service = view.findViewById(R.id.btn_customer_service);
        View ll_all = view.findViewById(R.id.ll_all);
        View ll_left = view.findViewById(R.id.ll_left);
        View ll_right = view.findViewById(R.id.ll_right);
        RecyclerView rv_tab = view.findViewById(R.id.recycler_tab);
        TextView tv_switch_url = view.findViewById(R.id.tv_switch_url);
        tv_switch_url.setVisibility(View.GONE);//隐藏

        // When the main trading activity is not alive, no entries are added and the tab list is
        // shown empty.
        OptionTradeMainEChatAct mEChatAct = BaseActivity.getOptionTradeMainAct();
        List<TypedText> btnTextList = new ArrayList<>();
        if(ActivityUtils.isAlive(mEChatAct)) {
            // The order follows leverageFirst. For example, leverageFirst true with hideQuickMode
            // false gives [type 2, type 1]; with hideQuickMode true only [type 2] remains; with
            // leverageFirst false the two entries swap places.
            if(mEChatAct.leverageFirst) {
                // 杠杆 一键
                btnTextList.add(new TypedText()
                        .setType(2)
                        .setText(getResources().getString(
                                R.string.s2_146)));
                if(!hideQuickMode) {
                    btnTextList.add(new TypedText()
                            .setType(1)
                            .setText(getResources().getString(
                                    R.string.s2_203)));
                }
            } else {
                // 一键 杠杆
                if(!hideQuickMode) {
                    btnTextList.add(new TypedText()
                            .setType(1)
                            .setText(getResources().getString(
                                    R.string.s2_203)));
                }
                btnTextList.add(new TypedText()
                        .setType(2)
                        .setText(getResources().getString(
                                R.string.s2_146)));
            }
        }

        TradeHelpTabAdapter helpTabAdapter = new TradeHelpTabAdapter(
                requireActivity(), btnTextList);
        rv_tab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rv_tab.setAdapter(helpTabAdapter);

        // Grows from half size to full size on both axes over 200 ms. The pivot (0, 0) is in
        // absolute pixels, so the pane expands from its top-left corner.
        Animation scaleAnimation = new ScaleAnimation(0.5f,1.0f,0.5f,1.0f,0f,0f);
        scaleAnimation.setDuration(200);
        ll_left.startAnimation(scaleAnimation);

        // Every tap logs help_trade and opens web help through EChatOnlineHelper; visitors who are
        // not logged in get an extra visitor event.
        ViewClickListener customerServiceOnClickListener =new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(getActivity(), "help_trade");
                EChatOnlineHelper.getInstance().openWebHelp((BaseActivity) getActivity());
                if(!UserDao.isLoggedIn())
                    EventTracker.track(getActivity(), "visitor_guide_cust_click");
            }
        };

        ViewClickListener homeOnClickListener =new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The host must be an OptionTradeMainAct or the cast fails. checkHomeAccount gets
                // false when a fragment tagged "leverage" is present in the activity, and true
                // otherwise.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                if(fragment != null) {
                    ((OptionTradeMainAct) getActivity()).checkHomeAccount(false);
                } else {
                    ((OptionTradeMainAct) getActivity()).checkHomeAccount(true);
                }
            }
        };

        // Giving ll_all a listener makes it clickable, so taps there are consumed instead of
        // reaching anything behind the panel.
        ViewClickListener dismissOnClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // 不做任何事 点击屏幕外不关闭本页面
            }
        };

        // 客服
        btn_customer_service.setOnClickListener(customerServiceOnClickListener);
        ll_right.setOnClickListener(homeOnClickListener);
        ll_all.setOnClickListener(dismissOnClickListener);
    }

    /**
     * The bundle may carry the boolean "isHideQuickMode", which initView reads.
     */
    public static OptionTradeHelpFragment newInstance(Bundle bundle) {
        OptionTradeHelpFragment fragment = new OptionTradeHelpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
