/*
 * A ViewModel for a withdrawal flow with four requests: the bank list, account details, card
 * deletion and transfer. Each request posts its HttpResponse into a LiveData of its own. The
 * getters create these LiveData objects on first use, but every callback writes the field
 * directly, so each getter must have been called before the matching response arrives. The
 * bank-list and account requests add the version pair from CashInNewAct, while the delete and
 * transfer requests send only the values they are given.
 */
package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutWireResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawConfig;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class VietnamCashOutViewModel extends ViewModel {

    private MutableLiveData<HttpResponse<WithdrawConfig>>    vietnamBanks;
    private MutableLiveData<HttpResponse<AccountInfoObj>>    accountInfo;
    private MutableLiveData<HttpResponse<CashOutWireResObj>>    vietnamTransfer;
    private MutableLiveData<HttpResponse<Object>>    vietnamDeleteResult;

    public MutableLiveData<HttpResponse<CashOutWireResObj>> getVietnamTransfer() {
        if(vietnamTransfer == null) {
            vietnamTransfer = new MutableLiveData<>();
        }
        return vietnamTransfer;
    }

    public MutableLiveData<HttpResponse<Object>> getVietnamDeleteResult() {
        if(vietnamDeleteResult == null) {
            vietnamDeleteResult = new MutableLiveData<>();
        }
        return vietnamDeleteResult;
    }

    public MutableLiveData<HttpResponse<AccountInfoObj>> getAccountInfo() {
        if(accountInfo == null) {
            accountInfo = new MutableLiveData<>();
        }
        return accountInfo;
    }

    public MutableLiveData<HttpResponse<WithdrawConfig>> getVietnamBanks() {
        if(vietnamBanks == null) {
            vietnamBanks = new MutableLiveData<>();
        }
        return vietnamBanks;
    }

    /**
     * 获取越南提现支持的银行列表
     */
    public void loadVietnamBanks(){
        Map<String, String> body = new HashMap<>();
        // Sends only the CashInNewAct version key and number.
        body.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/cashOut/vietnam/user/banks", body,
                new JsonCallback<WithdrawConfig>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        vietnamBanks.postValue(result);
                    }
                });
    }

    /**
     * 提现用户信息
     */
    public void loadAccountInfo(){
        Map<String, String> body = new HashMap<>();
        body.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        // Account data comes from a user-info endpoint, not a cash-out one, with the same version
        // pair.
        HttpHelper.enqueueWithParams("/user/info/detail", body,
                new JsonCallback<AccountInfoObj>() {
                    @Override
                    public void onResult(HttpResponse result) {
                        accountInfo.postValue(result);
                    }
                });
    }

    /**
     * 删除越南银行卡
     */
    public void deleteVietnamBank(String cardId, String password){
        Map<String, String> body = new HashMap<>();
        // cardId and password are sent exactly as passed. Success and failure both reach
        // vietnamDeleteResult.
        body.put("cardId", cardId);
        body.put("password", password);
        HttpHelper.enqueueWithParams("/app/cashOut/vietnam/bank/delete", body,
                new JsonCallback<Object>() {
                    @Override
                    public void onResult(HttpResponse<Object> result) {
                        vietnamDeleteResult.postValue(result);
                    }
                });
    }

    /**
     * 越南转账
     */
    public void insertVietnamTransfer(Map<String, String> body){
        // The caller's body is forwarded unchanged to one fixed transfer path.
        HttpHelper.enqueueWithParams("/app/cashOut/vietnam/transfer/insert", body,
                new JsonCallback<CashOutWireResObj>() {
                    @Override
                    public void onResult(HttpResponse<CashOutWireResObj> result) {
                        vietnamTransfer.postValue(result);
                    }
                });
    }
}
