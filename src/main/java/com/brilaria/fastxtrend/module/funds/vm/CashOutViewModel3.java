/*
 * Holds the results of the cash-out screen's network calls. Each load method sends a request
 * through HttpHelper and posts the HttpResponse into one of four LiveData holders, which the
 * screen observes through the matching getter. The getters create the holders lazily, but the load
 * methods write to the fields directly, so each getter must be called before its load method or
 * the callback writes to a null field. Results arrive through postValue, which accepts calls from
 * any thread and hands the value to observers on the main thread.
 */
package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutBankResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class CashOutViewModel3 extends ViewModel {

    /**
     * Each field stays null until its getter runs. After that the getter returns the same
     * instance, so observers attached earlier keep receiving later responses.
     */
    private MutableLiveData<HttpResponse<WithdrawDetail>> cardListLiveData;
    private MutableLiveData<HttpResponse<AccountInfoObj>> accountInfoLiveData;
    private MutableLiveData<HttpResponse<CashOutBankResObj>> cashOutBankLiveData;
    private MutableLiveData<HttpResponse<WithdrawPreview>> splitListLiveData;

    public MutableLiveData<HttpResponse<WithdrawPreview>> getSplitListLiveData() {
        if (splitListLiveData == null) {
            splitListLiveData = new MutableLiveData<>();
        }
        return splitListLiveData;
    }

    public MutableLiveData<HttpResponse<CashOutBankResObj>> getCashOutBankLiveData() {
        if (cashOutBankLiveData == null) {
            cashOutBankLiveData = new MutableLiveData<>();
        }
        return cashOutBankLiveData;
    }

    public MutableLiveData<HttpResponse<AccountInfoObj>> getAccountInfoLiveData() {
        if (accountInfoLiveData == null) {
            accountInfoLiveData = new MutableLiveData<>();
        }
        return accountInfoLiveData;
    }

    public MutableLiveData<HttpResponse<WithdrawDetail>> getCardListLiveData() {
        if (cardListLiveData == null) {
            cardListLiveData = new MutableLiveData<>();
        }
        return cardListLiveData;
    }

    /**
     * Fetches the wire-transfer card list, sending only the version parameter taken from
     * CashInNewAct.
     */
    public void loadCardList() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/cashOut/wireTransfer/cardList", params, new JsonCallback<WithdrawDetail>() {
            @Override
            public void onResult(HttpResponse response) {
                cardListLiveData.postValue(response);
            }
        });
    }

    public void loadAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/user/info/detail", params, new JsonCallback<AccountInfoObj>() {
            @Override
            public void onResult(HttpResponse<AccountInfoObj> response) {
                accountInfoLiveData.postValue(response);
            }
        });
    }

    /**
     * Sends the caller's map as given, with no version parameter added, unlike loadCardList and
     * loadAccountInfo, so any keys the split endpoint needs must already be in it.
     */
    public void loadSplitList(Map<String, String> requestMap) {
        HttpHelper.enqueueWithParams("/app/cashOut/split/list", requestMap, new JsonCallback<WithdrawPreview>() {
            @Override
            public void onResult(HttpResponse<WithdrawPreview> response) {
                splitListLiveData.postValue(response);
            }
        });
    }

    /**
     * Submits the wire-transfer cash-out with the caller's parameters. The response object is
     * posted unchanged, so any status check falls to the observer.
     */
    public void insertWireTransfer(Map<String, String> requestMap) {
        HttpHelper.enqueueWithParams("/app/cashOut/wireTransfer/insert", requestMap, new JsonCallback<CashOutBankResObj>() {
            @Override
            public void onResult(HttpResponse<CashOutBankResObj> response) {
                cashOutBankLiveData.postValue(response);
            }
        });
    }
}
