package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.state.ValueListener;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionTradeOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.ShowFlag;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RefreshHoldListEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHoldFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeCloseDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.ViewActionListener;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeMarginViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    // ==================== ViewModel Fields ====================

    public OptionTradeViewModel4 tradeViewModel;
    public OptionTradeMarginViewModel optionTradeViewModel2;
    public VipCardViewModel vipCardViewModel;
    public OptionTradeDataManager optionTradeManager;
    public OptionTradeOrder currentOrder;
    String logTag4 = OptionTradeMainAct.class.getSimpleName();

    Context context4 = this;

    Optional optional;
    boolean isRequestingAccount = false;

    boolean dataLoaded = false;
    List<OptionTradeOrder> pendingProducts = new ArrayList<>();
    public boolean firstLoadDone = false;

    /**
     *
     * 刷新持有列表数据
     */
    private void refreshHoldList(HttpResponse response) {
        // Read before hiding the label, so "qk_hold_show" is tracked only when the count goes from
        // hidden to visible.
        boolean isGone = textCurrentProOrderNum.getVisibility() != View.VISIBLE;
        // The label stays hidden on a failed response or an empty hold list. Only a non-empty
        // contract list shows it again.
        textCurrentProOrderNum.setVisibility(View.GONE);
        if(response.isSuccess()){
            List<OptionTradeOrder> holdingOrders = (List<OptionTradeOrder>) response.getData();
            optionTradeManager.updateOrders(holdingOrders);
            // dataLoaded turns true only after a non-empty hold list, so the notify list is not
            // requested before holdings have loaded once.
            if(dataLoaded){
                tradeViewModel.loadNotifyList();
            }
            optionTradeManager.filterClosestOrders(optional);
            EventBus.e().n(new RefreshHoldListEvent());
            if (optionTradeManager.getContractOrders().size()>0){
                tradeViewModel.startHoldTick();
                dataLoaded = true;
                textCurrentProOrderNum.setVisibility(View.VISIBLE);
                holdArrowImage.setVisibility(View.VISIBLE);

                if (isGone){
                    EventTracker.track(this,"qk_hold_show");
                }

                Fragment currentLineFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // The arrow points up only while the hold fragment is shown and down only when the
                // container is empty. Any other fragment leaves the image unchanged.
                if(currentLineFragment != null){
                    if(currentLineFragment instanceof OptionTradeHoldFragment){
                        holdArrowImage.setImageResource(R.mipmap.ic_option_hold_num_arrow_up);
                    }
                }
                else {
                    holdArrowImage.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);
                }

                textCurrentProOrderNum.setText(optionTradeManager.getContractOrders().size() + "");
            }else{
                // An empty hold list stops the hold tick through this flag instead of a call.
                tradeViewModel.holdTickActive = false;

                holdArrowImage.setVisibility(View.GONE);
            }
            Fragment optionTradeChartFragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if(optionTradeChartFragment != null){
                if(optionTradeChartFragment instanceof OptionTradeChartFragment){
                    OptionTradeChartFragment optionTradeChartFragment1 = (OptionTradeChartFragment) optionTradeChartFragment;
                    optionTradeChartFragment1.setHoldList(optionTradeManager.getContractOrders());
                    // One-shot: firstLoadDone is cleared here, so the closest orders are
                    // refiltered and the chart redrawn once, and only after klineView exists.
                    if( firstLoadDone&&optionTradeChartFragment1.klineView!=null){
                        firstLoadDone = false;

                        optionTradeManager.filterClosestOrders(optional);
                        optionTradeChartFragment1.klineView.invalidate();

                    }
                }
            }
        }

    }


    /**
     * pendingProducts is never cleared here and keeps growing across calls. The notifiedIds check
     * is what keeps an order from being queued twice.
     */
    private void handleRemindList(HttpResponse response) {
        if(response.isSuccess()){
            List<OptionTradeOrder> remindProducts = (List<OptionTradeOrder>) response.getData();
            if (remindProducts != null && !remindProducts.isEmpty()) {
                Logger.d(logTag4, "待提醒的平仓列表="+remindProducts.size());
                for (OptionTradeOrder product : remindProducts) {
                    if (!optionTradeManager.getNotifiedIds().contains(product.getId())) {
                        Logger.d(logTag4, "加到带提醒的list"+product.getId());
                        pendingProducts.add(product);
                    }else{

                        Logger.d(logTag4, "已经有了放弃它 包含="+product.getId());

                    }
                }

                Logger.d(logTag4, "过滤数据之后 大小为==="+pendingProducts.size());

                // The notify queue is rebuilt from pendingProducts, and their ids are marked as
                // notified, so the next remind list skips them.
                optionTradeManager.clearNotifications();
                optionTradeManager.getNotifyOrders().addAll(pendingProducts);
                optionTradeManager.addNotifyIds(pendingProducts);
                if(optionTradeManager.getNotifyOrders().size()>0){
                    currentOrder = (OptionTradeOrder) optionTradeManager.getNotifyOrders().get(0);
                }
                if(closeDialog!=null){
                    Logger.d(logTag4, "closeDialog 居然不为空 !!!!!!!");
                    closeDialog.setDialogCount(optionTradeManager.getNotifyOrders().size()+"");
                    // Only the newly queued orders are counted, and the demo count (isTest == 2)
                    // is shown only when the open dialog itself holds a demo order.
                    int demoNum = 0;
                    for (int i = 0; i <pendingProducts.size(); i++) {
                        if(pendingProducts.get(i).getIsTest()==2){
                            demoNum++;
                        }
                    }
                    if (closeDialog.getTradeData()!=null&&closeDialog.getTradeData().getIsTest()==2){
                        closeDialog.setDemoNum(demoNum+"");
                    }

                }


                // A new notify request starts only when no dialog is open and the guide is not at
                // step 10. Otherwise the open dialog's dismissal continues the chain.
                if( OptionTradeGuideUtil.currentStep!=10&&closeDialog==null){
                    tradeViewModel.loadOrderNotify(currentOrder);
                }
            }
        }
    }
    /**
     * Null means no close dialog is showing. Several paths check this before opening or chaining
     * another.
     */
    OptionTradeCloseDialog closeDialog = null;

    /**
     * The id is taken out of notifiedIds, so a later remind list may queue the same order again.
     * The next order is requested, or the remind list is reloaded when the queue is empty.
     */
    private void onCloseDialogDismissed(DialogInterface dialog) {

        Logger.d(logTag4,"closeDialog dismiss 事件");
        closeDialog = null;
        if (currentOrder!=null&&currentOrder.getId()!=null){
            optionTradeManager.getNotifiedIds().remove(currentOrder.getId());
        }

        pendingProducts.remove(currentOrder);

        optionTradeManager.getNotifyOrders().remove(currentOrder);

        currentOrder = null;
        if(optionTradeManager.getNotifyOrders().size()>0){
            currentOrder = (OptionTradeOrder) optionTradeManager.getNotifyOrders().get(0);
            tradeViewModel.loadOrderNotify(currentOrder);
        }else {
            tradeViewModel.loadNotifyList();
        }
    }

    /**
     * Runs on each notify check for currentOrder. It opens one close dialog per order, and each
     * dismissal advances to the next queued order. Returning early when the same order is already
     * shown also skips the hold-list reload at the end.
     */
    private void showNextDialog(HttpResponse response) {
        if(response.isSuccess()){
            if(response.getData()!=null&&((ShowFlag)response.getData()).isShow()){
                boolean isTest = false;
                if(currentOrder!=null){
                    if(currentOrder.getIsTest()==2){
                        isTest = true;

                    }
                    if(closeDialog!=null){
                        OptionTradeOrder data = closeDialog.getData();
                        if(data!=null&&data.getId().equals(currentOrder.getId())){
                            return;
                        }
                    }
                    // The demo count covers the whole notify queue, not only the new orders, and
                    // it is set only when the current order is a demo.
                    closeDialog  = new OptionTradeCloseDialog(this,currentOrder,false);
                    List<OptionTradeOrder> notifyOrders = OptionTradeDataManager.getInstance().getNotifyOrders();
                    Logger.d(logTag4,"一键关闭模拟弹框=="+notifyOrders.size());
                    int demoNum  = 0;
                    for (int j = 0; j<notifyOrders.size(); j++) {
                        if(notifyOrders.get(j).getIsTest()==2){
                            demoNum++;
                        }
                    }
                    closeDialog.setDialogCount(notifyOrders.size()+"");
                    closeDialog.setRotateType(currentOrder);
                    if (isTest){
                        closeDialog.setDemoNum(demoNum+"");
                    }

                    closeDialog.show8(this::onCloseDialogDismissed);
                    closeDialog.setClickListener(new ViewActionListener() {
                        @Override
                        public void onAction(View view, Object actionData) {
                            // Batch close drops every demo order from both the queue and
                            // pendingProducts, but leaves notifiedIds and currentOrder as they
                            // are.
                            closeDialog = null;

                            Logger.d(logTag4,"一键关闭模拟弹框!!!!!!");
                            tradeViewModel.batchCloseNotify();
                            List<OptionTradeOrder> notifyOrders = optionTradeManager.getNotifyOrders();

                            Iterator<OptionTradeOrder> orderIterator = notifyOrders.iterator();
                            while (orderIterator.hasNext()) {
                                if (orderIterator.next().getIsTest() == 2) {
                                    orderIterator.remove();
                                }
                            }

                            Iterator<OptionTradeOrder> productIterator = pendingProducts.iterator();
                            while (productIterator.hasNext()) {
                                if (productIterator.next().getIsTest() == 2) {
                                    productIterator.remove();
                                }
                            }
                            Logger.d(logTag4,"一键关闭模拟弹框!!!!!!"+notifyOrders.size());
                            Logger.d(logTag4,"一键关闭模拟弹框!!!!!!==="+new Gson().toJson(notifyOrders));

                        }
                    });
                }
                Logger.d(logTag4,"展示弹窗");

                if(currentOrder!=null){
                    optionTradeViewModel2.requestMargin();
                    // The real-order guide is requested at most once per day per user, keyed by
                    // user id with the last shown date stored.
                    if(!isTest){
                        //真实单子
                        if(currentOrder.getCloseType()==4&&currentOrder.getIsTest()==0&&
                                !TimeUtils.isToday(SpUtils.getString(context4,"key_last_show_bug_card_guide_dialog_date"+ UserDao.getCurrentUserId()))){
                            vipCardViewModel.requestGuideContent(1);
                            //弹窗一次今日
                            SpUtils.putString(context4,"key_last_show_bug_card_guide_dialog_date"+ UserDao.getCurrentUserId(), TimeUtils.formatDate(new Date()));
                        }
                        Logger.d(logTag4,"展示弹窗===真实单子");

                    }else {
                        isRequestingAccount = true;
                        Logger.d(logTag4,"展示弹窗===模拟单子");
                        if (currentOrder!=null&&currentOrder.getCloseType()==4){
                            // The counter is kept per user and per day. The guide is requested
                            // when the stored count is 9 before the increment: a stored "9"
                            // triggers the request and becomes "10". Later closes that day do not
                            // trigger it. A missing or unparseable value counts as 0.
                            String key = "key_user_trade_profit_count_"+UserDao.getCurrentUserId()+"_"+TimeUtils.formatDate(new Date());

                            String countStr = SpUtils.getString(context4,key);
                            if(NumberUtils2.parseInt(countStr,0)==9){
                                vipCardViewModel.requestGuideContent(1);

                            }
                            SpUtils.putString(this,key, NumberUtils2.parseInt(countStr,0)+1+"");
                        }

                    }
                }

            }else {
                // When the server says not to show, the order is dropped and the next one becomes
                // current. No notify request is sent for it here.
                if (currentOrder!=null){
                    Logger.d(logTag4,"这个逻辑要修改 ===先移除已经展示的");

                    pendingProducts.remove(currentOrder);

                    optionTradeManager.getNotifyOrders().remove(currentOrder);
                    if (currentOrder!=null&&currentOrder.getId()!=null){
                        optionTradeManager.getNotifiedIds().remove(currentOrder.getId());
                    }


                    currentOrder = null;
                    if(optionTradeManager.getNotifyOrders().size()>0){
                        Logger.d(logTag4,"这个逻辑要修改 ===判断列表还有 继续展示");

                        currentOrder = (OptionTradeOrder) optionTradeManager.getNotifyOrders().get(0);
                    }
                }
            }

            // Runs after every successful response except the early return for the already-open
            // order.
            tradeViewModel.loadHoldList();
            Fragment currentLineFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if(currentLineFragment != null){
                if(currentLineFragment instanceof MeFragment){
                    EventBus.e().n(new OptionTradeResumeEvent());
                }
            }
        }
    }
}
