/*
 * Shows a bottom-anchored dialog listing countries and hands the tapped entry to DialogCallback.
 * The list comes either from the constructor or from an HTTP request. The constructor runs
 * initDialog, then initViews, then loadCountries. loadCountries either shows the given list at
 * once or sends a request, and its callback reaches onCountriesLoaded, which fills the adapter and
 * shows the dialog. allCountries is the full list that both search paths filter; the adapter holds
 * the subset currently on screen. When a request is made, the dialog is shown only after non-empty
 * data arrives, so an error or an empty response leaves it hidden.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshListView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import listener.ViewClickListener;

/**
 * 选择国家/地区
 */
public class CountrySelectDialog {

    /**
     * Created once in initDialog; every view below is looked up from this dialog's content.
     */
    private Dialog dialog;
    private ListView listView;

    private CountryAdapter adapter = null;
    private DialogCallback callback = null;
    /**
     * The full, unfiltered list. Assignment stores the same list object that was passed in or
     * returned, not a copy. The search filters read from it, and an empty query puts it back on
     * screen.
     */
    private List<CountryInfo> allCountries = new ArrayList<CountryInfo>();
    private PullToRefreshListView refreshListView;

    Context context;
    /**
     * Non-null only with the list constructor; loadCountries checks it to skip the network
     * request.
     */
    private List<CountryInfo> countryList;
    /**
     * Chooses the endpoint and the search field. It is 0 with the list constructor, and 0 searches
     * by getCName like every type except TYPE_NATIONALITY.
     */
    private int type;
    /**
     * Only TYPE_NATIONALITY changes behaviour in this class. The other values take the country
     * endpoint and the getCName search.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_REGION = 2;
    public static final int TYPE_NATIONALITY = 3;
    public static final int TYPE_COUNTRY = 4;
    private String requestUrl;

    /**
     * Loading starts inside the constructor, and the dialog shows itself once data is ready, so
     * callers do not call show first.
     */
    public CountrySelectDialog(Context context, int type, DialogCallback callBack) {
        this.context = context;
        this.type = type;
        this.callback = callBack;
        initDialog();
    }

    /**
     * The type stays 0 here. loadCountries shows the given list at once instead of requesting
     * one.
     */
    public CountrySelectDialog(Context context, List<CountryInfo> countrys, DialogCallback callBack) {
        this.context = context;
        this.countryList = countrys;
        this.callback = callBack;
        initDialog();
    }

    /**
     * Ends both refresh indicators first, whatever the outcome. A null response re-enables pull
     * refresh. A successful, non-empty result replaces allCountries, turns pull refresh off, fills
     * the adapter and shows the dialog. A successful but empty result changes nothing else, so the
     * dialog stays hidden.
     */
    private void onCountriesLoaded(HttpResponse<List<CountryInfo>> httpResponse) {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        if (httpResponse == null) {
            refreshListView.setPullRefreshEnabled(true);
            return;
        }
        if (httpResponse.isSuccess()) {
            if (httpResponse.getData() != null && httpResponse.getData().size() > 0) {
                allCountries = httpResponse.getData();
                refreshListView.setPullRefreshEnabled(false);
                adapter.setCountries(allCountries);
                show();
            }
        } else {
            refreshListView.setPullRefreshEnabled(true);

        }
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_select_country);
        // The context is cast to BaseActivity to read the display size, so any other Context type
        // throws ClassCastException here.
        DisplayMetrics metrics = new DisplayMetrics();

        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(
                metrics);
        int screenHeight = metrics.heightPixels;

