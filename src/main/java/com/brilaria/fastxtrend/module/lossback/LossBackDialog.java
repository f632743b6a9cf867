/*
 * Shows a loss-compensation activity dialog with two tabs, one for activity info and one for the
 * user's compensation records. The static show methods create the dialog with an initial tab.
 * onViewCreated binds the views, sets up the record list and then observes the view model. Each
 * onResume asks the view model for both the info and the records. Successful responses are cached
 * in lossBackInfo and lossBackRecord and drawn by updateInfoView and updateRecordView. Button
 * clicks go through onClick, which switches tabs, opens login or recharge screens, posts trade
 * events and logs tracking events whose suffix comes from getEventCode.
 */
package com.brilaria.fastxtrend.module.lossback;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.lossback.adapter.LossRecordAdapter;
import com.brilaria.fastxtrend.module.lossback.entity.LossCompensateTab;
import com.brilaria.fastxtrend.module.lossback.entity.LossRecordList;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.SpannableUtils;
import com.brilaria.fastxtrend.view.RightRoundRectFrameLayout;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.fastxtrend.view.recyclDecoration.ColorDrawableWithHeight;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.ActivityUtils;

import de.greenrobot.event.EventBus;
import logging.Logger;


/**
 * 亏损返还活动弹窗，包含活动信息与记录两个标签页
 */

