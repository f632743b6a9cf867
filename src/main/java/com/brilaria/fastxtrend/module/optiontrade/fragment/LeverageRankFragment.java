/*
 * Shows a weekly leverage trading leaderboard: a horizontal strip of week dates, a ranked list,
 * and a bar describing the signed-in user's own standing or prompting a visitor to log in.
 * onCreateView calls initViewModel, which subscribes to the view model's week-ranking LiveData and
 * starts the first load with a null date, and then initViews finds the views and builds the
 * placeholder date strip. Each result goes through handleRankResult into bindRankData, which
 * redraws the date strip, the list and the user bar from rankData. The fields rankData,
 * selectedDate, userBarState and visitorMode are written while binding and later read by the click
 * handlers to decide between sharing, logging in and showing the rule dialog. onResume reapplies
 * the locale and refreshes the visitor state.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.adapter.RankDateAdapter2;
import com.brilaria.fastxtrend.module.optiontrade.adapter.TradeRankAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingModelObj;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionRankingViewModel;
import com.brilaria.fastxtrend.module.share.activity.SharingRankAct;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.ShowUrlDialog;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LeverageRankFragment extends BaseFragment {

    BaseActivity activity;

    View emptyView;

    TextView textEmpty;

    View rinkContent;

    TextView textProfitDesc;

    TextView textCountry;

    View ivRankRule;

    View myRankLayout;

    View myShareLayout;

    TextView tvMyRank;

    TextView tvMyName;

    TextView tvMyProfitPercent;

    TextView tvMyProfitNum;

    ImageView ivMyHead;

    ImageView ivMyRankShare;

    TextView tvMyRankDesc;

    Button btnRankShare;

    TextView tvProfitTitle;

    TextView tvProfitNumTitle;

    RecyclerView rankDateRecycler;

    RecyclerView rankDataRecycler;

    RankDateAdapter2 rankDateAdapter;

    TradeRankAdapter rankDataAdapter;

    OptionRankingViewModel viewModel;

    // 日期选择
    private View currentDateLayout;

    private TextView textRankDate;

    private ImageView ivIndicator;

    private View layoutException;
    private TextView textRefreshNet;
    private TextView textNoNetwork;

    // 排行数据
    RankingModelObj rankData;

    /**
     * Width in pixels given to each date item: the measured width of a sample date label plus the
     * TextView's horizontal padding, never less than margin_24dp.
     */
    int rankDateWidth = 0;

    // 0：点击打开分享页，1：点击显示排行规则说明
    private int userBarState = 0;

    // 选中的日期
    private String selectedDate = null;

    // 访客 模式, 0=登录,1=访客
    private int visitorMode = 0;

    /**
     * The observer is registered before initViews runs, but LiveData only delivers once the
     * lifecycle owner is started, so the view fields are assigned by the time handleRankResult
     * runs.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(OptionRankingViewModel.class);
        viewModel.getWeekRankingData().observe(getViewLifecycleOwner(), httpResponse -> handleRankResult(httpResponse));

        showLoading();
        // A null date asks for the default week. The two flags are passed unchanged on every load
        // in this class.
        viewModel.loadWeekRanking(null,true,false);
    }

    /**
     * Measures the item width and builds a one-item date strip so something is selected before the
     * server's date list arrives. bindRankData later replaces that item with the real dates.
     */
    private void setupDateRank(TextView tvSelectDate) {
        Rect bounds = new Rect();
        // A three-character sample argument sizes the label. For example, bounds of 40px with 8px
        // of padding on each side give 56px, which is raised to margin_24dp if smaller.
        String testDate = getResources().getString(R.string.s6_96, "100");
        tvSelectDate.getPaint().getTextBounds(testDate, 0, testDate.length(), bounds);
        rankDateWidth = bounds.width();
        rankDateWidth = tvSelectDate.getPaddingLeft() + tvSelectDate.getPaddingRight() + bounds.width();
        int min = getResources().getDimensionPixelOffset(R.dimen.margin_24dp);
        if (rankDateWidth < min){
            rankDateWidth = min;
        }


        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Weeks start on Monday, and week 1 is the first full Monday-to-Sunday week of the year.
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTime(new Date());
        final int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);


        List<String> dates = new ArrayList<>();
        // The single placeholder entry is the current week number plus one, so position 0 is both
        // the only item and the selected one.
        dates.add(String.valueOf(currentWeek + 1));
        rankDateAdapter = new RankDateAdapter2(activity, dates, rankDateWidth, "leverageRank",new RankDateAdapter2.ItemWidthListener() {
            @Override
            public void onItemWidthChanged(int realityWidth) {
                ViewGroup.LayoutParams lp = currentDateLayout.getLayoutParams();
                // Keeps the current-date button as wide as an item plus the same margin_rank_date
                // gap that the item decoration puts between items.
                lp.width = realityWidth + getResources().getDimensionPixelOffset(R.dimen.margin_rank_date);
                currentDateLayout.setLayoutParams(lp);
            }
        });
        rankDateAdapter.setSelectedPosition(dates.size() - 1);
        ivIndicator.setVisibility(View.VISIBLE);

        rankDateRecycler.setAdapter(rankDateAdapter);

        rankDateAdapter.setOnItemClickListener(this::onDateItemSelected);
        rankDateRecycler.scrollToPosition(dates.size() - 1);
    }

    /**
     * Fits the formatted name into margin_58dp by cutting characters from the end of the name part
     * and inserting "..." before the rest of the formatted text.
     */
    @SuppressLint("StringFormatInvalid")
    private void setLimitedText(TextView tvMyName, String myName) {
        int maxWidth = getResources().getDimensionPixelOffset(R.dimen.margin_58dp);

        String hideName = getResources().getString(R.string.s6_86, myName);

        TextPaint paint = tvMyName.getPaint();
        float contentWidth = paint.measureText(hideName);

        if (maxWidth > contentWidth) {
            // 最大宽度大于内容宽度
            tvMyName.setText(hideName);
        } else {
            // The split assumes the name sits at the start of the formatted string, so its first
            // myName.length() characters are the name.
            String startPart = hideName.substring(0, myName.length());
            String endPart = "..." + hideName.substring(myName.length());

            float startWidth = paint.measureText(startPart);
            float endWidth = paint.measureText(endPart);

            // If even the "..." plus suffix is too wide, the full text is set unshortened and the
            // TextView's own layout decides how it shows.
            if (endWidth > maxWidth) {
                tvMyName.setText(hideName);

                return;
            }

            // Drops one character at a time and remeasures. For example, with maxWidth 100px,
            // endWidth 40px and a 90px name, characters are removed until the name is 60px or
            // less.
            while (maxWidth - startWidth < endWidth) {
                startPart = startPart.substring(0, startPart.length() - 1);
                startWidth = paint.measureText(startPart);
            }

            tvMyName.setText(startPart + endPart);
        }
    }

    /**
     * Visitors are sent to login. A signed-in user needs loaded data, and a limited ranking shows
     * a toast instead of opening the share screen.
     */
    private void openShareOrLogin() {
        if (visitorMode == 1) {
            EventTracker.track(getContext(), "visitor_lvg_ldbd_bar_click");
            LoginActivity.startByLastLoginType(getActivity());
        } else {
            if (rankData == null) {
                return;
            }

            // The companion default type is compared against isLimit through equals on the default
            // value, so a null isLimit does not throw here.
            if (RankingModelObj.Companion.getDefaultType().equals(rankData.isLimit())) {
                activity.showToast(getString(R.string.s6_561));
            } else {
                SharingRankAct.launch(getActivity(), 2, true, rankData);
            }
        }
    }

    /**
     * The activity reference cached here is used later for adapters, toasts and dialogs.
     * setupDateRank runs last because it needs textRankDate, ivIndicator, currentDateLayout and
     * rankDateRecycler already assigned.
     */
    private void initViews(View rootView) {
        activity = (BaseActivity) getActivity();

        emptyView = rootView.findViewById(R.id.ll_empty_view);
        textEmpty = rootView.findViewById(R.id.tv_empty);
        rinkContent = rootView.findViewById(R.id.rink_content);
        textProfitDesc = rootView.findViewById(R.id.tv_profit_desc);
        textCountry = rootView.findViewById(R.id.tv_country);
        ivRankRule = rootView.findViewById(R.id.iv_rank_rule);

        myRankLayout = rootView.findViewById(R.id.tll_my_rank);
        myShareLayout = rootView.findViewById(R.id.tll_my_share);
        tvMyRank = rootView.findViewById(R.id.tv_my_rank);
        tvMyName = rootView.findViewById(R.id.tv_my_name);
        tvMyProfitPercent = rootView.findViewById(R.id.tv_my_profit_percent);
        tvMyProfitNum = rootView.findViewById(R.id.tv_my_profit_num);
        ivMyHead = rootView.findViewById(R.id.iv_my_head);
        ivMyRankShare = rootView.findViewById(R.id.iv_my_rank_share_or_rule);

        tvMyRankDesc = rootView.findViewById(R.id.tv_my_rank_desc);

        btnRankShare = rootView.findViewById(R.id.btn_rank_share);
        tvProfitTitle = rootView.findViewById(R.id.tv_profit_title);

        layoutException = rootView.findViewById(R.id.layout_exception);
        textRefreshNet = rootView.findViewById(R.id.text_refreshnet);
        textNoNetwork = rootView.findViewById(R.id.text_no_network);
        layoutException.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_25304F));
        textRefreshNet.setOnClickListener(this::onRetryClick);

        tvProfitTitle.setText(getResources().getString(R.string.s6_94));
        tvProfitNumTitle = rootView.findViewById(R.id.tv_profit_num_title);
        tvProfitNumTitle.setText(getResources().getString(R.string.s6_95));

        currentDateLayout = rootView.findViewById(R.id.rl_current_date);
        textRankDate = rootView.findViewById(R.id.text_rank_date);
        ivIndicator = rootView.findViewById(R.id.iv_indicator);
        currentDateLayout.setOnClickListener(this::onDateClick);

        EventTracker.track(getContext(), "lvg_ldbd_show");
        rankDateRecycler = rootView.findViewById(R.id.recycler_rank_date);
        rankDateRecycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        // Adds the margin_rank_date gap to the left of every date item except the first. The same
        // gap is added to the current-date button width.
        rankDateRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.margin_rank_date);
                }
            }
        });

        rankDataRecycler = rootView.findViewById(R.id.recycler_rank_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rankDataRecycler.setLayoutManager(layoutManager);

        ivRankRule.setOnClickListener(this::onRuleClick);

        ivMyRankShare.setOnClickListener(this::onUserBarClick);
        btnRankShare.setOnClickListener(this::onShareClick);

        setupDateRank(textRankDate);
    }

    /**
     * Any response hides the loading indicator. A success with null data clears the error layout
     * but keeps the previous rankData and binding.
     */
    private void handleRankResult(HttpResponse httpResponse) {
        hideLoading();
        if (httpResponse.isSuccess()) {
            layoutException.setVisibility(View.GONE);
            if (httpResponse.getData() != null) {
                rankData = (RankingModelObj) httpResponse.getData();
                bindRankData();
            }
        } else {
            // A failure shows the server's error text in the exception layout. textRefreshNet then
            // reloads the default week.
            textNoNetwork.setText(httpResponse.getErrorInfo());
            layoutException.setVisibility(View.VISIBLE);
        }
    }

    private void onRetryClick(View view) {
        if (viewModel != null) {
            showLoading();
            viewModel.loadWeekRanking(null,true,false);
        }
    }

    /**
     * Jumps to the last date in the strip, which bindRankData treats as the newest week.
     */
    private void onDateClick(View view) {
        if (rankDateAdapter != null && rankDateAdapter.getItemCount() > 0) {
            selectDate(rankDateAdapter.getItemCount() - 1);
        }
    }


    private void onRuleClick(View view) {
        EventTracker.track(getContext(), "lvg_ldbd_rule_click");
        showRuleDialog();
    }

    /**
     * userBarState is set by bindRankData: 0 when the user has a rank, which leads to share or
     * login, and 1 when they have none, which shows the rules.
     */
    private void onUserBarClick(View view) {
        if (userBarState == 0) {
            EventTracker.track(getContext(), "lvg_ldbd_user_bar2_click");
            // 打开分享页
            openShareOrLogin();
        } else {
            EventTracker.track(getContext(), "lvg_ldbd_user_bar1_click");
            // 显示排行规则说明
            showRuleDialog();
        }
    }

    private void onShareClick(View view) {
        // 分享排名
        EventTracker.track(getContext(), "lvg_ldbd_user_bar3_click");

        openShareOrLogin();
    }

    /**
     * The item and view arguments are not used; only the adapter position matters.
     */
    private void onDateItemSelected(Object item, View view, int position) {
        selectDate(position);
    }

    /**
     * Only attaches args. Nothing in this class reads the arguments.
     */
    public static LeverageRankFragment newInstance(Bundle args) {
        LeverageRankFragment fragment = new LeverageRankFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Records the chosen week and reloads. bindRankData then hides the personal bar whenever
     * selectedDate differs from the current date.
     */
    private void selectDate(int position) {
        // The arrow indicator shows only when the last date is selected, and stays hidden while
        // rankData is still null.
        ivIndicator.setVisibility(rankData != null && rankData.getDateList().size() - 1 == position ? View.VISIBLE : View.GONE);
        rankDateAdapter.setSelectedPosition(position);
        selectedDate = (String) rankDateAdapter.getItem(position);
        showLoading();
        viewModel.loadWeekRanking(selectedDate,true,false);
    }

    /**
     * Redraws everything from rankData: country label, date strip, participant count, then either
     * the empty state or the list followed by the personal bar. Several early returns leave later
     * views in their previous state.
     */
    @SuppressLint("StringFormatInvalid")
    private void bindRankData() {
        if (rankData == null) {
            return;
        }

        if (!TextUtils.isEmpty(rankData.getCountryName())) {
            textCountry.setText(getResources().getString(R.string.s6_93, rankData.getCountryName()));
        }

        if (rankDateAdapter != null) {
            rankDateAdapter.setData(rankData.getDateList());
            // The newest date is auto-selected only until the user has picked one, so reloading a
            // chosen week keeps that selection.
            if (selectedDate == null) {
                rankDateAdapter.setSelectedPosition(rankData.getDateList().size() - 1);
                rankDateRecycler.scrollToPosition(rankData.getDateList().size() - 1);

            }

        }

        // The current-date button appears only when there are more dates than the adapter's span
        // count. Its label always shows the last date, in bold when no date is chosen or the
        // chosen one is current.
        if (rankDateAdapter.getDataCount() > rankDateAdapter.getSpanCount()) {
            currentDateLayout.setVisibility(View.VISIBLE);
            if (selectedDate == null || selectedDate.equals(rankData.getCurrentDate())) {
                textRankDate.setTypeface(null, Typeface.BOLD);
            } else {
                textRankDate.setTypeface(null, Typeface.NORMAL);
            }
            textRankDate.setText(getResources().getString(R.string.s6_96, rankData.getDateList().get(rankData.getDateList().size() - 1)));
        } else {
            currentDateLayout.setVisibility(View.GONE);
        }

        textProfitDesc.setText(getString(R.string.s6_71, NumberUtils.formatLocalized(rankData.getJoinCount())));
        // The count text is set even when zero, but it is only shown for a positive count.
        textProfitDesc.setVisibility(rankData.getJoinCount() > 0 ? View.VISIBLE : View.GONE);

        // A null or empty ranking list shows the empty view and stops before the list adapter is
        // touched. A visitor still gets the login bar.
        if (rankData.getRankingList() == null || rankData.getRankingList().isEmpty()) {
            EventTracker.track(getContext(), "lvg_ldbd_nodate");
            emptyView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rankData.getEmptyDesc())) {
                textEmpty.setText(rankData.getEmptyDesc());
            }
            rinkContent.setVisibility(View.GONE);
            if (!UserDao.getInstance().hasCurrentUser()) {
                showVisitorState();
            } else {
                myRankLayout.setVisibility(View.GONE);
                myShareLayout.setVisibility(View.GONE);
            }
            return;
        }

        emptyView.setVisibility(View.GONE);
        rinkContent.setVisibility(View.VISIBLE);

        // The adapter is created on the first non-empty result and updated in place afterwards.
        // The symbol is passed as a prefix each time.
        if (rankDataAdapter == null) {
            rankDataAdapter = new TradeRankAdapter(activity, rankData.getRankingList(), "leverageRank", true);
            rankDataAdapter.setPrefix(rankData.getSymbol());
            rankDataRecycler.setAdapter(rankDataAdapter);
        } else {
            rankDataAdapter.setPrefix(rankData.getSymbol());
            rankDataAdapter.setData(rankData.getRankingList(), true);
        }

        if (UserDao.getInstance().hasCurrentUser()) {

            // The personal bar applies only to the current week. Viewing any past week hides both
            // bar layouts.
            if (selectedDate != null && !selectedDate.equals(rankData.getCurrentDate())) {
                myRankLayout.setVisibility(View.GONE);
                myShareLayout.setVisibility(View.GONE);
                return;
            }

            // A nonzero rank within the list size means the user already appears in the list. For
            // example, rank 5 with 20 rows shows the share bar, while rank 35 shows the detailed
            // bar.
            final boolean isMyRankInList = rankData.getMyRanking().getRank() != 0 && rankData.getMyRanking().getRank() <= rankData.getRankingList().size();
            if (isMyRankInList) {
                EventTracker.track(getContext(), "lvg_ldbd_user_bar3_show");
                myRankLayout.setVisibility(View.GONE);
                myShareLayout.setVisibility(View.VISIBLE);

                // Formats the percentage. An empty value becomes a dash, "12.5" becomes
                // formatAmount("12.5") plus "%", and "12.5%" has its sign stripped before
                // formatting so it is not doubled.
                String profitRate = rankData.getMyRanking().getPrecent();
                if (TextUtils.isEmpty(profitRate)) {
                    profitRate = "—";
                } else if (!profitRate.contains("%")) {
                    profitRate = NumberUtils.formatAmount(profitRate) + "%";
                } else {
                    profitRate = NumberUtils.formatAmount(profitRate.replace("%", "")) + "%";
                }
                tvMyRankDesc.setText(getResources().getString(R.string.s6_98, rankData.getMyRanking().getRank() + "", profitRate));
            } else {
                // A rank of 0 means the user is not ranked, so the bar shows dashes and a rule
                // icon instead of figures.
                boolean isRanking = rankData.getMyRanking().getRank() != 0;
                myRankLayout.setVisibility(View.VISIBLE);
                myShareLayout.setVisibility(View.GONE);
                if (isRanking) {
                    EventTracker.track(getContext(), "lvg_ldbd_user_bar2_show");
                    tvMyRank.setText(String.valueOf(rankData.getMyRanking().getRank()));

                    String profitRate = rankData.getMyRanking().getPrecent();
                    if (TextUtils.isEmpty(profitRate)) {
                        profitRate = "—";
                    } else if (!profitRate.contains("%")) {
                        profitRate = NumberUtils.formatAmount(profitRate) + "%";
                    } else {
                        profitRate = NumberUtils.formatAmount(profitRate.replace("%", "")) + "%";
                    }

                    tvMyProfitPercent.setText(profitRate);
                    if (!TextUtils.isEmpty(rankData.getSymbol())) {
                        tvMyProfitNum.setText(rankData.getSymbol() + NumberUtils.formatAmount(rankData.getMyRanking().getProfitAmount()));
                    } else {
                        tvMyProfitNum.setText(NumberUtils.formatAmount(rankData.getMyRanking().getProfitAmount()));
                    }
                    ivMyRankShare.setImageResource(R.mipmap.my_rank_share);
                    tvMyProfitNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_00BE7C));
                    // Tapping the bar icon now opens the share screen or login.
                    userBarState = 0;
                } else {
                    EventTracker.track(getContext(), "lvg_ldbd_user_bar1_show");
                    tvMyRank.setText("—");
                    tvMyProfitPercent.setText("—");
                    tvMyProfitNum.setText("—");
                    ivMyRankShare.setImageResource(R.mipmap.my_rank_rule);
                    tvMyProfitNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    // Tapping the bar icon now opens the rule dialog.
                    userBarState = 1;
                }

                setLimitedText(tvMyName,rankData.getMyRanking().getNickName());

                Glide.with(getActivity()).load(rankData.getMyRanking().getHead()).circleCrop().into(ivMyHead);
            }
        } else {
            showVisitorState();
        }
    }

    /**
     * Opens the rule page in a dialog using the common request params. Symbol and profit amount
     * are added only once rankData has loaded.
     */
    private void showRuleDialog() {
        // 显示排行规则说明
        Map<String, String> params = ApiRequestHelper.buildCommonParams(getActivity());
        if (rankData != null) {
            params.put("symbol", rankData.getSymbol());
            params.put("profitAmt", String.valueOf( rankData.getProfitAmt()));
        }
        String url = UrlUtils.appendParams(ApiUrlConfig.marketRankingRuleUrl, params);
        ShowUrlDialog dialog = new ShowUrlDialog(activity, url);
        dialog.show();
    }

    /**
     * visitorMode stays 1 after this call. onResume hides the share layout and resets visitorMode
     * once a user has signed in.
     */
    private void showVisitorState() {
        EventTracker.track(getContext(), "visitor_lvg_ldbd_bar");
        myRankLayout.setVisibility(View.GONE);
        myShareLayout.setVisibility(View.VISIBLE);
        tvMyRankDesc.setText(getResources().getString(R.string.s6_89));
        btnRankShare.setText(getResources().getString(R.string.s1_1));
        visitorMode = 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.frag_leverage_rank_v2, container, false);
        // initViewModel starts the first request here, before initViews has run. Its result is
        // bound later, once the fragment is started.
        initViewModel();
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both locale helpers are reapplied on each resume, so strings follow the app language
        // setting.
        LanguageUtils.updateLocale(activity.getBaseContext());
        LanguageConfig.updateLocale(activity);

        if (!UserDao.getInstance().hasCurrentUser()) {
            showVisitorState();
        } else {
            // Once a former visitor has signed in, the visitor share bar is hidden until the next
            // bind redraws the personal bar.
            if (visitorMode == 1) {
                myShareLayout.setVisibility(View.GONE);
                visitorMode = 0;
            }

        }
    }
}
