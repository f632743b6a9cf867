/*
 * Runs an analysis panel with two tabs, trade chances and news, listed in a RecyclerView beside a
 * FrameLayout that shows one child fragment at a time. The chance fragment is added when the view
 * is built, and the news fragment is created on its first tab tap. Each tap hides every child,
 * then shows or adds the one whose tag matches the tapped MenuItem2, so switching tabs keeps each
 * child's state instead of recreating it. Children that are shown again are refreshed through
 * their own methods, and taps and displays are reported to EventTracker.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.analysis.adapter.TabAdapter;
import com.brilaria.fastxtrend.module.analysis.entity.MenuItem2;
import com.brilaria.fastxtrend.module.analysis.frag.ChanceFragment;
import com.brilaria.fastxtrend.module.analysis.frag.NewsListFragment;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 分析页面
 *
 */
public class OptionTradeAnalysisFragment extends BaseFragment{
    private RecyclerView recycler;
    private FrameLayout frameLayout;
    /**
     * Set in onCreateView before initView, which needs it for the list's layout manager and the
     * TabAdapter.
     */
    private BaseActivity activity;
    public TabAdapter menuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.frag_option_trade_analysis,container,false);
        initView(view);
        EventTracker.track(MyApplication.appContext,"analysis_tab_list_show");
        return view;
    }

    private void initView(View view) {
        android.view.View analysisView=view.findViewById(R.id.ll_analysis_view);
        recycler=(RecyclerView)view.findViewById(R.id.recycler_option);
        frameLayout=(FrameLayout)view.findViewById(R.id.framelayout);
        androidx.fragment.app.FragmentTransaction fragmentTransaction=getChildFragmentManager().beginTransaction();

        // Created on every initView but added only when the child manager holds nothing under
        // TRADE_CHANCE. After recreation the restored child is kept, and this instance is added
        // later by the tab listener only if that tag is still missing.
        ChanceFragment tradeChanceFragment=new ChanceFragment();
        if(getChildFragmentManager().findFragmentByTag(MenuItem2.TRADE_CHANCE)==null){
            // commit, unlike commitAllowingStateLoss, throws if the child manager has already
            // saved its state.
            fragmentTransaction.add(R.id.framelayout, tradeChanceFragment, MenuItem2.TRADE_CHANCE).show(tradeChanceFragment).commit();
        }
        EventTracker.track(MyApplication.appContext,"analysis_news_show");
        List<MenuItem2>list=new ArrayList<>();
        // The third values, 11 and 12, are the same numbers the tab listener later passes to
        // syncSubscriptions and updateChart for these tabs.
        list.add(new MenuItem2(getString(R.string.s13_12), MenuItem2.TRADE_CHANCE,11,0));
        list.add(new MenuItem2(getString(R.string.s13_13), MenuItem2.AI_NEWS,12,0));
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        menuAdapter = new TabAdapter(activity,list);
        recycler.setAdapter(menuAdapter);
        menuAdapter.setClickListener(new TabAdapter.TabClickListener() {
            @Override
            public void onTabClick(MenuItem2 obj, int position) {
                // All children are hidden and the chosen one is shown in a single transaction, so
                // at most one child is visible after the commit.
                List<Fragment> fragments=getChildFragmentManager().getFragments();
                androidx.fragment.app.FragmentTransaction fragmentTransaction=getChildFragmentManager().beginTransaction();
                for(int i=0;i<fragments.size();i++){
                    fragmentTransaction.hide(fragments.get(i));
                }
                Fragment fragment=getChildFragmentManager().findFragmentByTag(obj.getTag());
                if(fragment!=null){
                    fragmentTransaction.show(fragment);
                    fragmentTransaction.commit();

                    if(MenuItem2.TRADE_CHANCE.equals(obj.getTag())){
                        EventTracker.track(MyApplication.appContext,"analysis_chance_click");
                        EventTracker.track(MyApplication.appContext,"analysis_news_show");
                        // The casts depend on each tag being added with its matching class:
                        // TRADE_CHANCE with ChanceFragment and AI_NEWS with NewsListFragment, as
                        // the add calls in this class do.
                        ChanceFragment chanceFragment=(ChanceFragment)fragment;
                        chanceFragment.syncSubscriptions(11);
                    }else if(MenuItem2.AI_NEWS.equals(obj.getTag())){
                        EventTracker.track(MyApplication.appContext,"analysis_news_click");
                        EventTracker.track(MyApplication.appContext,"analysis_chance_show");
                        NewsListFragment newsFragment=(NewsListFragment) fragment;
                        newsFragment.updateChart(12);
                    }
                }else{
                    if(MenuItem2.TRADE_CHANCE.equals(obj.getTag())){
                        EventTracker.track(MyApplication.appContext,"analysis_chance_click");
                        EventTracker.track(MyApplication.appContext,"analysis_news_show");
                        fragmentTransaction.add(R.id.framelayout, tradeChanceFragment, MenuItem2.TRADE_CHANCE).show(tradeChanceFragment).commit();
                    }else if(MenuItem2.AI_NEWS.equals(obj.getTag())){
                        EventTracker.track(MyApplication.appContext,"analysis_news_click");
                        EventTracker.track(MyApplication.appContext,"analysis_chance_show");
                        NewsListFragment newsFragment=new NewsListFragment();
                        fragmentTransaction.add(R.id.framelayout, newsFragment, MenuItem2.AI_NEWS).show(newsFragment).commit();
                    }
                }
                // Runs after either branch, so the highlight moves even when the tapped tab was
                // already showing. notifyDataSetChanged redraws every row, which clears the old
                // highlight.
                menuAdapter.setSelectedPos(position);
                menuAdapter.notifyDataSetChanged();
            }
        });
        // Clicks on the panel background are only reported to ClickTracker.
        analysisView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
            }
        });
    }

    public static OptionTradeAnalysisFragment newInstance(Bundle bundle) {
        OptionTradeAnalysisFragment fragment = new OptionTradeAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新页面数据
     */
    public void refresh() {
        // Does not touch this fragment's own views. It asks the main trading activity's
        // optionTradeTracker to notify its child fragments, and does nothing when that activity is
        // not alive.
        OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
        if(ActivityUtils.isAlive(act)) {
            act.optionTradeTracker.notifyChildFragment(false, false);
        }
    }
}
