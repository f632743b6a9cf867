/*
 * Issues the loss-compensation network requests and publishes each response through its own
 * LiveData for screens to observe. Every callback uses postValue, so results can arrive on any
 * thread and observers still receive them on the main thread. The guarantee-overview and
 * compensation-tip requests return early when no user is logged in. The two entrance requests send
 * a tel code taken from the user or from the login screen. requestEntrance also updates tabs on
 * the option-trade main activity before posting, and if that activity is not alive nothing is
 * posted.
 */
package com.brilaria.fastxtrend.module.lossback.vm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.lossback.entity.LossBackHome;
import com.brilaria.fastxtrend.module.lossback.entity.LossBackOverview;
import com.brilaria.fastxtrend.module.lossback.entity.LossCompensateTab;
import com.brilaria.fastxtrend.module.lossback.entity.LossRecordList;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.module.optiontrade.event.TipDialogEvent;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.trade211.R;


import java.util.HashMap;
import java.util.Map;
import logging.Logger;

public class LossBackViewModel extends ViewModel {

    /**
     * Each LiveData carries the whole HttpResponse, failures included, so observers must check for
     * success themselves.
     */
    public MutableLiveData<HttpResponse<LossCompensateTab>> tabLiveData = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<LossRecordList>> recordLiveData = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<LossBackHome>> entranceLiveData = new MutableLiveData<>();
    /**
     * redLiveData and entranceLiveData come from the same endpoint and response type but are
     * filled by different methods. Observers of one never see results from the other.
     */
    public MutableLiveData<HttpResponse<LossBackHome>> redLiveData = new MutableLiveData<>();

    public MutableLiveData<HttpResponse<LossBackOverview>> overviewLiveData = new MutableLiveData<>();
    /**
     * This field is created lazily by getTipLiveData, so any access must go through that getter to
     * avoid a null field.
     */
    private MutableLiveData<HttpResponse<TipDialogEvent>> tipLiveData;

    public MutableLiveData<HttpResponse<TipDialogEvent>> getTipLiveData() {
        if (tipLiveData == null) {
            tipLiveData = new MutableLiveData<>();
        }
        return tipLiveData;
    }

