/*
 * Shows a list of countries grouped under letter header rows, with a side letter bar and a
 * floating label for the group now at the top, and returns the tapped country to the caller. Rows
 * come either from a serialized list passed in the intent or from a view model fetch started
 * through pull-to-refresh. Both sources go through handleCountryResponse, which removes
 * duplicates, sorts the rows, fills the side bar and hands them to CountryAdapter. CountryAdapter
 * inserts the header rows and keeps a letter-to-row map that the side bar uses to scroll. Tapping
 * a country row sends it back with RESULT_OK and closes the screen.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.vm.CountryBannerViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DebugFlags;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.SideBar;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshListView;
import com.brilaria.trade211.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectCountryAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener {

    private CountryBannerViewModel viewModel;
    private PullToRefreshListView pullRefreshList;
    private ListView listView;
    CountryAdapter adapter = null;
    private List<CountryInfo> countries;
    private SideBar sideBar;
    private TextView tvCurrentTab;
    private String loginStatus;

    /**
     * Both refresh indicators are closed first, whatever the outcome. A successful response with
     * null or empty data changes nothing else. A failure or a null response re-enables
     * pull-to-refresh so the user can retry, hides the floating label and shows a toast with the
     * server message or the fallback string.
     */
    private void handleCountryResponse(HttpResponse<List<CountryInfo>> response) {
        pullRefreshList.onPullDownRefreshComplete();
        pullRefreshList.onPullUpRefreshComplete();
        if (response != null) {
            if (response.isSuccess()) {
                if (response.getData() != null && response.getData().size() > 0) {
                    // The HashSet drops entries that CountryInfo's equality treats as duplicates,
                    // but it loses their order, so the sort below is required. The copy also means
                    // the caller's list is never modified when the adapter inserts headers into
                    // it.
                    Set set = new HashSet();
                    for (CountryInfo countryInfo : response.getData()) {
                        set.add(countryInfo);
                    }
                    List<CountryInfo> countryList = new ArrayList<CountryInfo>(set);

                    // Orders rows by first letter, then by display name within a letter, using
                    // case-sensitive String.compareTo. For example, "B"/Brazil sorts after
                    // "A"/Angola, and "A"/Algeria sorts before "A"/Angola.
                    Collections.sort(countryList, new Comparator<CountryInfo>() {
                        public int compare(CountryInfo arg0, CountryInfo arg1) {
                            if (!arg0.getFirstLetter().equals(arg1.getFirstLetter())) {//首字母排序
                                return arg0.getFirstLetter().compareTo(arg1.getFirstLetter());
                            } else {//名称排序
                                return arg0.getDisplayCountryName().compareTo(arg1.getDisplayCountryName());
                            }
                        }
                    });

                    // Distinct first letters, sorted the same way, become the side bar entries, so
                    // the bar only offers letters that have rows.
                    Set set1 = new HashSet();
                    for (CountryInfo countryInfo : countryList) {
                        set1.add(countryInfo.getFirstLetter());
                    }
                    List<String> letterList = new ArrayList<String>(set1);
                    Collections.sort(letterList, new Comparator<String>() {
                        public int compare(String arg0, String arg1) {
                            return arg0.compareTo(arg1);
                        }
                    });
                    sideBar.setLetter(letterList);

                    tvCurrentTab.setVisibility(View.VISIBLE);
                    // countryList is non-empty here, so get(0) is safe; the label starts on the
                    // first group's letter.
                    tvCurrentTab.setText(countryList.get(0).getFirstLetter());

                    // Once data is shown, pull-to-refresh is turned off so the list cannot be
                    // reloaded over itself.
                    pullRefreshList.setPullRefreshEnabled(false);
                    adapter.setCountries(countryList);
                }
            } else {
                showToast(NumberUtils2.valueOrDefault(response.getErrorInfo(), getString(R.string.s1_25)));
                pullRefreshList.setPullRefreshEnabled(true);
                tvCurrentTab.setVisibility(View.GONE);
            }
            DebugFlags.onRefreshFinished(pullRefreshList);
        } else {
            pullRefreshList.setPullRefreshEnabled(true);
            tvCurrentTab.setVisibility(View.GONE);
            showToastResource(R.string.s1_25);
        }
    }

    /**
     * A flat list that mixes country rows and header rows. Header rows are bare CountryInfo
     * objects carrying only a first letter, and getView and the click handler recognise them by
     * their empty area code.
     */
    private static class CountryAdapter extends BaseAdapter {

        List<CountryInfo> items;
        private HashMap<String, Integer> letterPositions;

        /**
         * Returns the index of the first row of a letter's group, or -1 when the letter has no
         * rows or setCountries has not run yet.
         */
        public int getLetterPosition(String letter) {
            if ((letterPositions != null) && (null != letterPositions.get(letter))) {
                return letterPositions.get(letter);
            }
            return -1;
        }

        /**
         * Requires a non-empty, mutable list, because it reads index 0 and inserts into the list
         * it was given. Trace: [Algeria A, Angola A, Brazil B] gets header A at 0, then at i=3
         * Brazil differs from Angola, so header B is inserted at 3. The result is [hA, Algeria,
         * Angola, hB, Brazil].
         */
        public void setCountries(List<CountryInfo> countrylist) {
            items = countrylist;

            CountryInfo info = new CountryInfo();
            info.setFirstLetter(items.get(0).getFirstLetter());
            items.add(0, info);

            CountryInfo cityInfo = null;

            for (int i = 1; i < items.size(); i++) {

                if (!items.get(i).getFirstLetter().equals(items.get(i - 1).getFirstLetter())) {
                    cityInfo = new CountryInfo();
                    cityInfo.setFirstLetter(items.get(i).getFirstLetter());
                    items.add(i, cityInfo);

                    // Steps past the inserted header so the next comparison is between the
                    // following row and the country that opened this group. Once a group starting
                    // with z or Z gets its header, the loop stops inserting headers.
                    i++;

                    if (items.get(i).getFirstLetter().equals("z") || items.get(i).getFirstLetter().equals("Z")) {
                        break;
                    }
                }
            }

            final int size = items.size();
            letterPositions = new HashMap<String, Integer>();
            // Maps each letter to the first row of its run, and containsKey keeps the earliest
            // index. For the trace above this gives A→0 and B→3.
            for (int i = 0; i < size; i++) {
                String today = items.get(i).getFirstLetter();
                if(i == 0 && size>1 && !today.equals(items.get(1).getFirstLetter())){
                    today = "#";
                    items.get(i).setFirstLetter("#");
                }
                String yestoday = (i > 0 ? items.get(i - 1).getFirstLetter() : "");
                if (!today.equals(yestoday)) {
                    if (!letterPositions.containsKey(today)) {
                        letterPositions.put(today, i);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Recycled views may have last shown either kind of row, so both branches set the
         * visibility of both the country layout and the header text.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                Context context = parent.getContext();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                convertView = layoutInflater.inflate(R.layout.item_country, parent, false);
            }
            LinearLayout linearLayout = convertView.findViewById(R.id.linear_layout);
            TextView tvCountryTab = convertView.findViewById(R.id.tv_country_tab);
            TextView tvCountry = convertView.findViewById(R.id.tv_country);

            if (!StringUtils.isEmpty(items.get(position).getAreaCode())) {
                linearLayout.setVisibility(View.VISIBLE);
                tvCountryTab.setVisibility(View.GONE);
                tvCountry.setText(items.get(position).getDisplayCountryName());
            } else {
                linearLayout.setVisibility(View.GONE);
                tvCountryTab.setVisibility(View.VISIBLE);
                tvCountryTab.setText(items.get(position).getFirstLetter());
            }
            return convertView;
        }

        @Override
        public CountryInfo getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 before setCountries, so the list can be attached to the ListView before
            // any data arrives.
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


    }

    /**
     * Header rows are ignored. A country row is returned to the caller under the key "object" with
     * RESULT_OK, and the screen closes.
     */
    private void onCountryItemClick(AdapterView<?> parent, View view, int position, long id) {
        CountryInfo country = adapter.getItem(position);
        if (StringUtils.isEmpty(country.getAreaCode())) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("object", country);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Passes no list, so the screen fetches countries through the view model using loginStatus.
     */
    public static void startForResult(Activity activity, int requestCode, String loginStatus) {
        Intent intent = new Intent(activity, SelectCountryAct.class);
        intent.putExtra("loginStatus", loginStatus);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The cast is checked at runtime, so the list must be a Serializable implementation such as
     * ArrayList or this throws ClassCastException.
     */
    public static void startWithCountries(Activity activity, List<CountryInfo> countries, int requestCode, String loginStatus) {
        Intent intent = new Intent(activity, SelectCountryAct.class);
        intent.putExtra("countryObjList", (Serializable) countries);
        intent.putExtra("loginStatus", loginStatus);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Depends on countries having been read from the intent first, because it chooses between the
     * passed list and a fetch.
     */
    void initViews() {
        this.setTitleTextWithColor(getString(R.string.s1_52),Color.WHITE);
        this.setTitleBarColor(getResources().getColor(R.color.transparent));

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullRefreshList.setOnRefreshListener(this);
        // Pull-down starts disabled and is only re-enabled after a failed load; pull-up loading
        // stays off.
        pullRefreshList.setPullRefreshEnabled(false);
        pullRefreshList.setPullLoadEnabled(false);
        listView = pullRefreshList.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setDividerHeight(0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        int paddingRight = getResources().getDimensionPixelOffset(R.dimen.margin_30dp);
        listView.setPadding(0, 0, paddingRight, 0);
        listView.setVerticalScrollBarEnabled(false);

        adapter = new CountryAdapter();

        listView.setOnItemClickListener(this::onCountryItemClick);
        listView.setAdapter(adapter);

        tvCurrentTab = (TextView) findViewById(R.id.tv_current_tab);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        sideBar.setOnCurrentLetterListener(new SideBar.OnCurrentLetterListener() {
            @Override
            public void onLetterChanged(String s) {
                // Side bar letters with no rows return -1 and cause no scroll; otherwise the list
                // scrolls to that letter's header row.
                int post = adapter.getLetterPosition(s);
                if (post != -1) {
                    listView.smoothScrollToPositionFromTop(post,-2);
                }
            }

            @Override
            public void onLetterReleased() {

            }
        });

        viewModel = ViewModelProviders.of(this).get(CountryBannerViewModel.class);
        // The observer is registered before either data path runs, so a fetched result always
        // reaches handleCountryResponse.
        viewModel.getCountryList().observe(this, response -> handleCountryResponse(response));

        // A passed-in list is wrapped in a successful HttpResponse so it takes the same path as
        // fetched data.
        if (countries != null && countries.size() > 0) {
            HttpResponse<List<CountryInfo>> response = new HttpResponse<>();
            response.setSuccess(true);
            response.setData(countries);
            handleCountryResponse(response);
        } else {
            // Without a passed list, a refresh is started in code; the fetch itself is issued from
            // onPullDownToRefresh.
            pullRefreshList.doPullRefreshing(true, 0);
        }

        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int paramVisibleItemCount, int totalItemCount) {
                int first = view.getFirstVisiblePosition(); // 计算当前可见条目的第一条
                int last = view.getLastVisiblePosition();
                if (adapter.getCount() > 0) {
                    String tap = adapter.getItem(first).getFirstLetter();
                    if (!StringUtils.isEmpty(tap) && !tap.equals(tvCurrentTab.getText().toString())) {
                        tvCurrentTab.setText(adapter.getItem(first).getFirstLetter());

                        for (int i = 0; i < sideBar.getLetters().size(); i++) {
                            if (tap.equals(sideBar.getLetters().get(i))) {
                                sideBar.setSelectPos(i);
                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * Extras are read before initViews because initViews uses countries to choose its data path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentLayoutRes(R.layout.act_select_country, false);

        this.setTitleBarColor(getResources().getColor(R.color.transparent));

        loginStatus = getIntent().getStringExtra("loginStatus");

        countries = (List<CountryInfo>) getIntent().getSerializableExtra("countryObjList");

        initViews();
    }

    /**
     * loginStatus is forwarded unchanged, and the result arrives through the LiveData observed in
     * initViews.
     */
    private void loadCountries() {
        viewModel.fetchCountries(loginStatus);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadCountries();
    }

    /**
     * Left empty because pull-up loading is disabled in initViews.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    /**
     * Only reports the click to ClickTracker.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
    }
}
