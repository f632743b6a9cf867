/*
 * Drives the filter bar above the trade history and analysis screens. buildFilterItems fills two
 * option lists for a mode, and setupFilters or restoreSelection picks the current entry of each
 * and sets the header labels. A tap on a header opens a drop-down PopupWindow listing one of the
 * lists; picking an entry marks it checked, updates the label and the selectedType or
 * selectedStatus field, and notifyChildFragment then hands both selections to the fragment in
 * line_child_content. filterMode, the two lists, the selections and the single popupWindow field
 * are shared by all these methods, so setupFilters or restoreSelection must run before a popup is
 * opened, or the lists are still empty. Usage events are sent on taps according to the mode and
 * the type number of the picked entry.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.analysis.entity.MenuItem2;
import com.brilaria.fastxtrend.module.analysis.frag.ChanceFragment;
import com.brilaria.fastxtrend.module.analysis.frag.NewsListFragment;
import com.brilaria.fastxtrend.module.optiontrade.adapter.HistoryFilterAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeRequestParams;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeItem;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeAnalysisFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryFragment;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for both headers. One instance is tied to one OptionTradeMainAct,
 * whose views and product lists it reads.
 */
public class OptionTradeFilter implements View.OnClickListener {
    private OptionTradeMainAct activity;

    //filterBar
    private LinearLayout historyFilterBar;
    /**
     * Header rows that open the type and status popups. buildFilterItems shows or hides each one
     * per mode, and both send their taps to onClick.
     */
    private LinearLayout typeLayout;
    private LinearLayout statusLayout;
    /**
     * Header labels showing the current status and type entry. The pick handlers also store the
     * picked entry as the label's view tag.
     */
    private TextView statusText;
    private TextView typeText;
    /**
     * Anchor for every popup: showPopup drops the list down under this view.
     */
    private RelativeLayout topMenuLayout;
    /**
     * The one open filter popup, or null. showPopup uses it as a toggle, so at most one list, type
     * or status, is open at a time.
     */
    private PopupWindow popupWindow;
    /**
     * Each is created anew every time its popup is built, over the shared statusItems or typeItems
     * list.
     */
    private HistoryFilterAdapter statusAdapter,typeAdapter;
    /**
     * Header arrows. Each is set to the up image when its popup opens, and both are reset to the
     * down image when the popup's dismiss runs.
     */
    private ImageView typeIcon,statusIcon;
    /**
     * Mode last given to setupFilters or restoreSelection, one of the TYPE_ constants. The popups
     * read it to choose tracking events and the type panel's margin. It is zero until one of those
     * methods runs.
     */
    private int filterMode;

    /**
     * Entries of the status popup and the type popup. Both lists are final and are cleared and
     * refilled in place by buildFilterItems.
     */
    private final ArrayList<TradeRequestParams> statusItems = new ArrayList<>();
    private final ArrayList<TradeRequestParams> typeItems = new ArrayList<>();
    /**
     * Current picks passed to child fragments. A rebuild that leaves a list empty does not reset
     * the matching field, so it keeps its earlier value.
     */
    private TradeRequestParams selectedStatus;
    private TradeRequestParams selectedType;

    /**
     * findViews must run before bindClicks, which uses the views it looks up. The activity's
     * layout must already be set, since every view comes from activity.findViewById.
     */
    public OptionTradeFilter(OptionTradeMainAct activity) {
        this.activity = activity;
        findViews();
        bindClicks();
    }

    private void bindClicks() {
        typeLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
    }

    private void findViews() {
        historyFilterBar = activity.findViewById(R.id.ll_filter_history);
        typeLayout = activity.findViewById(R.id.rlt_all_type);
        statusLayout = activity.findViewById(R.id.rlt_all_status);
        statusText = activity.findViewById(R.id.tv_all_status);
        typeText = activity.findViewById(R.id.tv_all_type);
        topMenuLayout = activity.findViewById(R.id.line_top_menu);
        typeIcon = activity.findViewById(R.id.iv_all_type);
        statusIcon = activity.findViewById(R.id.iv_all_status);
    }