public class LossBackDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Tab indexes for the constructor and showOnTab; bindViews checks only for TAB_RECORD, so any
     * other value opens the info tab.
     */
    public static final int TAB_INFO = 0;
    public static final int TAB_RECORD = 1;
    /**
     * Set only by the one-argument constructor; it stays 0 (TAB_INFO) when the no-argument
     * constructor is used.
     */
    private int initialTab;
    private View rootView = null;
    /**
     * Created in initViewModel; onResume calls it, which relies on onViewCreated having run first,
     * as the fragment lifecycle guarantees.
     */
    private LossBackViewModel viewModel;
    private ImageView closeBtn;
    private XRadioGroup tabGroup;
    private RadioButton infoTab;
    private RadioButton recordTab;

    /**
     * Info pane; the tab listener in bindViews shows exactly one of scrollView and recordLayout at
     * a time.
     */
    private NestedScrollView scrollView;
    private LinearLayout recordLayout;

    private LinearLayout emptyLayout;
    private TextView ruleText;
    private TextView rechargeBtn;
    private TextView showRecordBtn;
    private ImageView actTipImage;
    private TextView startText;
    private TextView highText;
    private TextView rebateText;
    /**
     * Background is tinted by onScrollChanged while the info pane is scrolled, and reset to
     * transparent when the record tab is chosen.
     */
    private RelativeLayout closeBgLayout;
    private RightRoundRectFrameLayout rootLayout;

    private TextView emptyRechargeBtn;

    private RecyclerView recordList;
    /**
     * Built with no data in initRecyclerView; rows and header are supplied later by
     * updateRecordView.
     */
    private LossRecordAdapter recordAdapter;

    private LinearLayout contentLayout;

    /**
     * Hidden until the first successful info response reaches updateInfoView.
     */
    private LinearLayout topDefaultLayout;
    private TextView infoTabText;

    /*底部记录表头*/
    private View headerView;
    /**
     * The header views live in headerView, which updateRecordView adds to recordAdapter; they are
     * not part of the dialog layout itself.
     */
    private TextView lossMessageText;
    private TextView tradeBtn;
    private TextView getBtn;

    private TextView emptyMsgText;
    private ImageView topBgImage;

    /**
     * Latest successful tab response, or null before one arrives; getEventCode falls back to "1"
     * while it is null.
     */
    private LossCompensateTab lossBackInfo;
    /**
     * Latest successful record response; the click handlers null-check it before reading stage and
     * counts.
     */
    private LossRecordList lossBackRecord;


    /**
     * Delegates to the no-argument constructor first so the dialog style is applied in both cases.
     */
    public LossBackDialog(int indexTabSelect) {
        this();
        this.initialTab = indexTabSelect;
    }

    /**
     * Uses STYLE_NO_TITLE with theme 0, which lets DialogFragment pick its default theme for that
     * style.
     */
    public LossBackDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Observers are tied to the view lifecycle owner so they detach when the dialog's view is
     * destroyed; getViewLifecycleOwner throws if no view exists yet, so this must run from
     * onViewCreated or later.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);
        viewModel.tabLiveData.observe(this.getViewLifecycleOwner(), response -> handleInfoResult(response));
        viewModel.recordLiveData.observe(this.getViewLifecycleOwner(), response -> handleRecordResult(response));
    }

    /**
     * Needs recordList and emptyLayout from bindViews. The divider is a transparent drawable with
     * the height of R.dimen.margin_8dp, so it only adds vertical gaps between record rows.
     */
    private void initRecyclerView() {
        recordAdapter = new LossRecordAdapter(null);
        recordAdapter.setEmptyView(emptyLayout);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(new ColorDrawableWithHeight(ContextCompat.getColor(getContext(), R.color.transparent), getContext().getResources().getDimensionPixelOffset(R.dimen.margin_8dp)));
        recordList.addItemDecoration(decoration);
        recordList.setAdapter(recordAdapter);
    }

    /**
     * Must run before initRecyclerView and initViewModel, because both use the views found here,
     * and the observers call update methods that write to them.
     */
    private void bindViews(View rootView) {
        closeBtn = rootView.findViewById(R.id.iv_loss_back_close);
        tabGroup = rootView.findViewById(R.id.rg_loss_back_tab);
        scrollView = rootView.findViewById(R.id.nsv_right_scroll);
        recordLayout = rootView.findViewById(R.id.ll_loss_back_record);
        recordList = rootView.findViewById(R.id.rv_loss_back_record);
        closeBgLayout = rootView.findViewById(R.id.rl_loss_back_close_bg);
        rootLayout = rootView.findViewById(R.id.rrrfl_loss_back_layout);
        emptyLayout = rootView.findViewById(R.id.loss_back_empty);
        ruleText = rootView.findViewById(R.id.tv_loss_back_rule);
        rechargeBtn = rootView.findViewById(R.id.tv_loss_back_recharge);
        showRecordBtn = rootView.findViewById(R.id.tv_loss_back_show_record);
        actTipImage = rootView.findViewById(R.id.iv_loss_back_act_tip);
        rebateText = rootView.findViewById(R.id.tv_loss_back_rebate);
        startText = rootView.findViewById(R.id.tv_loss_back_start);
        highText = rootView.findViewById(R.id.tv_loss_back_high);
        infoTab = rootView.findViewById(R.id.rg_loss_back_tab_info);
        recordTab = rootView.findViewById(R.id.rg_loss_back_tab_record);
        emptyRechargeBtn = rootView.findViewById(R.id.tv_loss_back_empty_recharge);
        contentLayout = rootView.findViewById(R.id.ll_loss_back_content);
        topBgImage = rootView.findViewById(R.id.iv_info_top_bg);
        emptyMsgText = rootView.findViewById(R.id.tv_loss_back_empty_msg);
        topDefaultLayout = rootView.findViewById(R.id.ll_info_top_default_view);
        infoTabText = rootView.findViewById(R.id.tv_tab_info);

        /*底部记录表头*/
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_loss_back_record_header, contentLayout, false);
        lossMessageText = headerView.findViewById(R.id.tv_loss_message);
        tradeBtn = headerView.findViewById(R.id.tv_loss_trade);
        getBtn = headerView.findViewById(R.id.tv_loss_get);

        // Passes 0 for the first and last radius and margin_8dp for the middle two, so only two
        // corners of the panel are rounded.
        rootLayout.setRound(0f, getContext().getResources().getDimensionPixelSize(R.dimen.margin_8dp), getContext().getResources().getDimensionPixelSize(R.dimen.margin_8dp), 0f);
        // Swaps the two panes, bolds the chosen tab label and logs a tab click event for each tab
        // change.
        tabGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_loss_back_tab_info:
                        scrollView.setVisibility(View.VISIBLE);
                        recordLayout.setVisibility(View.GONE);
                        EventTracker.track(getContext(), "assure_event_tab_click");
                        infoTabText.setSelected(true);
                        infoTabText.setTypeface(null, Typeface.BOLD);
                        recordTab.setTypeface(null, Typeface.NORMAL);

                        break;
                    case R.id.rg_loss_back_tab_record:
                        scrollView.setVisibility(View.GONE);
                        recordLayout.setVisibility(View.VISIBLE);
                        // Clears any tint left by scrolling the info pane, since onScrollChanged
                        // only reacts to scrollView.
                        closeBgLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                        EventTracker.track(getContext(), "assure_record_tab_click");
                        infoTabText.setSelected(false);
                        recordTab.setTypeface(null, Typeface.BOLD);
                        infoTabText.setTypeface(null, Typeface.NORMAL);
                        break;
                    default:
                        break;
                }

            }
        });
        // Chooses the starting tab from initialTab; the info branch also marks infoTabText
        // selected directly.
        if (TAB_RECORD == initialTab) {
            tabGroup.check(recordTab.getId());
        } else {
            tabGroup.check(infoTab.getId());
            infoTabText.setSelected(true);
        }
        // The cast picks NestedScrollView's own listener type for the lambda instead of View's
        // setOnScrollChangeListener overload.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // All six buttons share this fragment's onClick, which tells them apart by view id.
        tradeBtn.setOnClickListener(this);
        getBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        emptyRechargeBtn.setOnClickListener(this);
        showRecordBtn.setOnClickListener(this);


        // On the first view creation lossBackInfo is still null here, because the observers are
        // registered after bindViews, so the event suffix comes out as "1".
        EventTracker.track(getContext(), "assure_event_show"+getEventCode());
    }

    /**
     * Failed or empty responses are ignored, leaving the previous lossBackInfo and views
     * unchanged.
     */
    private void handleInfoResult(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            lossBackInfo = (LossCompensateTab) response.getData();
            updateInfoView();

        }
    }

    /**
     * Same rule as handleInfoResult: only a successful, non-null response replaces lossBackRecord
     * and redraws the list.
     */
    private void handleRecordResult(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            lossBackRecord = (LossRecordList) response.getData();
            updateRecordView();

        }
    }

    /**
     * Any offset below the top tints the close bar, and a scrollY of exactly 0 makes it
     * transparent again.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0) {
            closeBgLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_12192E_20));
        } else {
            closeBgLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
    }

    /**
     * Picks one of three layouts: stage 2 with status 1 shows the record button, stage 2 with
     * status 0 shows recharge plus the tip image, and any other pair, such as stage 1 or an
     * unexpected status, falls to the last branch with its own strings and the max compensation
     * amount. The rule text at the end is built the same way in every case.
     */
    private void updateInfoView() {
        if (lossBackInfo != null) {
            topDefaultLayout.setVisibility(View.VISIBLE);
            if (2 == lossBackInfo.getStage() && 1 == lossBackInfo.getStageStatus()) {
                showRecordBtn.setVisibility(View.VISIBLE);
                rechargeBtn.setVisibility(View.GONE);
                actTipImage.setVisibility(View.GONE);
                highText.setText(getContext().getResources().getString(R.string.s6_32));
                String num = lossBackInfo.getNum();
                // With an empty num the styled text is skipped and startText keeps whatever it
                // showed before.
                if (!TextUtils.isEmpty(num)) {
                    String coverageMessage = getContext().getResources().getString(R.string.s6_33, num);
                    // indexOf finds the first occurrence of num in the formatted message; for a
                    // message like "Cover 3 trades" and num "3", start is 6, so characters 6 to 7
                    // get size 24 and the highlight color, while the rest stays size 16 and white.
                    int start = coverageMessage.indexOf(num);
                    SpannableUtils.with(startText)
                            .append(coverageMessage).size(16, true)
                            .color(ContextCompat.getColor(getContext(), R.color.white))
                            .range(start, start + num.length()).size(24, true)
                            .color(ContextCompat.getColor(getContext(), R.color.COLOR_FFDD2D)).build();

                }
                // Html.fromHtml lets R.string.s6_34 carry markup; the last branch sets s6_25 as
                // plain text instead.
                rebateText.setText(Html.fromHtml(getContext().getResources().getString(R.string.s6_34, lossBackInfo.getSymbol(), NumberUtils.formatLocalized(lossBackInfo.getMinRechargeAmt()))));
            } else if (2 == lossBackInfo.getStage() && lossBackInfo.getStageStatus() == 0) {
                showRecordBtn.setVisibility(View.GONE);
                rechargeBtn.setVisibility(View.VISIBLE);
                actTipImage.setVisibility(View.VISIBLE);
                highText.setText(getContext().getResources().getString(R.string.s6_32));
                String num = lossBackInfo.getNum();
                if (!TextUtils.isEmpty(num)) {
                    String coverageMessage = getContext().getResources().getString(R.string.s6_33, num);
                    int start = coverageMessage.indexOf(num);
                    SpannableUtils.with(startText)
                            .append(coverageMessage).size(16, true)
                            .color(ContextCompat.getColor(getContext(), R.color.white))
                            .range(start, start + num.length()).size(24, true)
                            .color(ContextCompat.getColor(getContext(), R.color.COLOR_FFDD2D)).build();

                }
                rebateText.setText(Html.fromHtml(getContext().getResources().getString(R.string.s6_34, lossBackInfo.getSymbol(), NumberUtils.formatLocalized(lossBackInfo.getMinRechargeAmt()))));
            } else {
                showRecordBtn.setVisibility(View.GONE);
                rechargeBtn.setVisibility(View.VISIBLE);
                actTipImage.setVisibility(View.GONE);
                highText.setText(getContext().getResources().getString(R.string.s6_23, lossBackInfo.getSymbol(), NumberUtils.formatLocalized(lossBackInfo.getMaxCompensateAmt())));
                String num = lossBackInfo.getNum();
                if (!TextUtils.isEmpty(num)) {
                    String coverageMessage = getContext().getResources().getString(R.string.s6_24, num);
                    int start = coverageMessage.indexOf(num);
                    SpannableUtils.with(startText)
                            .append(coverageMessage).size(16, true)
                            .color(ContextCompat.getColor(getContext(), R.color.white))
                            .range(start, start + num.length()).size(24, true)
                            .color(ContextCompat.getColor(getContext(), R.color.COLOR_FFDD2D)).build();

                }
                rebateText.setText(getContext().getResources().getString(R.string.s6_25, lossBackInfo.getSymbol(), NumberUtils.formatLocalized(lossBackInfo.getMinRechargeAmt())));
            }
            // Five resource lines joined by newlines; s6_27 is formatted with getNum even when it
            // is empty.
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append(getContext().getResources().getString(R.string.s6_26)).append("\n")
                    .append(getContext().getResources().getString(R.string.s6_27, lossBackInfo.getNum())).append("\n")
                    .append(getContext().getResources().getString(R.string.s6_28, lossBackInfo.getSymbol(), NumberUtils.formatLocalized(lossBackInfo.getMaxCompensateAmt()))).append("\n")
                    .append(getContext().getResources().getString(R.string.s6_29)).append("\n")
                    .append(getContext().getResources().getString(R.string.s6_30));
            ruleText.setText(stringBuffer.toString());
        }
    }

    /**
     * Stage 2 always shows the records and, when the header exists, the summary header. Other
     * stages show the header and records only when usedNum is above 0; otherwise they switch to
     * the empty view with its recharge button.
     */
    private void updateRecordView() {
        if (lossBackRecord != null) {
            if (2 == lossBackRecord.getStage()) {
                emptyMsgText.setText(getResources().getString(R.string.s6_36));
                topBgImage.setImageResource(R.mipmap.loss_back_tab_2_top);
                emptyRechargeBtn.setVisibility(View.GONE);

                if(headerView!=null ){
                    recordAdapter.addHeaderView(headerView);
                    // Both counts are turned into strings with "" + so they fill the string format
                    // arguments.
                    lossMessageText.setText(getResources().getString(R.string.s6_35, ""
                            + lossBackRecord.getUsedNum(), "" + lossBackRecord
                            .getLeftNum()));
                    // Remaining uses above 0 show the trade button; at 0 the get button appears
                    // unless stageStatus is 1, in which case neither button shows.
                    if(lossBackRecord.getLeftNum()>0){
                        tradeBtn.setVisibility(View.VISIBLE);
                        getBtn.setVisibility(View.GONE);
                    }else {
                        if(1 == lossBackRecord.getStageStatus()){
                            getBtn.setVisibility(View.GONE);
                        }else{
                            getBtn.setVisibility(View.VISIBLE);
                        }

                        tradeBtn.setVisibility(View.GONE);
                    }
                    // Only three status and count pairs are tracked; for example stageStatus 1
                    // with leftNum 2 logs nothing.
                    if(lossBackRecord.getStageStatus() == 0 && lossBackRecord.getLeftNum()>0){
                        EventTracker.track(getContext(), "assure_record_1_show");
                    }else if(lossBackRecord.getStageStatus() == 0 && lossBackRecord.getLeftNum()==0){
                        EventTracker.track(getContext(), "assure_record_2_show");
                    }else if( 1 == lossBackRecord.getStageStatus() && lossBackRecord.getLeftNum()==0){
                        EventTracker.track(getContext(), "assure_record_3_show");
                    }
                }
                // recordList is passed along with the data, so the adapter can refresh the list it
                // is attached to.
                recordAdapter.setData(lossBackRecord.getRecords(), recordList);
            } else {
                topBgImage.setImageResource(R.mipmap.loss_back_tab_1_top);
                if (lossBackRecord.getUsedNum() > 0) {
                    emptyMsgText.setText(getResources().getString(R.string.s6_36));
                    emptyRechargeBtn.setVisibility(View.GONE);
                    if(headerView!=null ){
                        recordAdapter.addHeaderView(headerView);
                        // In this branch lossMessageText is only rewritten when leftNum is above
                        // 0; at 0 it keeps its previous text and only the buttons change.
                        if(lossBackRecord.getLeftNum()>0){
                            lossMessageText.setText(getResources().getString(R.string.s6_35, ""
                                    + lossBackRecord.getUsedNum(), "" + lossBackRecord
                                    .getLeftNum()));
                            tradeBtn.setVisibility(View.VISIBLE);
                            getBtn.setVisibility(View.GONE);
                        }else {
                            tradeBtn.setVisibility(View.GONE);
                            getBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    recordAdapter.setData(lossBackRecord.getRecords(), recordList);
                    EventTracker.track(getContext(), "assure_record_1_show");

                } else {
                    // With no usage at all, the header is cleared by passing null and the data set
                    // to null, so the adapter falls back to emptyLayout.
                    emptyMsgText.setText(getResources().getString(R.string.s6_31));
                    emptyRechargeBtn.setVisibility(View.VISIBLE);
                    recordAdapter.addHeaderView(null);
                    recordAdapter.setData(null, recordList);
                    EventTracker.track(getContext(), "assure_record_no_show");
                }

            }
        }
    }


    /**
     * Despite its name, the parameter is a FragmentTransaction, which DialogFragment.show commits
     * itself.
     */
    public static void showInfoTab(FragmentTransaction fragmentManager) {
        LossBackDialog.showOnTab(fragmentManager,TAB_INFO);
    }

    /**
     * A null transaction is ignored and no dialog is created; the fragment tag is the literal
     * "FragmentTransaction".
     */
    public static void showOnTab(FragmentTransaction fragmentManager, int indexTab) {
        if (fragmentManager != null) {
            LossBackDialog lossBackDialog = new LossBackDialog(indexTab);
            lossBackDialog.show(fragmentManager, "FragmentTransaction");
        }
    }

    /**
     * Returns "3" for stage 2 with status 1, "2" for stage 2 with status 0, and "1" otherwise,
     * including when no info has arrived yet. It is used as a suffix for tracking events and the
     * recharge source.
     */
    public String getEventCode() {
        String  eventCode="1";
        if(lossBackInfo!=null){
            if( 2 == lossBackInfo.getStage()  && 1 == lossBackInfo.getStageStatus())
            {
                eventCode="3";

            }else if( 2 == lossBackInfo.getStage()  &&  lossBackInfo.getStageStatus()==0)
            {
                eventCode="2";
            }
        }
        return eventCode;
    }
    @Override
    public void onClick(View v) {
        // Every click is logged before dispatch; the main trade activity may be null, and each
        // branch that uses it checks for that first.
        ClickTracker.trackClick(v);
        OptionTradeMainEChatAct activity = BaseActivity.getOptionTradeMainAct();
        switch (v.getId()) {


            case R.id.tv_loss_back_show_record:
                // Checks the record tab, which switches the dialog to the records pane.
                recordTab.setChecked(true);
                EventTracker.track(getContext(), "assure_event_button"+getEventCode());
                break;
            case R.id.tv_loss_back_recharge:
                // Logged-out users are sent to login and the method returns early, so no recharge
                // starts and no button event is logged.
                if (!UserDao.getInstance().hasCurrentUser()) {
                    FragmentActivity act = requireActivity();
                    if (ActivityUtils.isActivityAlive(act)) {
                        LoginActivity.startByLastLoginType(act);
                    }
                    return;
                }
                // If the host activity was opened from option trade, the source is stored on it
                // and event 21 is posted for it to handle; otherwise CashInNewAct starts directly.
                // The suffix is "1" for event code "1" and "2" for codes "2" and "3".
                if (activity != null && activity.fromOptionTrade) {
                    activity.rechargeSource = CashInNewAct.SOURCE_LOSS_EVENT+("1".equals(getEventCode())? "1":"2");

                    OptionTradeEvent2 event = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event);
                } else {
                    CashInNewAct.start(getContext(), CashInNewAct.SOURCE_LOSS_EVENT+("1".equals(getEventCode())? "1":"2"));
                }

                // The dialog stays open unless CashInNewAct is already the top activity at this
                // point.
                if (BaseActivity.getTopActivity() instanceof CashInNewAct) {
                    dismiss();
                }
                EventTracker.track(getContext(), "assure_event_button"+getEventCode());
                break;
            case R.id.tv_loss_back_empty_recharge:
                if (!UserDao.getInstance().hasCurrentUser()) {
                    FragmentActivity act = requireActivity();
                    if (ActivityUtils.isActivityAlive(act)) {
                        LoginActivity.startByLastLoginType(act);
                    }
                    return;
                }
                if (activity != null && activity.fromOptionTrade) {
                    // Uses the record-specific source with no suffix, unlike the info tab's
                    // recharge button.
                    activity.rechargeSource = CashInNewAct.SOURCE_LOSS_RECORD;

                    OptionTradeEvent2 event = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event);
                } else {
                    CashInNewAct.start(getContext(), CashInNewAct.SOURCE_LOSS_RECORD);
                }
                // Returns the dialog to the info tab after starting the recharge flow from the
                // empty records view.
                infoTab.setChecked(true);

                if (BaseActivity.getTopActivity() instanceof CashInNewAct) {
                    dismiss();
                }
                EventTracker.track(getContext(), "assure_record_no_button");

                break;
            case R.id.tv_loss_trade:
                // Posts event 8, closes the dialog and then logs; tracking only covers two stage 2
                // pairs of status and remaining uses.
                EventBus.getDefault().post(new OptionTradeEvent2(8));
                dismiss();
                if (lossBackRecord!=null && 2 == lossBackRecord.getStage()) {
                    if (lossBackRecord.getStageStatus() == 0 && lossBackRecord.getLeftNum() > 0) {
                        EventTracker.track(getContext(), "assure_record_1_trade_click");
                    } else if (1 == lossBackRecord.getStageStatus() && lossBackRecord.getLeftNum() == 0) {
                        EventTracker.track(getContext(), "assure_record_3_trade_click");
                    }
                }
                break;
            case R.id.tv_loss_get:
                // Same routing as the recharge buttons, but with an empty source string.
                if (activity != null && activity.fromOptionTrade) {
                    activity.rechargeSource = "";

                    OptionTradeEvent2 event = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event);
                } else {
                    CashInNewAct.start(getContext(), "");
                }
                infoTab.setChecked(true);

                if (BaseActivity.getTopActivity() instanceof CashInNewAct) {
                    dismiss();
                }
                if (lossBackRecord!=null && 2 == lossBackRecord.getStage()) {
                    if (lossBackRecord.getStageStatus() == 0 && lossBackRecord.getLeftNum() == 0) {
                        EventTracker.track(getContext(), "assure_record_2_get_click");
                    }
                }
                break;
            case R.id.iv_loss_back_close:
                // The close event depends on the open tab: on the record tab it depends on the
                // record state, with "no_close" when the record is missing or not stage 2; on the
                // info tab it uses getEventCode. The dialog is dismissed even when tabGroup is
                // null.
                if(tabGroup!=null){
                    if(tabGroup.getCheckedId()== R.id.rg_loss_back_tab_record){
                        if(lossBackRecord!=null && 2 == lossBackRecord.getStage() ){
                            if (lossBackRecord.getStageStatus() == 0 && lossBackRecord.getLeftNum() > 0) {
                                EventTracker.track(getContext(), "assure_record_1_close_click");
                            } else if (lossBackRecord.getStageStatus() == 0 && lossBackRecord.getLeftNum() == 0) {
                                EventTracker.track(getContext(), "assure_record_2_close_click");
                            } else if (1 == lossBackRecord.getStageStatus() && lossBackRecord.getLeftNum() == 0) {
                                EventTracker.track(getContext(), "assure_record_3_close_click");
                            }
                        }else {
                            EventTracker.track(getContext(), "assure_record_no_close");
                        }
                    }else{
                        EventTracker.track(getContext(), "assure_event_close"+getEventCode());
                    }
                }
                dismiss();
                break;
            default:
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Fragment.onCreateView returns null unless a layout id was given to the constructor, so
        // the dialog layout is normally inflated here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.loss_back_dag_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("Log", ">>>> onResume");
        // Both requests run on every resume, so returning from recharge or login refreshes the
        // data; results arrive through the observers set in initViewModel.
        viewModel.fetchTab();
        viewModel.fetchRecords();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the views must be bound before the list is configured, and both before
        // the observers can deliver data into them.
        bindViews(view);
        initRecyclerView();
        initViewModel();
    }

}
