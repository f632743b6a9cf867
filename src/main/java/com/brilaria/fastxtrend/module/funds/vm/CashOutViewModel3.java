package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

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

/**
 * Each holder stays null until its getter runs, and each load method's callback writes to the
 * field directly. So call the matching getter before the load method, or the callback hits a null
 * field.
 */
public class CashOutViewModel3 extends ViewModel {

    private i0_2<HttpResponse<WithdrawDetail>> cardListLiveData;
    private i0_2<HttpResponse<AccountInfoObj>> accountInfoLiveData;
    private i0_2<HttpResponse<CashOutBankResObj>> cashOutBankLiveData;
    private i0_2<HttpResponse<WithdrawPreview>> splitListLiveData;

    public i0_2<HttpResponse<WithdrawPreview>> getSplitListLiveData() {
        if (splitListLiveData == null) {
            splitListLiveData = new i0_2<>();
        }
        return splitListLiveData;
    }

    public i0_2<HttpResponse<CashOutBankResObj>> getCashOutBankLiveData() {
        if (cashOutBankLiveData == null) {
            cashOutBankLiveData = new i0_2<>();
        }
        return cashOutBankLiveData;
    }

    public i0_2<HttpResponse<AccountInfoObj>> getAccountInfoLiveData() {
        if (accountInfoLiveData == null) {
            accountInfoLiveData = new i0_2<>();
        }
        return accountInfoLiveData;
    }

    public i0_2<HttpResponse<WithdrawDetail>> getCardListLiveData() {
        if (cardListLiveData == null) {
            cardListLiveData = new i0_2<>();
        }
        return cardListLiveData;
    }

    /**
     * Sends only the version key and number taken from CashInNewAct.
     */
    public void loadCardList() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/cashOut/wireTransfer/cardList", params, new JsonCallback<WithdrawDetail>() {
            @Override
            public void onResult(HttpResponse response) {
                cardListLiveData.o(response);
            }
        });
    }

    public void loadAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/user/info/detail", params, new JsonCallback<AccountInfoObj>() {
            @Override
            public void onResult(HttpResponse<AccountInfoObj> response) {
                accountInfoLiveData.o(response);
            }
        });
    }

    /**
     * The caller's map is sent as is, with no version parameter added, so the caller must supply
     * every request field.
     */
    public void loadSplitList(Map<String, String> requestMap) {
        HttpHelper.enqueueWithParams("/app/cashOut/split/list", requestMap, new JsonCallback<WithdrawPreview>() {
            @Override
            public void onResult(HttpResponse<WithdrawPreview> response) {
                splitListLiveData.o(response);
            }
        });
    }

    /**
     * Like loadSplitList, every request field comes from the caller's map, and the result goes to
     * the cash-out holder.
     */
    public void insertWireTransfer(Map<String, String> requestMap) {
        HttpHelper.enqueueWithParams("/app/cashOut/wireTransfer/insert", requestMap, new JsonCallback<CashOutBankResObj>() {
            @Override
            public void onResult(HttpResponse<CashOutBankResObj> response) {
                cashOutBankLiveData.o(response);
            }
        });
    }
}