    public void fetchGuarantee() {
        // When no one is logged in, no request is sent and nothing is posted, so overviewLiveData
        // keeps its previous value.
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/earn/guarantee", map, new JsonCallback<LossBackOverview>() {
            @Override
            public void onResult(HttpResponse<LossBackOverview> response) {
                overviewLiveData.postValue(response);
            }
        });
    }


    /**
     * The user's IP tel code is sent when logged in, otherwise LoginActivity.countryCode.
     */
    public void refreshRedDot() {
        Map<String, String> map = new HashMap<>();
        if (UserDao.isLoggedIn()) {
            map.put("telCode", UserDao.getInstance().getCurrentUser().getIpTelCode());
        } else {
            map.put("telCode", LoginActivity.countryCode);
        }
        Logger.d("LossBackVM", "refreshRed refreshRed");
        HttpHelper.enqueueWithParams("/activity/entrance/v4", map, new JsonCallback<LossBackHome>() {
            @Override
            public void onResult(HttpResponse<LossBackHome> response) {
                // Unlike requestEntrance, this posts the raw response without touching any view.
                redLiveData.postValue(response);
            }
        });
    }

    public void requestCompensateTip(int source) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The source is sent as a parameter and is also captured by the callback, which stamps it
        // onto the returned tip.
        map.put("source", String.valueOf(source));
        HttpHelper.enqueueWithParams("/activity/loss/compensate/tip", map, new JsonCallback<TipDialogEvent>() {
            @Override
            public void onResult(HttpResponse<TipDialogEvent> response) {
                // Only a successful response that has data gets its source set. Failures and empty
                // data are still posted unchanged.
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        response.getData().setSource(source);
                    }
                }
                // The getter is used here because the field may still be null.
                getTipLiveData().postValue(response);
            }
        });
    }

    public void requestEntrance() {
        Map<String, String> map = new HashMap<>();
        if (UserDao.isLoggedIn()) {
            map.put("telCode", UserDao.getInstance().getCurrentUser().getIpTelCode());
        } else {
            map.put("telCode", LoginActivity.countryCode);
        }
        Logger.d("LossBackVM", "requestLossCompensateEntrance requestLossCompensateEntrance");
        HttpHelper.enqueueWithParams("/activity/entrance/v4", map, new JsonCallback<LossBackHome>() {
            @Override
            public void onResult(HttpResponse<LossBackHome> response) {
                // The callback may run off the main thread, so view work moves to the activity's
                // UI thread, and only while the activity is alive. Otherwise the response is
                // dropped and entranceLiveData receives nothing.
                final OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                if (ActivityUtils.isAlive(act)) {
                    act.runOnUiThread(() -> handleEntrance(act, response));
                }
            }

            // The task tab is shown only when the response lists an entry whose active type is 7.
            // In that case it logs analytics, sets the red dot, and removes that entry from the
            // list so later observers of entranceLiveData do not see it.
            private void handleEntrance(OptionTradeMainAct act, HttpResponse response) {

                final RelativeLayout newbieTaskView = act.findViewById(R.id.optiontrade_tab_task);
                final RadioButton tabLeverage = act.findViewById(R.id.optiontrade_tab_leverage);
                final RadioButton tabCashIn = act.findViewById(R.id.optiontrade_tab_cashin);
                final RadioButton tabTradeRecord = act.findViewById(R.id.optiontrade_tab_history);
                final RadioButton tabActivity = act.findViewById(R.id.rb_tab_activity);
                final ImageView imgRedTriangle = act.findViewById(R.id.img_person_circle);
                if (newbieTaskView != null) {
                    // This records whether the task tab was visible before the response, so a
                    // change can be detected afterwards.
                    boolean showSwitchTab = newbieTaskView.getVisibility() == View.VISIBLE;
                    final ImageView imgTaskRedPonit = newbieTaskView.findViewById(R.id.red_tab_task);
                    // The tab is hidden first, and only a matching entry below makes it visible
                    // again.
                    newbieTaskView.setVisibility(View.GONE);
                    boolean isShowTaskPoint = false;
                    // A failed response or an empty list skips the loop and leaves the task tab
                    // hidden.
                    if (response.isSuccess() && ListUtils.isNotEmpty(((LossBackHome) response.getData()).getActivityListModels())) {
                        for (ActivityEntry activityTaskEntry : ((LossBackHome) response.getData()).getActivityListModels()) {
                            if (activityTaskEntry != null && 7 == activityTaskEntry.getActiveType()) {
                                newbieTaskView.setVisibility(View.VISIBLE);
                                if (!UserDao.isLoggedIn()) {
                                    EventTracker.track(MyApplication.appContext, "visitor_newtask_icon");
                                } else {
                                    EventTracker.track(MyApplication.appContext, "newtask_icon_show");
                                }
                                if (imgTaskRedPonit != null) {
                                    // The red dot stays hidden unless the entry's unRed equals 1.
                                    imgTaskRedPonit.setVisibility(View.GONE);
                                    // 是否显示任务中心红点
                                    if (activityTaskEntry.getUnRed() == 1) {
                                        imgTaskRedPonit.setVisibility(View.VISIBLE);
                                        EventTracker.track(MyApplication.appContext, "newtask_icon_show_red");

                                    }
                                }
                                ((LossBackHome) response.getData()).getActivityListModels().remove(activityTaskEntry);
                                isShowTaskPoint = true;
                                // The loop breaks right after the removal, which stops the
                                // for-each before its iterator advances again; with standard
                                // lists, advancing after the removal would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                    // Example: the tab was VISIBLE and no type-7 entry came back, so showSwitchTab
                    // is true and isShowTaskPoint is false. The leverage tab is then checked,
                    // unless the person icon is selected or the activity, cash-in or history tab
                    // is checked.
                    if (newbieTaskView.getVisibility() == View.GONE) {
                        act.mainTabGuide.removeGuideView(R.id.novice_task_view);
                        if (showSwitchTab != isShowTaskPoint && !imgRedTriangle.isSelected() && !tabActivity.isChecked()
                                && !tabCashIn.isChecked() && !tabTradeRecord.isChecked()) {
                            tabLeverage.setChecked(true);
                        }
                    }
                }
                // This is posted after the view updates, so observers get the list with the task
                // entry already removed.
                entranceLiveData.postValue(response);
            }
        });
    }

    /**
     * Unlike the guarantee request, this request has no login check and sends no parameters.
     */
    public void fetchTab() {
        HttpHelper.enqueue("/activity/loss/compensate/tab", new JsonCallback<LossCompensateTab>() {
            @Override
            public void onResult(HttpResponse<LossCompensateTab> response) {
                tabLiveData.postValue(response);
            }
        });
    }

    /**
     * Like fetchTab, this has no login check and sends no parameters, and it posts every response
     * to recordLiveData.
     */
    public void fetchRecords() {
        HttpHelper.enqueue("/activity/loss/compensate/record", new JsonCallback<LossRecordList>() {
            @Override
            public void onResult(HttpResponse<LossRecordList> response) {
                recordLiveData.postValue(response);
            }
        });
    }

}