        // Edits the window attributes in place: full width, a height equal to the screen height in
        // pixels, and bottom gravity.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = screenHeight;
        params.gravity = Gravity.BOTTOM;
        // Cancelable, so back press dismisses it; no callback is made in that case.
        dialog.setCancelable(true);
        // Must follow setContentView, because initViews finds its views in that layout.
        initViews();
    }


    private void initViews() {
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_country_close);
        final EditText et_search = (EditText) dialog.findViewById(R.id.et_search);
        TextView tv_search = (TextView) dialog.findViewById(R.id.tv_search);
        // Closing only dismisses the dialog; the callback is not told that nothing was chosen.
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        refreshListView = (PullToRefreshListView) dialog.findViewById(R.id.pull_refresh_list);
        // Both pull gestures start disabled; only onCountriesLoaded turns pull refresh back on,
        // after a null or failed response.
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setPullLoadEnabled(false);
        listView = refreshListView.getRefreshableView();
        listView = refreshListView.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        // Only right padding is applied, sized by margin_35dp; the other sides are zero.
        int sideMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_35dp);
        listView.setPadding(0, 0, sideMargin, 0);
        listView.setVerticalScrollBarEnabled(false);

        adapter = new CountryAdapter();
        // The position indexes the adapter's current list, so a tap in a filtered view returns the
        // filtered entry.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CountrySelectDialog.this.onItemClick(parent, view, position, id);
        });
        listView.setAdapter(adapter);

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Filters as the user types with a case-insensitive substring match. Nationality
            // matches the display name and every other type matches getCName. Clearing the text restores
            // the full list.
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before matching, so typing " chi " searches for "chi", and all-space
                // input counts as empty.
                String msb = s.toString().trim();
                if (!StringUtils.isEmpty(msb)) {
                    List<CountryInfo> countrys = new ArrayList<CountryInfo>();
                    // Scans allCountries on every keystroke, so matches keep their original order.
                    // For example, "ch" matches "China" because both sides are lowercased with the
                    // default locale.
                    for (int i = 0; i < allCountries.size(); i++) {
                        // TYPE_NATIONALITY matches the display name. Every other type matches
                        // getCName.
                        if (type == TYPE_NATIONALITY) {
                            if (allCountries.get(i).getDisplayCountryName().toLowerCase()
                                    .contains(msb.toLowerCase())) {
                                countrys.add(allCountries.get(i));
                            }
                        } else {
                            if (allCountries.get(i).getCName().toLowerCase()
                                    .contains(msb.toLowerCase())) {
                                countrys.add(allCountries.get(i));
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.setCountries(countrys);
                    }
                } else {
                    // An empty query restores the full list.
                    adapter.setCountries(allCountries);
                }
            }
        });


        // Runs the same filter on demand. Unlike the text watcher, an empty query does nothing
        // here and leaves the current list on screen.
        tv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d_2.i(v);
                String msb = et_search.getText().toString().trim();
                if (!StringUtils.isEmpty(msb)) {
                    List<CountryInfo> countrys = new ArrayList<CountryInfo>();
                    for (int i = 0; i < allCountries.size(); i++) {
                        if (type == TYPE_NATIONALITY) {
                            if (allCountries.get(i).getDisplayCountryName().toLowerCase()
                                    .contains(msb.toLowerCase())) {
                                countrys.add(allCountries.get(i));
                            }
                        } else {
                            if (allCountries.get(i).getCName().toLowerCase()
                                    .contains(msb.toLowerCase())) {
                                countrys.add(allCountries.get(i));
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.setCountries(countrys);
                    }
                }
            }
        });
        // Called last, so the adapter already exists when loadCountries calls setCountries.
        loadCountries();
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback sees it closed.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CountryInfo cInfo = adapter.getItem(position);
        dialog.dismiss();
        callback.onResult(cInfo);
    }

    /**
     * A list given to the constructor is shown without a request. Otherwise only TYPE_NATIONALITY
     * uses the nationality endpoint, and every other type uses the country endpoint.
     */
    private void loadCountries() {
        if (countryList != null) {
            allCountries = countryList;
            adapter.setCountries(allCountries);
            show();
            return;
        }
        // Default endpoint for every type; only TYPE_NATIONALITY switches to the nationality
        // dictionary.
        requestUrl = "/news/api/dict/country";
        if (type == TYPE_NATIONALITY) {
            requestUrl = "/news/api/dict/nationality";
        } else if (type == TYPE_COUNTRY) {
            requestUrl = "/news/api/dict/country";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("loginStatus", CountryInfo.TYPE_THREE);
        HttpHelper.enqueueWithParams(requestUrl, params, new JsonCallback<List<CountryInfo>>() {

            // Returning true asks for onResult on the main thread, which it needs because
            // onCountriesLoaded updates views.
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<List<CountryInfo>> httpResponse) {
                // Only a success with non-null data reaches onCountriesLoaded. Anything else
                // passes its error code and error info to ApiRequestHelper, and the dialog is not
                // shown.
                if (httpResponse.isSuccess() && httpResponse.getData() != null)
                    onCountriesLoaded(httpResponse);
                else {
                    ApiRequestHelper.handleErrorResult(context, httpResponse.getErrorCode(), httpResponse.getErrorInfo());
                }
            }
        });
    }

    /**
     * Does nothing when ActivityUtils.isAlive reports the context as gone, for example when a
     * response arrives after the screen has closed.
     */
    public void show() {
        if (dialog != null) {
            if (!ActivityUtils.isAlive(context))
                return;
            dialog.show();
        }
    }

    /**
     * Holds whatever list setCountries last received; it shares that list rather than copying it.
     */
    private static class CountryAdapter extends BaseAdapter {

        List<CountryInfo> countries;
        private HashMap<String, Integer> letterPositions;

        /**
         * Returns the stored position for a letter, or -1 when there is no map or no entry for it.
         */
        public int getPositionForLetter(String letter) {
            if (letterPositions != null && letterPositions.get(letter) != null) {
                return letterPositions.get(letter);
            }
            return -1;
        }

        /**
         * notifyDataSetChanged makes the ListView rebuild its rows from the new list.
         */
        public void setCountries(List<CountryInfo> countries) {
            this.countries = countries;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // Reports 0 before any list is set, so the dialog can be built before data arrives.
            return countries == null ? 0 : countries.size();
        }

        @Override
        public CountryInfo getItem(int position) {
            // The position must be within the current list; a position out of range throws from
            // List.get.
            return countries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so onItemClick uses the position and not the id.
            return 0;
        }

        /**
         * Rows are reused. The tab and line are always hidden here. The name prefers the
         * nationality name, then getCName. If both are empty, the text is cleared.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled row to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
            }
            LinearLayout ll_country = (LinearLayout) convertView.findViewById(R.id.linear_layout);
            TextView tab = (TextView) convertView.findViewById(R.id.tv_country_tab);
            TextView cname = (TextView) convertView.findViewById(R.id.tv_country);
            View lineTab = convertView.findViewById(R.id.view_line);

            // Visibility is set on every call because a recycled row may carry state from another
            // position.
            ll_country.setVisibility(View.VISIBLE);
            tab.setVisibility(View.GONE);
            lineTab.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(countries.get(position).getNationalityName())) {
                cname.setText(countries.get(position).getNationalityName());
            } else if (!StringUtils.isEmpty(countries.get(position).getCName())) {
                cname.setText(countries.get(position).getCName());
            } else {
                cname.setText("");
            }
            return convertView;
        }
    }
}