    /**
     * Sends the current picks to the fragment shown in line_child_content. A history fragment gets
     * type first, then status, plus both flags. For an analysis fragment, its selected menu item's
     * tag names a child fragment; a chance or news list there gets status first, then type, with
     * both flags false. Any other fragment, or none, gets nothing.
     */
    public void notifyChildFragment(boolean isRecharge,boolean isFund) {
        Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (current instanceof OptionTradeHistoryFragment){
            ((OptionTradeHistoryFragment) current).applyFilter(selectedType,selectedStatus,isRecharge,isFund);
        }else if (current instanceof OptionTradeAnalysisFragment){
            OptionTradeAnalysisFragment topFragment = (OptionTradeAnalysisFragment)current;
            // The menu item selected in the analysis fragment decides which child list receives
            // the filter; its tag is the lookup key in that fragment's own child manager.
            MenuItem2 file = topFragment.menuAdapter.getSelectedItem();
            String tag = file.getTag();
            Fragment f = topFragment.getChildFragmentManager().findFragmentByTag(tag);
            if (f instanceof ChanceFragment){
                ((ChanceFragment) f).applyFilter(selectedStatus,selectedType,false,false);
            }else if (f instanceof NewsListFragment){
                ((NewsListFragment) f).applyFilter(selectedStatus,selectedType,false,false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        d_2.i(v);
        // A second tap on either header closes the open popup instead of opening one, because
        // showPopup toggles. In TYPE_IN the in_type_click event is sent in both cases.
        if (v.getId() == R.id.rlt_all_type){
            showTypeFilter(v);
            if (filterMode == TYPE_IN){
                EventTracker.track(MyApplication.appContext, "in_type_click");
            }
        }else if (v.getId() == R.id.rlt_all_status){
            showStatusFilter();
        }
    }

    /**
     * Toggles the popup. With one open, it dismisses it, clears the field and returns false
     * without showing view. Otherwise it builds a wrap-content window around view, shows it and
     * returns true. Callers use false to skip their open-state setup. Example: the status popup is
     * open and the type header is tapped, so the status popup closes and the type popup does not
     * appear.
     */
    public boolean showPopup(View view) {
        if(popupWindow!= null){
            popupWindow.dismiss();
            popupWindow = null;
            return false;
        }
        (popupWindow = new PopupWindow(activity) {
            // Overridden so that every call to dismiss, whoever makes it, turns both header arrows
            // back to the down icon.
            @Override public void dismiss() {
                super.dismiss();
                typeIcon.setBackgroundResource(R.mipmap.icon_filter_down_16_16);
                statusIcon.setBackgroundResource(R.mipmap.icon_filter_down_16_16);
            }
        }).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the window dismiss it. The background drawable set above lets the
        // platform deliver those touches, and because it is transparent the inflated layout keeps
        // its own look.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        // Anchored below topMenuLayout with zero offsets; the end gravity aligns the popup with
        // the anchor's end edge.
        popupWindow.showAsDropDown(topMenuLayout,0,0, Gravity.TOP | Gravity.END);
        return true;
    }



    /**
     * Resets the bar for a mode: it shows the bar, rebuilds both lists and selects the first entry
     * of each non-empty list, which buildFilterItems has already marked checked. Example:
     * TYPE_THIRD fills only typeItems, so selectedType becomes the entry with type 18 and its
     * label is shown. selectedStatus and statusText keep their earlier values, and the status
     * header is hidden in that mode.
     */
    public void setupFilters(int type) {
        this.filterMode = type;
        historyFilterBar.setVisibility(View.VISIBLE);
        buildFilterItems(type);
        if (ListUtils.isNotEmpty(typeItems) && ListUtils.isNotEmpty(statusItems)){
            selectedStatus = statusItems.get(0);
            statusText.setText(selectedStatus.getText());
            selectedType = typeItems.get(0);
            typeText.setText(selectedType.getText());
        } else if (ListUtils.isNotEmpty(typeItems)) {
            selectedType = typeItems.get(0);
            typeText.setText(selectedType.getText());
        } else if (ListUtils.isNotEmpty(statusItems)){
            selectedStatus = statusItems.get(0);
            statusText.setText(selectedStatus.getText());
        }
    }


    /**
     * Same as setupFilters, then re-selects saved entries. selectType is matched against the
     * reqType values that statusItems carry, or typeItems in TYPE_THIRD, and selectStatus against
     * the reqStatus values that typeItems carry. In the chance and news modes those are the fields
     * each list fills in.
     */
    public void restoreSelection(int type, String selectStatus, String selectType) {
        this.filterMode = type;
        historyFilterBar.setVisibility(View.VISIBLE);
        buildFilterItems(type);

        // The first entries are chosen up front, so an empty or unmatched saved value still leaves
        // a selection in place.
        if (ListUtils.isNotEmpty(typeItems) && ListUtils.isNotEmpty(statusItems)) {
            selectedStatus = statusItems.get(0);
            statusText.setText(selectedStatus.getText());
            selectedType = typeItems.get(0);
            typeText.setText(selectedType.getText());
            // Each loop checks the matching entry and unchecks the others; if several match, the
            // last one wins. Example in TYPE_CHANCE with selectType TYPE_CODE_ONE and selectStatus
            // "1": the status list picks its type 57 entry and the type list its type 51 entry.
            if(!StringUtils.isEmpty(selectType)){
                for (int i = 0; i < statusItems.size(); i++) {
                    if (statusItems.get(i).getReqType().equals(selectType)) {
                        selectedStatus = statusItems.get(i);
                        statusText.setText(selectedStatus.getText());
                        statusItems.get(i).setCheck(true);
                    } else {
                        statusItems.get(i).setCheck(false);
                    }
                }
            }

            // When the saved value is empty the loop is skipped, so the check marks set by
            // buildFilterItems stay as they are.
            if(!StringUtils.isEmpty(selectStatus)){
                for (int i = 0; i < typeItems.size(); i++) {
                    if (typeItems.get(i).getReqStatus().equals(selectStatus)) {
                        selectedType = typeItems.get(i);
                        typeText.setText(selectedType.getText());
                        typeItems.get(i).setCheck(true);
                    } else {
                        typeItems.get(i).setCheck(false);
                    }
                }
            }
        } else if (ListUtils.isNotEmpty(typeItems)) {
            // Only typeItems has entries, as in TYPE_THIRD, so selectType is matched against each
            // entry's reqType. Example: selectType "3" selects the entry with type 21.
            selectedType = typeItems.get(0);
            typeText.setText(selectedType.getText());

            if(!StringUtils.isEmpty(selectType)){
                for (int i = 0; i < typeItems.size(); i++) {
                    if (selectType.equals(typeItems.get(i).getReqType())) {
                        selectedType = typeItems.get(i);
                        typeText.setText(selectedType.getText());
                        typeItems.get(i).setCheck(true);
                    } else {
                        typeItems.get(i).setCheck(false);
                    }
                }
            }
        } else if (ListUtils.isNotEmpty(statusItems)) {
            selectedStatus = statusItems.get(0);
            statusText.setText(selectedStatus.getText());

            // The same reqType matching as the first branch, applied when only statusItems has
            // entries.
            if(!StringUtils.isEmpty(selectType)){
                for (int i = 0; i < statusItems.size(); i++) {
                    if (statusItems.get(i).getReqType().equals(selectType)) {
                        selectedStatus = statusItems.get(i);
                        statusText.setText(selectedStatus.getText());
                        statusItems.get(i).setCheck(true);
                    } else {
                        statusItems.get(i).setCheck(false);
                    }
                }
            }
        }
    }

    /**
     * Builds the status popup over statusItems and opens it through showPopup. The inflated layout
     * holds both a status panel and a type panel, and only the status panel is made visible. If
     * the tap instead closed an open popup, the freshly inflated view is dropped before any of
     * that setup.
     */
    public void showStatusFilter() {
        final View filterView = LayoutInflater.from(activity).inflate(R.layout.dialog_history_filter, null, true);
        View root = filterView.findViewById(R.id.rl_root);
        RecyclerView recyclerView = filterView.findViewById(R.id.recycler_filter_status_list);
        RelativeLayout statusSelectLayout = filterView.findViewById(R.id.rlt_filter_status_list);
        RelativeLayout typeSelectLayout = filterView.findViewById(R.id.rlt_filter_type_list);

        // A tap on the popup's root view closes it and clears the field, so the next header tap
        // opens a popup again.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.i(v);
                if (popupWindow != null){
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        // Picking an entry closes the popup first. It then checks only that entry, updates the
        // label, selection and tag, and notifies the child fragment with the entry's own recharge
        // and fund flags.
        statusAdapter = new HistoryFilterAdapter(statusItems)
                .setOnFilterClickListener(new HistoryFilterAdapter.OnFilterClickListener() {
                    @Override
                    public void onFilterClick(TradeRequestParams data) {
                        if (popupWindow != null){
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        // Entries are compared by reference, so only the tapped object from
                        // statusItems is marked. selectedStatus is set before notifyChildFragment
                        // so the child sees the new pick.
                        for (TradeRequestParams b:statusItems){
                            if (data == b){
                                b.setCheck(true);
                                statusText.setText(StringUtils.nullToEmpty(data.getText()));
                                selectedStatus = data;
                                notifyChildFragment(b.isRecharge(),b.isFund());
                                statusText.setTag(b);
                            }else{
                                b.setCheck(false);
                            }
                        }
                        // The event follows the mode and the entry's type number from
                        // buildFilterItems. For example, in TYPE_OUT the entry with type 13 sends
                        // out_state_select_success, while type 17 has no branch and sends nothing.
                        // In TYPE_IN, in_state_click is sent for every pick.
                        if (filterMode == TYPE_IN){
                            EventTracker.track(MyApplication.appContext, "in_state_click");
                            if (data.getType() == 4){
                                EventTracker.track(MyApplication.appContext, "in_state_select_all");
                            }else if (data.getType() == 5){
                                EventTracker.track(MyApplication.appContext, "in_state_select_success");
                            }else if (data.getType() == 6){
                                EventTracker.track(MyApplication.appContext, "in_state_select_fail");
                            }else if (data.getType() == 7){
                                EventTracker.track(MyApplication.appContext, "in_state_select_unpaid");
                            }else if (data.getType() == 26){
                                EventTracker.track(MyApplication.appContext, "");
                            }else if (data.getType() == 8){
                                EventTracker.track(MyApplication.appContext, "in_state_select_other");
                            }
                        }else if (filterMode == TYPE_OUT){
                            if (data.getType() == 12){
                                EventTracker.track(MyApplication.appContext, "out_state_select_all");
                            }else if (data.getType() == 13){
                                EventTracker.track(MyApplication.appContext, "out_state_select_success");
                            }else if (data.getType() == 15){
                                EventTracker.track(MyApplication.appContext, "out_state_select_fail");
                            }else if (data.getType() == 14){
                                EventTracker.track(MyApplication.appContext, "out_state_select_process");
                            }else if (data.getType() == 16){
                                EventTracker.track(MyApplication.appContext, "out_state_select_other");
                            }
                        }else if (filterMode == TYPE_CHANCE){
                            if (data.getType() == 55){
                                EventTracker.track(MyApplication.appContext, "chance_symbol_all");
                            }else if (data.getType() == 56){
                                EventTracker.track(MyApplication.appContext, "chance_symbol_forex");
                            }else if (data.getType() == 57){
                                EventTracker.track(MyApplication.appContext, "chance_symbol_cmd");
                            }else if (data.getType() == 58){
                                EventTracker.track(MyApplication.appContext, "chance_symbol_indices");
                            }else if (data.getType() == 59){
                                EventTracker.track(MyApplication.appContext, "chance_symbol_crypt");
                            }else if (data.getType() == 60){
                                EventTracker.track(MyApplication.appContext, "chance_symbol_shares");
                            }
                        }else if (filterMode == TYPE_NEWS){
                            if (data.getType() == 70){
                                EventTracker.track(MyApplication.appContext, "news_symbol_all");
                            }else if (data.getType() == 71){
                                EventTracker.track(MyApplication.appContext, "news_symbol_forex");
                            }else if (data.getType() == 72){
                                EventTracker.track(MyApplication.appContext, "news_symbol_cmd");
                            }else if (data.getType() == 73){
                                EventTracker.track(MyApplication.appContext, "news_symbol_indices");
                            }else if (data.getType() == 74){
                                EventTracker.track(MyApplication.appContext, "news_symbol_crypt");
                            }else if (data.getType() == 75){
                                EventTracker.track(MyApplication.appContext, "news_symbol_shares");
                            }
                        }
                    }
                });
        // These opening events are sent before showPopup runs, so they fire even when the tap only
        // closes an open popup.
        if (filterMode == TYPE_CHANCE){
            EventTracker.track(MyApplication.appContext, "chance_symbol_select");
        }else if (filterMode == TYPE_NEWS){
            EventTracker.track(MyApplication.appContext, "news_symbol_select");
        }

        recyclerView.setAdapter(statusAdapter);
        boolean bool = showPopup(filterView);
        if(!bool){
            return;
        }
        // Reached only when a popup actually opened: the type panel is hidden and the status arrow
        // is turned up.
        statusSelectLayout.setVisibility(View.VISIBLE);
        typeSelectLayout.setVisibility(View.GONE);
        statusIcon.setBackgroundResource(R.mipmap.icon_filter_up_16_16);

    }

    /**
     * Type-list counterpart of showStatusFilter, working over typeItems and the type panel of the
     * same layout.
     */
    public void showTypeFilter(View clickView) {
        final View filterView = LayoutInflater.from(activity).inflate(R.layout.dialog_history_filter, null, true);
        View root = filterView.findViewById(R.id.rl_root);
        RecyclerView recyclerView = filterView.findViewById(R.id.recycler_filter_type_list);
        RelativeLayout statusSelectLayout = filterView.findViewById(R.id.rlt_filter_status_list);
        RelativeLayout typeSelectLayout = filterView.findViewById(R.id.rlt_filter_type_list);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.i(v);
                if (popupWindow != null){
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // The type panel's end margin depends on the mode: 113dp in TYPE_IN and TYPE_OUT, 24dp in
        // TYPE_THIRD, converted to pixels by dp2px. Chance and news keep the layout's own margin.
        // Each popup inflates a fresh layout, so a margin set for one mode never carries into
        // another.
        if (filterMode == TYPE_IN){
            ViewGroup.MarginLayoutParams typeLayoutParams = ((ViewGroup.MarginLayoutParams)typeSelectLayout.getLayoutParams());
            typeLayoutParams.setMarginEnd(ConvertUtils.dp2px(113));
            typeSelectLayout.setLayoutParams(typeLayoutParams);
        }else if (filterMode == TYPE_OUT){
            ViewGroup.MarginLayoutParams typeLayoutParams = ((ViewGroup.MarginLayoutParams)typeSelectLayout.getLayoutParams());
            typeLayoutParams.setMarginEnd(ConvertUtils.dp2px(113));
            typeSelectLayout.setLayoutParams(typeLayoutParams);
        }else if (filterMode == TYPE_THIRD){
            ViewGroup.MarginLayoutParams typeLayoutParams = ((ViewGroup.MarginLayoutParams)typeSelectLayout.getLayoutParams());
            typeLayoutParams.setMarginEnd(ConvertUtils.dp2px(24));
            typeSelectLayout.setLayoutParams(typeLayoutParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        typeAdapter = new HistoryFilterAdapter(typeItems)
                .setOnFilterClickListener(new HistoryFilterAdapter.OnFilterClickListener() {
                    @Override
                    public void onFilterClick(TradeRequestParams data) {
                        if (popupWindow != null){
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        // The same reference match as the status list. selectedType is set before
                        // the child fragment is notified.
                        for (TradeRequestParams b:typeItems){
                            if (data == b){
                                b.setCheck(true);
                                typeText.setText(StringUtils.nullToEmpty(data.getText()));
                                selectedType = data;
                                notifyChildFragment(b.isRecharge(),b.isFund());
                                typeText.setTag(b);
                            }else{
                                b.setCheck(false);
                            }
                        }
                        // TYPE_IN and TYPE_OUT send one event for any pick. Chance maps type
                        // numbers 50 to 52 to events, and news maps 65 to 68.
                        if (filterMode == TYPE_IN){
                            EventTracker.track(MyApplication.appContext, "in_type_select_click");
                        }else if (filterMode == TYPE_OUT){
                            EventTracker.track(MyApplication.appContext, "out_type_select_click");
                        }else if (filterMode == TYPE_OUT){
                            if (data.getType() == 9){
                                EventTracker.track(MyApplication.appContext, "out_type_click");
                            }
                        }else if (filterMode == TYPE_CHANCE){
                            if (data.getType() == 50){
                                EventTracker.track(MyApplication.appContext, "chance_status_all");
                            }else if (data.getType() == 51){
                                EventTracker.track(MyApplication.appContext, "chance_status_subscribed");
                            }else if (data.getType() == 52){
                                EventTracker.track(MyApplication.appContext, "chance_status_nosubscribed");
                            }
                        }else if (filterMode == TYPE_NEWS){
                            if (data.getType() == 65){
                                EventTracker.track(MyApplication.appContext, "news_status_all");
                            }else if (data.getType() == 66){
                                EventTracker.track(MyApplication.appContext, "news_status_most_important");
                            }else if (data.getType() == 67){
                                EventTracker.track(MyApplication.appContext, "news_status_important");
                            }else if (data.getType() == 68){
                                EventTracker.track(MyApplication.appContext, "news_status_normal");
                            }
                        }
                    }
                });
        // Sent before showPopup, like the status counterparts, so a tap that only closes a popup
        // sends them too.
        if (filterMode == TYPE_CHANCE){
            EventTracker.track(MyApplication.appContext, "chance_status_select");
        }else if (filterMode == TYPE_NEWS){
            EventTracker.track(MyApplication.appContext, "news_status_select");
        }
        recyclerView.setAdapter(typeAdapter);
        boolean bool = showPopup(filterView);
        if(!bool){
            return;
        }
        // Reached only when a popup opened: the status panel is hidden, the type panel is shown
        // and the type arrow is turned up.
        statusSelectLayout.setVisibility(View.GONE);
        typeSelectLayout.setVisibility(View.VISIBLE);
        typeIcon.setBackgroundResource(R.mipmap.icon_filter_up_16_16);
    }

    /**
     * Hides both headers and empties both lists, then for a known mode shows the headers it uses
     * and fills the lists. An unknown mode leaves both headers hidden and both lists empty. The
     * first entry of each list is created checked. Each entry's type number is unique across all
     * modes and selects the tracking event, while reqType or reqStatus carries the request value.
     */
    public void buildFilterItems(int type) {
        typeLayout.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        statusItems.clear();
        typeItems.clear();

        if (type == OptionTradeFilter.TYPE_IN) {
            typeLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);

            // TYPE_IN: three type entries keyed by reqType and six status entries keyed by
            // reqStatus. All are flagged recharge, so notifyChildFragment passes isRecharge true.
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_31)).setCheck(true).setType(1).setReqType("").setRecharge(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_23)).setType(2).setReqType("1").setRecharge(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s3_54)).setType(3).setReqType("2").setRecharge(true));

            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_32)).setCheck(true).setType(4).setReqStatus("").setRecharge(true));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s3_69)).setType(5).setReqStatus("2").setRecharge(true));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s6_118)).setType(6).setReqStatus("3").setRecharge(true));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_34)).setType(7).setReqStatus("1").setRecharge(true));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_57)).setType(26).setReqStatus("11").setRecharge(true));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s3_54)).setType(8).setReqStatus("9").setRecharge(true));

        } else if (type == OptionTradeFilter.TYPE_OUT) {
            typeLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);

            // TYPE_OUT has the same shape without flags. The status entries are not in type order:
            // type 17 sits between 14 and 15, so list position and type number differ.
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_31)).setCheck(true).setType(9).setReqType(""));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_67)).setType(10).setReqType("1"));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s3_54)).setType(11).setReqType("2"));

            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_32)).setCheck(true).setType(12).setReqStatus(""));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s3_69)).setType(13).setReqStatus("1"));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_85)).setType(14).setReqStatus("0"));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_33)).setType(17).setReqStatus("6"));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s6_118)).setType(15).setReqStatus("2"));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s3_54)).setType(16).setReqStatus("9"));

        } else if (type == OptionTradeFilter.TYPE_THIRD) {
            // TYPE_THIRD shows only the type header. Its eight entries all carry the fund flag,
            // and the list puts type 24 before 23.
            typeLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);

            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_31)).setCheck(true).setType(18).setReqType("0").setFund(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_46)).setType(19).setReqType("1").setFund(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_47)).setType(20).setReqType("2").setFund(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_23)).setType(21).setReqType("3").setFund(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_67)).setType(22).setReqType("4").setFund(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_45)).setType(24).setReqType("6").setFund(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s11_44)).setType(23).setReqType("5").setFund(true));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s3_54)).setType(25).setReqType("99").setFund(true));

        } else if (type == OptionTradeFilter.TYPE_CHANCE) {
            typeLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);

            // In chance and news the fields change roles: the type header's entries carry
            // reqStatus, and the status header's entries carry reqType holding a product type
            // code.
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_14)).setCheck(true).setType(50).setReqStatus(""));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_4)).setType(51).setReqStatus("1"));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_15)).setType(52).setReqStatus("0"));

            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_34)).setCheck(true).setType(55).setReqType("").setFund(false));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_398)).setType(56).setReqType(ProductTypeItem.TYPE_CODE_TWO).setFund(false));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_399)).setType(57).setReqType(ProductTypeItem.TYPE_CODE_ONE).setFund(false));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_400)).setType(58).setReqType(ProductTypeItem.TYPE_CODE_FIVE).setFund(false));

            // The TYPE_CODE_THREE filter is only offered when such a product is listed
            List<ProductTypeItem> accountList = activity.productList;
            // productList is searched when it has entries, otherwise leverageProductList. If
            // productList has entries but none with that code, the leverage list is not searched
            // and the entry is left out. The break ensures the entry is added at most once.
            if (accountList != null && accountList.size() > 0) {
                for (int i = 0; i < activity.productList.size(); i++) {
                    if (ProductTypeItem.TYPE_CODE_THREE.equals(activity.productList.get(i).getProductType())) {
                        statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_401)).setType(59).setReqType(ProductTypeItem.TYPE_CODE_THREE).setFund(false));
                        break;
                    }
                }
            } else {
                List<ProductTypeItem> list = activity.leverageProductList;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < activity.leverageProductList.size(); i++) {
                        if (ProductTypeItem.TYPE_CODE_THREE.equals(activity.leverageProductList.get(i).getProductType())) {
                            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_401)).setType(59).setReqType(ProductTypeItem.TYPE_CODE_THREE).setFund(false));
                            break;
                        }
                    }
                }
            }
            // Appended last, so the list has six entries when the optional one was added,
            // otherwise five.
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_402)).setType(60).setReqType(ProductTypeItem.TYPE_CODE_SIX).setFund(false));
        } else if (type == OptionTradeFilter.TYPE_NEWS) {
            typeLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);

            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_35)).setCheck(true).setType(65).setReqStatus(""));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_31)).setType(66).setReqStatus("1"));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_32)).setType(67).setReqStatus("2"));
            typeItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_33)).setType(68).setReqStatus("3"));

            // Unlike the chance list, the first entry here carries "0" rather than an empty
            // reqType.
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s13_34)).setCheck(true).setType(70).setReqType("0").setFund(false));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_398)).setType(71).setReqType(ProductTypeItem.TYPE_CODE_TWO).setFund(false));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_399)).setType(72).setReqType(ProductTypeItem.TYPE_CODE_ONE).setFund(false));
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_400)).setType(73).setReqType(ProductTypeItem.TYPE_CODE_FIVE).setFund(false));

            // The TYPE_CODE_THREE filter is only offered when such a product is listed
            List<ProductTypeItem> accountList = activity.productList;
            // The same product check as the chance branch, using type 74 for the optional entry.
            if (accountList != null && accountList.size() > 0) {
                for (int i = 0; i < activity.productList.size(); i++) {
                    if (ProductTypeItem.TYPE_CODE_THREE.equals(activity.productList.get(i).getProductType())) {
                        statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_401)).setType(74).setReqType(ProductTypeItem.TYPE_CODE_THREE).setFund(false));
                        break;
                    }
                }
            } else {
                List<ProductTypeItem> list = activity.leverageProductList;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < activity.leverageProductList.size(); i++) {
                        if (ProductTypeItem.TYPE_CODE_THREE.equals(activity.leverageProductList.get(i).getProductType())) {
                            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_401)).setType(74).setReqType(ProductTypeItem.TYPE_CODE_THREE).setFund(false));
                            break;
                        }
                    }
                }
            }
            // As in chance mode, the list ends with six entries, or five without the optional one.
            statusItems.add(new TradeRequestParams().setText(activity.getString(R.string.s2_402)).setType(75).setReqType(ProductTypeItem.TYPE_CODE_SIX).setFund(false));
        }
    }

    /**
     * Hides the whole bar; setupFilters or restoreSelection shows it again.
     */
    public void hideFilterBar(){
        historyFilterBar.setVisibility(View.GONE);
    }
    /**
     * Mode values passed to setupFilters, restoreSelection and buildFilterItems and compared
     * against filterMode.
     */
    public static final int TYPE_IN = 1;
    public static final int TYPE_OUT = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_CHANCE = 11;
    public static final int TYPE_NEWS = 12;
}
