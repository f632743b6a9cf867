/*
 * Loads the logged-in user's account, balance, free margin, switch-confirm and version data, and
 * publishes each response to its own lazily created LiveData. Account data can be polled.
 * startPolling queues a what-0 message on a main-looper handler, the handler calls requestAccount,
 * and each account response queues the next message pollInterval later while polling is true. The
 * shared state is the polling flag and pollHandler. stopPolling and onCleared clear the flag and
 * drop queued messages, so the chain stops at the next response.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.VersionObj;
import com.brilaria.fastxtrend.module.me.entity.FreeMarginInfo;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OpenStatus;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class TradeAccountViewModel extends ViewModel {
    private boolean requesting;
    MutableLiveData<HttpResponse<MarginAccountInfo>> balanceData;
    MutableLiveData<HttpResponse<UserAccountInfo>> accountData;
    MutableLiveData<HttpResponse<FreeMarginInfo>> marginData;

    MutableLiveData<HttpResponse<VersionObj>> versionData;


    MutableLiveData<HttpResponse<OpenStatus>> switchConfirmData;

    public MutableLiveData<HttpResponse<MarginAccountInfo>> getBalanceData() {
        if(balanceData == null) {
            balanceData = new MutableLiveData<>();
        }

        return balanceData;
    }

    /**
     * The delay is 5000 ms. The field is static, so changing it affects polling in every instance.
     */
    public static int pollInterval = 1000 * 5;
    public boolean autoRefresh = true;




    public MutableLiveData<HttpResponse<UserAccountInfo>> getAccountData() {
        if(accountData == null) {
            accountData = new MutableLiveData<>();
        }

        return accountData;
    }

    public MutableLiveData<HttpResponse<FreeMarginInfo>> getMarginData() {
        if(marginData == null) {
            marginData = new MutableLiveData<>();
        }

        return marginData;
    }

    public MutableLiveData<HttpResponse<OpenStatus>> getSwitchConfirmData() {
        if(switchConfirmData == null) {
            switchConfirmData = new MutableLiveData<>();
        }

        return switchConfirmData;
    }

    public MutableLiveData<HttpResponse<VersionObj>> getVersionData() {
        if(versionData == null) {
            versionData = new MutableLiveData<>();
        }

        return versionData;
    }


    public void requestAccount(int simulationB, int abTestType) {
        // With no current user, nothing is sent. A poll chain also ends here, because no response
        // arrives to queue the next tick.
        if(!new UserDao(MyApplication.getInstance()).hasCurrentUser()) {
            return;
        }

        // This drops any queued poll tick so this call takes its place. The next tick is queued
        // only when this response arrives.
        pollHandler.removeMessages(0);
        Map<String, String> args = new HashMap<>();
        args.put("simulation", String.valueOf(simulationB));
        args.put("abTestType", String.valueOf(abTestType));
        args.put("source", String.valueOf(1));
        HttpHelper.enqueueWithParams("/user/info/account/v2", args, new JsonCallback<UserAccountInfo>() {
            @Override
            public void onResult(HttpResponse<UserAccountInfo> response) {
                requesting = false;
                getAccountData().postValue(response);
                // schedule the next account poll while polling is active
                if(polling) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("simulation", simulationB);
                    bundle.putInt("abTestType", abTestType);
                    message.setData(bundle);
                    message.what = 0;
                    // The delay counts from the response, not the request. With a 300 ms response
                    // time, requests start about 5300 ms apart.
                    pollHandler.sendMessageDelayed(message, pollInterval);
                }
            }
        });
    }

    public void requestBalance(int simulationB, int abTestType) {
        if(!new UserDao(MyApplication.getInstance()).hasCurrentUser()) {
            return;
        }

        Map<String, String> args = new HashMap<>();
        args.put("simulation", String.valueOf(simulationB));
        args.put("abTestType", String.valueOf(abTestType));
        args.put("source", String.valueOf(1));
        HttpHelper.enqueueWithParams("/user/info/account/balance", args, new JsonCallback<MarginAccountInfo>() {
            @Override
            public void onResult(HttpResponse<MarginAccountInfo> response) {
                getBalanceData().postValue(response);
            }
        });
    }


    /**
     * Read in the account callback to decide whether another tick is queued.
     */
    public boolean polling;

    public void requestMargin() {
        if(!new UserDao(MyApplication.getInstance()).hasCurrentUser()) {
            return;
        }
        HttpHelper.enqueueWithParams("/user/info/free/margin/all", new HashMap<>(), new JsonCallback<FreeMarginInfo>() {
            @Override
            public void onResult(HttpResponse<FreeMarginInfo> response) {
                getMarginData().postValue(response);
            }
        });
    }

    public void requestSwitchConfirm() {
        HttpHelper.enqueueWithParams("/user/switch/order/confirm/select", new HashMap<>(), new JsonCallback<OpenStatus>() {
            @Override
            public void onResult(HttpResponse<OpenStatus> response) {
                getSwitchConfirmData().postValue(response);
            }
        });
    }

    // message 5 refreshes the free margin, any other message polls the account
    private Handler pollHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            Bundle bundle = msg.getData();
            if(msg.what == 5) {
                requestMargin();
                return;
            }
            // The two values are unboxed from the Bundle, so every what-0 message must carry both
            // the "simulation" and "abTestType" keys. Both startPolling and the account callback
            // put them in.
            requestAccount((int)bundle.get("simulation"), (int)bundle.get("abTestType"));
        }
    };

    public void startPolling(int simulationB, int abTestType) {
        polling = true;
        pollHandler.removeMessages(0);
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("simulation", simulationB);
        bundle.putInt("abTestType", abTestType);
        message.setData(bundle);
        message.what = 0;

        // The first tick fires after 500 ms rather than a full pollInterval.
        pollHandler.sendMessageDelayed(message, 500);
    }

    public void stopPolling()  {
        polling = false;
        // A request already in flight still posts its response, but it queues no further tick
        // because polling is now false.
        pollHandler.removeMessages(0);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        polling = false;
        // The null token removes every message and callback on this handler, including what-5
        // margin refreshes, which stopPolling leaves queued.
        pollHandler.removeCallbacksAndMessages(null);
    }

    public void requestVersion() {
        HttpHelper.enqueue("/news/api/startup/auto/update/version", new JsonCallback<VersionObj>() {
            @Override
            public void onResult(HttpResponse<VersionObj> response) {
                getVersionData().postValue(response);
            }
        });
    }
}
