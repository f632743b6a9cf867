/*
 * Shows a daily leaderboard with two modes chosen by radio tabs, a horizontal strip of dates, the
 * ranked list, and a bottom bar about the signed-in user's own standing. initData registers an
 * observer on OptionRankingViewModel's LiveData and starts the first load. Every later reload
 * (retry, tab switch, date pick) calls loadDayRanking(selectedDate, userRankMode, true). Each
 * reply reaches onRankResponse, which stores rankInfo and calls bindRankUi. bindRankUi sets
 * bottomBarAction and myRankState, and the click handlers read those two fields to choose between
 * login, share, switching the host page, or the rule dialog.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.RankDateAdapter2;
import com.brilaria.fastxtrend.module.optiontrade.adapter.TradeRankAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingModelObj;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionRankingViewModel;
import com.brilaria.fastxtrend.module.share.activity.SharingRankAct;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.ShowUrlDialog;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OptionRankFragment extends BaseFragment {

    /**
     * Assigned at the start of initViews from getActivity(); used as the context for adapters, the
     * URL dialog, toasts and the share screen.
     */
    BaseActivity baseActivity;
    View emptyLayout;
    TextView emptyText;
    View contentLayout;
    TextView profitDescText;
    XRadioGroup rankTabGroup;
    RadioButton countryRadio, globalRadio;
    View rankRuleIcon;

    View myRankLayout;
    View myShareLayout;
    TextView myRankText;
    TextView myNameText;
    TextView myProfitPercentText;
    TextView myProfitNumText;
    ImageView myHeadImage;
    ImageView myRankActionIcon;
    TextView myRankDescText;
    Button rankShareButton;

    RecyclerView dateRecycler;
    RecyclerView dataRecycler;
    /**
     * Created in setupDateTabs holding only today's date; setData replaces its items with the
     * server's date list on each bound response.
     */
    RankDateAdapter2 dateAdapter;

    /**
     * Created on the first non-empty ranking response and reused afterwards through setData, so
     * the RecyclerView keeps a single adapter.
     */
    TradeRankAdapter rankDataAdapter;

    /**
     * true -> user mode, false -> country mode
     */
    private boolean userRankMode = true;

    OptionRankingViewModel viewModel;
    /**
     * Null until the user picks a date, so the first request asks for the default day. Once it is
     * set, bindRankUi compares it with rankInfo.getCurrentDate() to tell a past day from the
     * current one.
     */
    private String selectedDate = null;
    /**
     * Data from the last successful non-null response; read by bindRankUi and selectDate, and
     * passed whole to SharingRankAct.
     */
    RankingModelObj rankInfo;

    // exception view
    private View exceptionLayout;
    private TextView refreshText;
    private TextView noNetworkText;

    // rank date text layout
    private View currentDateLayout;
    private TextView rankDateText;
    private TextView userOrCountryText;
    private ImageView indicatorIcon;


    /**
     * 0 when the my-rank row shows the share icon, so a tap runs handleBottomBarAction; 1 when it
     * shows the rule icon, so a tap opens the rule dialog. Set only in the user-mode branch of
     * bindRankUi.
     */
    private int myRankState = 0;

    /**
     * Drives handleBottomBarAction: 0 opens sharing, 1 opens login (set by showLoginPrompt), 2
     * calls setQuickPageChecked(true) on the host activity.
     */
    private int bottomBarAction = 0;

    public static OptionRankFragment newInstance(Bundle bundle) {
        OptionRankFragment optionRankFragment = new OptionRankFragment();
        optionRankFragment.setArguments(bundle);
        return optionRankFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_option_trade_rank_v2, container, false);
        // The load starts before the views are bound. LiveData delivers only to an observer whose
        // lifecycle is started, so onRankResponse cannot touch unbound views.
        initData();
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.applyLanguage(baseActivity.getBaseContext());
        LanguageConfig.updateLocale(baseActivity);

        // A logged-out user always gets the login bar. If a user who was shown the login bar
        // (action 1) comes back logged in, that bar is hidden until the next response rebuilds it.
        if (!UserDao.getInstance().hasCurrentUser()) {
            showLoginPrompt();
        } else {
            if (bottomBarAction == 1) {
                myShareLayout.setVisibility(View.GONE);
            }
        }
    }


    private void initData() {

        // Scoped to this fragment, so the ViewModel and its LiveData survive configuration changes
        // together with it.
        viewModel = ViewModelProviders.of(this).get(OptionRankingViewModel.class);
        viewModel.getDayRankingData().observe(getViewLifecycleOwner(), this::onRankResponse);

        showLoading();
        viewModel.loadDayRanking(selectedDate, userRankMode, true);
    }

    private int dateItemWidth = 0;

    /**
     * Measures the sample label "30-12" as a wide day-month text and adds the label's horizontal
     * padding, with margin_24dp as the floor. The adapter starts with just today, formatted as
     * day-month: getMonth() is zero-based, so 5 March gives "5-3".
     */
    private void setupDateTabs(TextView text) {
        Rect rect = new Rect();
        text.getPaint().getTextBounds("30-12", 0, 5, rect);
        this.dateItemWidth = rect.width() + text.getPaddingLeft() + text.getPaddingRight();
        int minW = getResources().getDimensionPixelOffset(R.dimen.margin_24dp);
        if (this.dateItemWidth < minW) {
            this.dateItemWidth = minW;
        }
        Date date = new Date();

        List<String> dateList = new ArrayList<>();
        dateList.add(date.getDate() + "-" + (date.getMonth() + 1));
        dateAdapter = new RankDateAdapter2(baseActivity, dateList, this.dateItemWidth, "optionTradeRank",
                new RankDateAdapter2.ItemWidthListener() {
                    // Keeps the current-date box as wide as one date item plus the
                    // margin_rank_date gap, matching the spacing the item decoration adds between
                    // items.
                    @Override
                    public void onItemWidthChanged(int w) {
                        ViewGroup.LayoutParams lp = currentDateLayout.getLayoutParams();
                        lp.width = w
                                + getResources().getDimensionPixelOffset(R.dimen.margin_rank_date);
                        currentDateLayout.setLayoutParams(lp);
                    }
                });
        // The only item (today) is selected, so the indicator for "last item selected" is shown.
        dateAdapter.setSelectedPosition(dateList.size() - 1);
        indicatorIcon.setVisibility(View.VISIBLE);
        dateRecycler.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(this::onDateItemClick);
        dateRecycler.scrollToPosition(dateList.size() - 1);
    }

    private void initViews(View view) {
        // Must come first: setupDateTabs and the adapters below use baseActivity.
        baseActivity = (BaseActivity) getActivity();

        emptyLayout = view.findViewById(R.id.ll_empty_view);
        emptyText = view.findViewById(R.id.tv_empty);
        contentLayout = view.findViewById(R.id.rink_content);

        profitDescText = view.findViewById(R.id.tv_profit_desc);
        rankTabGroup = view.findViewById(R.id.rg_rank_tab);
        countryRadio = view.findViewById(R.id.rg_rank_country);
        globalRadio = view.findViewById(R.id.rg_rank_global);
        rankRuleIcon = view.findViewById(R.id.iv_rank_rule);

        myRankLayout = view.findViewById(R.id.tll_my_rank);
        myShareLayout = view.findViewById(R.id.tll_my_share);
        myRankText = view.findViewById(R.id.tv_my_rank);
        myNameText = view.findViewById(R.id.tv_my_name);
        myProfitPercentText = view.findViewById(R.id.tv_my_profit_percent);
        myProfitNumText = view.findViewById(R.id.tv_my_profit_num);
        myHeadImage = view.findViewById(R.id.iv_my_head);
        myRankActionIcon = view.findViewById(R.id.iv_my_rank_share_or_rule);
        myRankDescText = view.findViewById(R.id.tv_my_rank_desc);
        rankShareButton = view.findViewById(R.id.btn_rank_share);

        exceptionLayout = view.findViewById(R.id.layout_exception);
        exceptionLayout.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.color_25304F));
        refreshText = view.findViewById(R.id.text_refreshnet);
        noNetworkText = view.findViewById(R.id.text_no_network);

        currentDateLayout = view.findViewById(R.id.rl_current_date);
        rankDateText = view.findViewById(R.id.text_rank_date);
        userOrCountryText = view.findViewById(R.id.tv_user_or_country);
        indicatorIcon = view.findViewById(R.id.iv_indicator);

        refreshText.setOnClickListener(this::onRetryClick);
        // This tab maps to userRankMode = true in onRankTabChanged, which matches the field's
        // default. It is checked before the change listener is attached below, so it does not
        // start a second load.
        countryRadio.setChecked(true);
        countryRadio.setTypeface(null, Typeface.BOLD);

        com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_show");

        currentDateLayout.setOnClickListener(this::onDateAreaClick);
        rankTabGroup.setOnCheckedChangeListener(this::onRankTabChanged);
        dateRecycler = view.findViewById(R.id.recycler_rank_date);
        dateRecycler.setLayoutManager(new LinearLayoutManager(baseActivity,
                LinearLayoutManager.HORIZONTAL, false));
        // Adds a margin_rank_date left gap to every date item except position 0, so gaps appear
        // only between items.
        dateRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos != 0) {
                    outRect.left = OptionRankFragment.this.getResources().getDimensionPixelOffset(
                            R.dimen.margin_rank_date);
                }
            }
        });
        dataRecycler = view.findViewById(R.id.recycler_rank_data);
        LinearLayoutManager lm = new LinearLayoutManager(baseActivity);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        dataRecycler.setLayoutManager(lm);

        rankRuleIcon.setOnClickListener(this::onRuleClick);
        myRankActionIcon.setOnClickListener(this::onMyRankIconClick);
        rankShareButton.setOnClickListener(this::onShareClick);
        // Runs last because it uses rankDateText, indicatorIcon, dateRecycler and
        // currentDateLayout, which are all assigned above.
        setupDateTabs(rankDateText);
    }

    /**
     * On success the error layout is hidden. A null payload keeps the previous rankInfo and UI. On
     * failure the server's error text is shown in the error layout and rankInfo is left unchanged.
     */
    private void onRankResponse(HttpResponse<RankingModelObj> response) {
        hideLoading();
        if (response.isSuccess()) {
            exceptionLayout.setVisibility(View.GONE);
            if (response.getData() != null) {
                rankInfo = response.getData();
                bindRankUi();
            }
        } else {
            noNetworkText.setText(response.getErrorInfo());
            exceptionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the last request with the current date and mode.
     */
    private void onRetryClick(View v) {
        if (viewModel != null) {
            showLoading();
            viewModel.loadDayRanking(selectedDate, userRankMode, true);
        }
    }

    /**
     * Tapping the current-date box selects the last, newest item in the strip.
     */
    private void onDateAreaClick(View v) {
        if (dateAdapter != null && dateAdapter.getItemCount() > 0) {
            selectDate(dateAdapter.getItemCount() - 1);
        }
    }

    private void onDateItemClick(Object obj, View v, int idx) {
        selectDate(idx);
    }

    /**
     * Bolds the checked tab, sets the mode and reloads with the same selectedDate. Any other id
     * leaves the mode unchanged but still reloads.
     */
    private void onRankTabChanged(XRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rg_rank_country:
                countryRadio.setTypeface(null, Typeface.BOLD);
                globalRadio.setTypeface(null, Typeface.NORMAL);
                userRankMode = true;
                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_click");
                break;
            case R.id.rg_rank_global:
                countryRadio.setTypeface(null, Typeface.NORMAL);
                globalRadio.setTypeface(null, Typeface.BOLD);
                userRankMode = false;
                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_click");
                break;
            default:
                break;
        }
        showLoading();
        viewModel.loadDayRanking(selectedDate, userRankMode, true);
    }

    private void onRuleClick(View v) {
        com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_rule_click");
        showRuleDialog();
    }

    /**
     * The indicator shows only when the last date is picked. lastIdx comes from the response's
     * date list once one exists, and from the adapter before that. For example, with 7 dates, idx
     * 6 shows the indicator and idx 2 hides it. The picked item's string becomes selectedDate and
     * is sent with the reload.
     */
    private void selectDate(int idx) {
        if (userRankMode) {
            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_date_click");
        } else {
            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_week_click");
        }
        int lastIdx = (rankInfo != null ? rankInfo.getDateList().size() : dateAdapter.getItemCount()) - 1;
        indicatorIcon.setVisibility(lastIdx == idx
                ? View.VISIBLE : View.GONE);
        dateAdapter.setSelectedPosition(idx);
        selectedDate = (String) dateAdapter.getItem(idx);
        showLoading();
        viewModel.loadDayRanking(selectedDate, userRankMode, true);
    }

    @SuppressLint("StringFormatInvalid")
    private void bindRankUi() {
        if (rankInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(rankInfo.getCountryName())) {
            countryRadio.setText(rankInfo.getCountryName());
        }
        if (dateAdapter != null) {
            dateAdapter.setData(rankInfo.getDateList());
            // With no date picked yet, the newest date (the last in the list) is selected and
            // scrolled into view.
            if (selectedDate == null) {
                dateAdapter.setSelectedPosition(rankInfo.getDateList().size() - 1);
                dateRecycler.scrollToPosition(rankInfo.getDateList().size() - 1);
            }
        }
        // The current-date box appears only when there are more dates than the strip's span count.
        // It always shows the last date, in bold when the viewed day is the current one (no pick
        // yet, or a pick equal to getCurrentDate()).
        if (dateAdapter.getDataCount() > dateAdapter.getSpanCount()) {
            currentDateLayout.setVisibility(View.VISIBLE);

            if (selectedDate != null && !selectedDate.equals(rankInfo.getCurrentDate())) {
                rankDateText.setTypeface(null, Typeface.NORMAL);
            } else {
                rankDateText.setTypeface(null, Typeface.BOLD);
            }
            rankDateText.setText(rankInfo.getDateList().get(rankInfo.getDateList().size() - 1));
        } else {
            currentDateLayout.setVisibility(View.GONE);
        }
        // The participant count is formatted for the locale; the line is hidden when the count is
        // zero or less.
        profitDescText.setText(getString(R.string.s6_71, NumberUtils.formatLocalized(rankInfo.getJoinCount())));
        profitDescText.setVisibility(rankInfo.getJoinCount() > 0 ? View.VISIBLE : View.GONE);
        if (rankInfo.getRankingList() != null && !rankInfo.getRankingList().isEmpty()) {
            if (userRankMode) {
                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_show");
            } else {
                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_show");
            }
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (rankDataAdapter == null) {
                rankDataAdapter = new TradeRankAdapter(baseActivity, rankInfo.getRankingList(), "optionTradeRank", userRankMode);
                dataRecycler.setAdapter(rankDataAdapter);
            } else {
                rankDataAdapter.setData(rankInfo.getRankingList(), userRankMode);
            }
            if (UserDao.getInstance().hasCurrentUser()) {
                // When a past day is viewed, both personal bars are hidden, since the user's own
                // standing applies only to the current day.
                if (selectedDate != null && !selectedDate.equals(rankInfo.getCurrentDate())) {
                    myRankLayout.setVisibility(View.GONE);
                    myShareLayout.setVisibility(View.GONE);
                } else {
                    if (userRankMode) {
                        userOrCountryText.setText(getString(R.string.s6_83));

                        // Share bar when the user's rank is nonzero and no greater than the list
                        // size. Rank 3 of 50 entries gives the share bar, rank 60 gives the
                        // my-rank row with figures, and rank 0 gives the row with dashes.
                        boolean showShare = rankInfo.getMyRanking().getRank() != 0
                                && rankInfo.getMyRanking().getRank() <= rankInfo.getRankingList().size();
                        if (showShare) {
                            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_bar3_show");
                            myRankLayout.setVisibility(View.GONE);
                            myShareLayout.setVisibility(View.VISIBLE);
                            bottomBarAction = 0;
                            rankShareButton.setText(getResources().getString(R.string.s6_88));
                            // An empty rate becomes an em dash. "12.5" is formatted and gets "%".
                            // "12.5%" has every "%" removed, is formatted, and gets one "%" back,
                            // so the sign never appears twice.
                            String _rate = rankInfo.getMyRanking().getPrecent();
                            if (TextUtils.isEmpty(_rate)) {
                                _rate = "\u2014";
                            } else if (!_rate.contains("%")) {
                                _rate = NumberUtils.formatLocalized(_rate) + "%";
                            } else {
                                _rate = _rate.replace("%", "");
                                _rate = NumberUtils.formatLocalized(_rate) + "%";
                            }
                            myRankDescText.setText(getResources().getString(R.string.s6_87,
                                    "" + rankInfo.getMyRanking().getRank(), _rate));
                        } else {
                            // True when the user holds a nonzero rank, despite the name.
                            boolean rank0 = rankInfo.getMyRanking().getRank() != 0;
                            myRankLayout.setVisibility(View.VISIBLE);
                            myShareLayout.setVisibility(View.GONE);
                            if (rank0) {
                                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_bar2_show");
                                myRankText.setText(String.valueOf(rankInfo.getMyRanking().getRank()));
                                String _rate = rankInfo.getMyRanking().getPrecent();
                                if (TextUtils.isEmpty(_rate)) {
                                    _rate = "\u2014";
                                } else if (!_rate.contains("%")) {
                                    _rate = NumberUtils.formatLocalized(_rate) + "%";
                                } else {
                                    _rate = _rate.replace("%", "");
                                    _rate = NumberUtils.formatLocalized(_rate) + "%";
                                }
                                myProfitPercentText.setText(_rate);
                                myProfitNumText.setText(rankInfo.getMyRanking().getProfitAmount() + "");
                                myRankActionIcon.setImageResource(R.mipmap.my_rank_share);
                                myRankState = 0;
                                bottomBarAction = 0;
                            } else {
                                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_bar1_show");
                                myRankText.setText("\u2014");
                                myProfitPercentText.setText("\u2014");
                                myProfitNumText.setText("\u2014");
                                myRankActionIcon.setImageResource(R.mipmap.my_rank_rule);
                                myRankState = 1;
                            }
                            // The name and avatar are filled for both the ranked and the unranked
                            // rows.
                            setEllipsizedName(myNameText, rankInfo.getMyRanking().getNickName());
                            Glide.with(getActivity()).load(rankInfo.getMyRanking().getHead())
                                    .circleCrop().into(myHeadImage);
                        }
                    } else {
                        // Country mode: a positive rank gives a share bar citing the country and
                        // rank (action 0). Otherwise the bar names the country and its button
                        // switches the host page (action 2).
                        userOrCountryText.setText(getString(R.string.s6_115));

                        if (rankInfo.getMyRanking().getRank() > 0) {
                            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_bar_show");
                            myRankLayout.setVisibility(View.GONE);
                            myShareLayout.setVisibility(View.VISIBLE);
                            myRankDescText.setText(getResources().getString(R.string.s6_90,
                                    rankInfo.getCountryName(),
                                    "" + rankInfo.getMyRanking().getRank()));
                            bottomBarAction = 0;
                            rankShareButton.setText(getResources().getString(R.string.s6_88));
                        } else {
                            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_bar1_show");
                            myRankLayout.setVisibility(View.GONE);
                            myShareLayout.setVisibility(View.VISIBLE);
                            myRankDescText.setText(getResources().getString(R.string.s6_388,
                                    rankInfo.getCountryName()));
                            bottomBarAction = 2;
                            rankShareButton.setText(getResources().getString(R.string.s2_422));
                        }
                    }
                }
            } else {
                // Ranking data exists but nobody is logged in, so the bar turns into the login
                // prompt.
                showLoginPrompt();
            }
        } else {
            // Empty list: the mode label is set, and the server's empty text is used if present;
            // otherwise the layout's own text stays. Logged-in users see no personal bar;
            // logged-out users get the login prompt.
            if (userRankMode) {
                userOrCountryText.setText(getString(R.string.s6_83));
                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_nodate");
            } else {
                userOrCountryText.setText(getString(R.string.s6_115));
                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_nodate");
            }
            if (!TextUtils.isEmpty(rankInfo.getEmptyDesc())) {
                emptyText.setText(rankInfo.getEmptyDesc());
            }
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            if (!UserDao.getInstance().hasCurrentUser()) {
                showLoginPrompt();
            } else {
                myRankLayout.setVisibility(View.GONE);
                myShareLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses myRankState from the last user-mode bind to choose between the share or bottom-bar
     * action and the rule dialog.
     */
    private void onMyRankIconClick(View v) {
        if (myRankState == 0) {
            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_bar2_click");
            handleBottomBarAction();
        } else {
            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_bar1_click");
            showRuleDialog();
        }
    }

    /**
     * Records a mode-specific event, then runs whatever action the last bind or login prompt set.
     */
    private void onShareClick(View v) {
        if (userRankMode) {
            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_user_bar3_click");
        } else {
            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_bar_click");
        }
        handleBottomBarAction();
    }

    /**
     * Action 0 does nothing until rankInfo exists, and shows a toast instead of sharing when
     * isLimit() equals the default type. Action 2 acts only when the host is an
     * OptionTradeMainAct.
     */
    private void handleBottomBarAction() {
        if (bottomBarAction == 1) {
            com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "visitor_quick_ldbd_bar_click");
            LoginActivity.startByLastLoginType(getActivity());
        } else if (bottomBarAction == 0) {
            if (rankInfo != null) {
                if (RankingModelObj.Companion.getDefaultType().equals(rankInfo.isLimit())) {
                    baseActivity.showToast(getString(R.string.s6_561));
                } else {
                    SharingRankAct.launch(getActivity(), 1, userRankMode, rankInfo);
                }
            }
        } else if (bottomBarAction == 2) {
            if (baseActivity instanceof OptionTradeMainAct) {
                ((OptionTradeMainAct) baseActivity).setQuickPageChecked(true);
                com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "qck_ldbd_country_bar1_click");
            }
        }
    }


    /**
     * origin must be non-null. The name is placed into the s6_86 format, and the first
     * origin.length() characters are taken as the name part, so the format must begin with the
     * name. If the full text fits in margin_58dp it is set as is. If even "..." plus the suffix is
     * too wide, the full text is also kept. Otherwise the name loses one character at a time from
     * its end until name plus suffix fits: with 100px available, a 30px suffix and a 90px name,
     * the name is cut to at most 70px.
     */
    @SuppressLint("StringFormatInvalid")
    private void setEllipsizedName(TextView textView, String origin) {
        String beforeStr = origin;
        int beforeStrLen = beforeStr.length();
        String orgIdStr = this.getResources().getString(R.string.s6_86, origin);
        // text width
        float textWidth = textView.getPaint().measureText(orgIdStr);
        // available width
        float availableWidth = this.getResources().getDimensionPixelOffset(R.dimen.margin_58dp);
        if (availableWidth > textWidth) {
            textView.setText(orgIdStr);
        } else {
            String beforeText = orgIdStr.substring(0, beforeStrLen);
            String afterText = "..." + orgIdStr.substring(beforeStrLen);
            float beforeTextWidth = textView.getPaint().measureText(beforeText);
            float afterTextWidth = textView.getPaint().measureText(afterText);
            if (afterTextWidth > availableWidth) {
                textView.setText(orgIdStr);
            } else {
                // 开始缩减字符串
                while (availableWidth - beforeTextWidth < afterTextWidth) {
                    beforeText = beforeText.substring(0, beforeText.length() - 1);
                    beforeTextWidth = textView.getPaint().measureText(beforeText);
                }
                textView.setText(beforeText + afterText);
            }
        }
    }


    /**
     * The default request parameters are appended to the rule URL, which is shown in a dialog.
     */
    private void showRuleDialog() {
        Map<String, String> params = ApiRequestHelper.buildDefaultParams(this.getActivity());
        String url = UrlUtils.appendParams(ApiUrlConfig.fastRankingRuleUrl, params);
        new ShowUrlDialog(baseActivity, url).show();
    }

    /**
     * Turns the share bar into a login prompt; bottomBarAction 1 makes its button open
     * LoginActivity.
     */
    private void showLoginPrompt() {
        com.brilaria.fastxtrend.tools.EventTracker.track(getContext(), "visitor_quick_ldbd_bar");
        myRankLayout.setVisibility(View.GONE);
        myShareLayout.setVisibility(View.VISIBLE);
        myRankDescText.setText(getResources().getString(R.string.s6_89));
        rankShareButton.setText(getResources().getString(R.string.s1_1));
        rankShareButton.setVisibility(View.VISIBLE);
        bottomBarAction = 1;
    }
}
