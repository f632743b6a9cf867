/*
 * Fetches the settings behind three prompts (push switch window, dollar lead tip and deposit
 * reminder) and posts each HttpResponse to a lazily created LiveData. Each query returns without a
 * request or a posted value when the user is not logged in. It also holds a separate
 * suspicious-login LiveData. Nothing shown here posts to that LiveData, and clearData drops it, so
 * the next getSuspiciousData call builds a new one.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RetainDialogData;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeMethodInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TypeDesc;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class OptionTradeViewModel5 extends ViewModel {

    private MutableLiveData<HttpResponse<TypeDesc>> pushSwitchLiveData;
    private MutableLiveData<HttpResponse<RetainDialogData>> dollarLeadTipLiveData;
    private MutableLiveData<HttpResponse<RechargeMethodInfo>> rechargeMethodLiveData;

    /**
     * Created on first call; later calls return the same instance.
     */
    public MutableLiveData<HttpResponse<TypeDesc>> pushSwitchLiveData() {
        if (pushSwitchLiveData == null) {
            pushSwitchLiveData = new MutableLiveData<>();
        }
        return pushSwitchLiveData;
    }

    /**
     * 獲取美金誘導彈窗BsResponse
     *
     * @return MutableLiveData
     */
    public MutableLiveData<HttpResponse<RetainDialogData>> dollarLeadTipLiveData() {
        if (dollarLeadTipLiveData == null) {
            dollarLeadTipLiveData = new MutableLiveData<>();
        }
        return dollarLeadTipLiveData;
    }

    /**
     * 獲取是否展示存款提醒窗口 返回結果
     *
     * @return MutableLiveData<HttpResponse<RechargeMethodInfo>>
     */
    public MutableLiveData<HttpResponse<RechargeMethodInfo>> rechargeMethodLiveData() {
        if (rechargeMethodLiveData == null) {
            rechargeMethodLiveData = new MutableLiveData<>();
        }
        return rechargeMethodLiveData;
    }

    /**
     * 獲取推送配置
     */
    public void queryPushSwitchWindow() {
        // When logged out it returns early, so observers see no value and no error.
        if (!UserDao.isLoggedIn()) return;

        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map.
        HttpHelper.enqueueWithParams("/user/push/switch/show/window", params, new JsonCallback<TypeDesc>() {
            @Override
            public void onResult(HttpResponse<TypeDesc> response) {
                pushSwitchLiveData().postValue(response);
            }
        });
    }

    /**
     * 獲取美金誘導彈窗
     */
    public void queryDollarLeadTip() {
        // When logged out it returns early without posting.
        if (!UserDao.isLoggedIn()) return;
        Map<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/dollar/lead/tip", params, new JsonCallback<RetainDialogData>() {
            @Override
            public void onResult(HttpResponse<RetainDialogData> response) {
                dollarLeadTipLiveData().postValue(response);
            }
        });
    }

    /**
     * 查詢是否展示存款提醒窗口
     */
    public void queryRechargeRemind(int openApp, int openPage) {
        if (!UserDao.isLoggedIn()) return;

        Map<String, String> params = new HashMap<>();
        // Both ints are sent as their decimal text, for example 0 becomes "0".
        params.put("openApp", "" + openApp);
        params.put("openPage", "" + openPage);
        HttpHelper.enqueueWithParams("/app/recharge/remind/tip", params, new JsonCallback<RechargeMethodInfo>() {
            @Override
            public void onResult(HttpResponse<RechargeMethodInfo> response) {
                rechargeMethodLiveData().postValue(response);
            }
        });
    }

    /**
     * Unlike the other holders, this one can be reset to null by clearData.
     */
    private MutableLiveData<HttpResponse<TypeDesc>> suspiciousData;

    /**
     * The suspicious-login notice (TypeDesc: show flag, type, text) for SuspiciousLoginHelper.
     */
    public MutableLiveData<HttpResponse<TypeDesc>> getSuspiciousData() {
        // After clearData the next call makes a new instance. Observers still attached to the old
        // instance do not see values posted to the new one.
        if (suspiciousData == null) {
            suspiciousData = new MutableLiveData<>();
        }
        return suspiciousData;
    }

    /**
     * Drops the held notice, so a later observer does not see it again.
     */
    public void clearData() {
        // Only the field is dropped; the old LiveData object and its observers are not touched.
        suspiciousData = null;
    }
}
