package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.CashOutResult;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;
import logging.Logger;


/**
 * Hong Kong withdrawal flow: bank list, account detail, transfer and bank deletion.
 */
public class HongKongCashOutViewModel extends ViewModel {
    private MutableLiveData<HttpResponse<WithdrawInfo>> hkBanks;
    private MutableLiveData<HttpResponse<CashOutResult>> transferResult;
    private MutableLiveData<HttpResponse<Object>> deleteResult;
    private MutableLiveData<HttpResponse<AccountInfoObj>> accountInfo;

    public MutableLiveData<HttpResponse<WithdrawInfo>> getHkBanks() {
        if (hkBanks == null) {
            hkBanks = new MutableLiveData<>();
        }
        return hkBanks;
    }

    public MutableLiveData<HttpResponse<CashOutResult>> getTransferResult() {
        if (transferResult == null) {
            transferResult = new MutableLiveData<>();
        }
        return transferResult;
    }

    public MutableLiveData<HttpResponse<Object>> getDeleteResult() {
        if (deleteResult == null) {
            deleteResult = new MutableLiveData<>();
        }
        return deleteResult;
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
    public void loadHkBanks() {
        Map<String, String> map = new HashMap<>();
        map.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        // Every result in this class is written to its field directly, so the matching getter must
        // have been called before the response arrives.
        HttpHelper.enqueueWithParams("/app/cashOut/hongkong/user/banks", map, new JsonCallback<WithdrawInfo>() {
            @Override
            public void onResult(HttpResponse response) {
                hkBanks.o(response);
            }
        });
    }


    /**
     * 账户信息
     */
    public void loadAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        // Same endpoint and version parameter as CashOutViewModel.loadAccountInfo.
        HttpHelper.enqueueWithParams("/user/info/detail", map, new JsonCallback<AccountInfoObj>() {

            @Override
            public void onResult(HttpResponse response) {
                accountInfo.o(response);
            }
        });
    }


    /**
     * 提现订单
     */
    public void submitTransfer(Map<String, String> map) {
        // The --1-- and --2-- logs bracket the request, so a button press and its result can be
        // paired in the log.
        Logger.log("Log", "提现 点击提现按钮 --1--");
        HttpHelper.enqueueWithParams("/app/cashOut/hongkong/transfer/insert", map,
                new JsonCallback<CashOutResult>() {
                    @Override
                    public void onResult(HttpResponse response) {
                        Logger.log("Log", "提现 返回提现结果 --2--");
                        transferResult.o(response);
                    }
                });
    }

    /**
     * 会员删除银行账户
     */
    public void deleteBank(String cardId, String password) {
        Map<String, String> map = new HashMap<>();
        // cardId and password are passed through as given; null values go into the map unchanged.
        map.put("cardId", cardId);
        map.put("password", password);
        HttpHelper.enqueueWithParams("/app/cashOut/hongkong/bank/delete", map, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse response) {
                deleteResult.o(response);
            }
        });
    }
}
