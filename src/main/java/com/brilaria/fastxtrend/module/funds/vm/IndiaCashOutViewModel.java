package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutWireResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;


import java.util.HashMap;
import java.util.Map;
import logging.Logger;

/**
 * Holds the India withdrawal state. Each request publishes its response to one holder, which
 * callers read through the getters below.
 */
public class IndiaCashOutViewModel extends a1_2 {
    private i0_2<HttpResponse<WithdrawDetail>> banks;

    private i0_2<HttpResponse<CashOutWireResObj>> transferResult;

    private i0_2<HttpResponse<Object>> deleteResult;

    /**
     * Created eagerly and public, unlike the other holders, so checkCondition can run before any
     * getter is called.
     */
    public i0_2<HttpResponse<CashOutWireResObj>> conditionResult = new i0_2<HttpResponse<CashOutWireResObj>>();

    private i0_2<HttpResponse<AccountInfoObj>> accountInfo;

    /**
     * The holders are created on the first get, and the same instance is returned afterwards. A
     * getter must run before its matching load, submit or delete method, because that callback
     * writes to the field directly.
     */
    public i0_2<HttpResponse<WithdrawDetail>> getBanks() {
        if (null == banks) {
            banks = new i0_2<HttpResponse<WithdrawDetail>>();
        }

        return banks;
    }

    public i0_2<HttpResponse<CashOutWireResObj>> getTransferResult() {
        if (null == transferResult) {
            transferResult = new i0_2<HttpResponse<CashOutWireResObj>>();
        }

        return transferResult;
    }

    public i0_2<HttpResponse<Object>> getDeleteResult() {
        if (null == deleteResult) {
            deleteResult = new i0_2<HttpResponse<Object>>();
        }

        return deleteResult;
    }

    public i0_2<HttpResponse<AccountInfoObj>> getAccountInfo() {
        if (null == accountInfo) {
            accountInfo = new i0_2<HttpResponse<AccountInfoObj>>();
        }

        return accountInfo;
    }

    /**
     * Sends the version pair from CashInNewAct with the request. The transfer, delete and
     * condition calls do not add it.
     */
    public void loadBanks() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/app/cashOut/india/user/banks/v2", params, new JsonCallback<WithdrawDetail>() {
            @Override
            public void onResult(HttpResponse response) {
                banks.o(response);
            }
        });
    }

    public void loadAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/user/info/detail", params, new JsonCallback<AccountInfoObj>() {
            @Override
            public void onResult(HttpResponse response) {
                accountInfo.o(response);
            }
        });
    }

    /**
     * params goes to the server exactly as the caller built it, with no version pair added. The
     * two log lines mark the button click and the returned result.
     */
    public void submitTransfer(Map<String, String> params) {
        Logger.log("Log", "提现 点击提现按钮 --1--");
        HttpHelper.enqueueWithParams("/app/cashOut/india/transfer/insert", params, new JsonCallback<CashOutWireResObj>() {
            @Override
            public void onResult(HttpResponse response) {
                Logger.log("Log", "提现 返回提现结果 --2--");
                transferResult.o(response);
            }
        });
    }

    /**
     * The card id and password are sent in one request. The response goes to deleteResult, so
     * getDeleteResult must have run first.
     */
    public void deleteBank(String id, String psd) {
        Map<String, String> params = new HashMap<>();
        params.put("cardId", id);
        params.put("password", psd);
        HttpHelper.enqueueWithParams("/app/cashOut/india/bank/delete", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse response) {
                deleteResult.o(response);
            }
        });
    }

    public void checkCondition(Map<String, String> params) {
        HttpHelper.enqueueWithParams("/app/cashOut/india/check/condition", params, new JsonCallback<CashOutWireResObj>() {
            @Override
            public void onResult(HttpResponse<CashOutWireResObj> response) {
                conditionResult.o(response);
            }
        });
    }
}
