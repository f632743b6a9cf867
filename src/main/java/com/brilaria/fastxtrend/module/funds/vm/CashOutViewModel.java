/*
 * Holds the LiveData and requests behind a withdrawal flow: loading withdraw methods and account
 * info, previewing splits, and submitting e-wallet and card withdrawals. Each load or submit
 * method sends one async HttpHelper request and posts the raw HttpResponse into its LiveData,
 * which screens observe. Getters create their LiveData lazily, and most callbacks post to the
 * field directly, so the matching getter must be called before the request is started. Callers
 * supply the parameter maps for submits; only the two load methods build their own.
 */
package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutBankResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class CashOutViewModel extends ViewModel {
    /**
     * Fields are package-private and null until their getter runs; each holds the latest response
     * for one endpoint.
     */
    MutableLiveData<HttpResponse<WithdrawMethod>> creditCardList;
    MutableLiveData<HttpResponse<CashOutBankResObj>> creditInsert;
    MutableLiveData<HttpResponse<WithdrawPreview>> splitList;
    MutableLiveData<HttpResponse<Object>> ewalletInsert;
    MutableLiveData<HttpResponse<AccountInfoObj>> accountInfo;

    public MutableLiveData<HttpResponse<WithdrawMethod>> getCreditCardList() {
        if (creditCardList == null) {
            creditCardList = new MutableLiveData<>();
        }
        return creditCardList;
    }

    public MutableLiveData<HttpResponse<Object>> getEwalletInsert() {
        if (ewalletInsert == null) {
            ewalletInsert = new MutableLiveData<>();
        }
        return ewalletInsert;
    }

    public MutableLiveData<HttpResponse<WithdrawPreview>> getSplitList() {
        if (splitList == null) {
            splitList = new MutableLiveData<>();
        }
        return splitList;
    }

    public MutableLiveData<HttpResponse<CashOutBankResObj>> getCreditInsert() {
        if (creditInsert == null) {
            creditInsert = new MutableLiveData<>();
        }
        return creditInsert;
    }


    public MutableLiveData<HttpResponse<AccountInfoObj>> getAccountInfo() {
        if (accountInfo == null) {
            accountInfo = new MutableLiveData<>();
        }
        return accountInfo;
    }


    /**
     * 提现银行卡
     */
    public void loadCreditCardList() {
        // Sends the version under the literal key versionNo, whereas loadAccountInfo uses
        // CashInNewAct.VERSION_KEY.
        HashMap<String, String> param = new HashMap<>();
        param.put("versionNo", String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/cashOut/creditCardList", param, new JsonCallback<WithdrawMethod>() {
            @Override
            public void onResult(HttpResponse response) {
                // postValue may be called off the main thread; this writes the field directly, so
                // getCreditCardList must have been called first.
                creditCardList.postValue(response);
            }
        });
    }


    /**
     * 账户信息
     */
    public void loadAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/user/info/detail", map, new JsonCallback<AccountInfoObj>() {

            @Override
            public void onResult(HttpResponse response) {
                accountInfo.postValue(response);
            }
        });
    }


    /**
     * 电子钱包
     */
    public void insertEwallet(Map<String, String> map) {
        HttpHelper.enqueueWithParams("/app/cashOut/ewallet/insert", map, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse response) {
                // Unlike the other callbacks here, this goes through the getter, so it works even
                // if nobody has asked for getEwalletInsert yet.
                getEwalletInsert().postValue(response);
            }
        });
    }

    /**
     * 提现份额
     */
    public void loadSplitList(Map<String, String> map) {
        // The map is passed through unchanged; which keys the split preview needs is up to the
        // caller.
        HttpHelper.enqueueWithParams("/app/cashOut/split/list", map, new JsonCallback<WithdrawPreview>() {
            @Override
            public void onResult(HttpResponse response) {
                splitList.postValue(response);
            }
        });
    }

    /**
     * 提现订单
     */
    public void insertCredit(Map<String, String> map) {
        HttpHelper.enqueueWithParams("/app/cashOut/credit/insert", map, new JsonCallback<CashOutBankResObj>() {
            @Override
            public void onResult(HttpResponse response) {
                // Posts to creditInsert directly, so getCreditInsert must have run before this
                // response arrives.
                creditInsert.postValue(response);
            }
        });
    }
}
