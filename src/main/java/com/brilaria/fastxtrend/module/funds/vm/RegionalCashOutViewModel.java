package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutWireResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.CashOutInfo;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod2;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdrawal state for Thailand, the Philippines and Taiwan. The country picks the endpoint, but
 * all countries share one transferResult and one deleteResult.
 */
public class RegionalCashOutViewModel extends a1_2 {
    private i0_2<HttpResponse<CashOutInfo>> philippinesBanks;

    private i0_2<HttpResponse<CashOutWireResObj>> transferResult;

    /**
     * Shared by the Taiwan and Thailand bank lists. The later response replaces the earlier one.
     */
    private i0_2<HttpResponse<WithdrawMethod2>> banks;

    private i0_2<HttpResponse<Object>> deleteResult;

    private i0_2<HttpResponse<AccountInfoObj>> accountInfo;

    /**
     * Created lazily, like the other holders. Call the getter before loadPhilippinesBanks, because
     * its callback writes the field directly.
     */
    public i0_2<HttpResponse<CashOutInfo>> getPhilippinesBanks() {
        if (null == philippinesBanks) {
            philippinesBanks = new i0_2<>();
        }

        return philippinesBanks;
    }

    public i0_2<HttpResponse<CashOutWireResObj>> getTransferResult() {
        if (null == transferResult) {
            transferResult = new i0_2<>();
        }

        return transferResult;
    }

    public i0_2<HttpResponse<WithdrawMethod2>> getBanks() {
        if (null == banks) {
            banks = new i0_2<HttpResponse<WithdrawMethod2>>();
        }

        return banks;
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

    public void loadPhilippinesBanks() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/app/cashOut/philippines/user/banks", params, new JsonCallback<CashOutInfo>() {
            @Override
            public void onResult(HttpResponse response) {
                philippinesBanks.o(response);
            }
        });
    }

    /**
     * getBanks must run first. This uses the same holder as loadThailandBanks, so running both
     * leaves whichever response arrives last.
     */
    public void loadTaiwanBanks() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/app/cashOut/taiwan/user/banks", params, new JsonCallback<WithdrawMethod2>() {
            @Override
            public void onResult(HttpResponse response) {
                banks.o(response);
            }
        });
    }

    public void loadThailandBanks() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/app/cashOut/thailand/user/banks", params, new JsonCallback<WithdrawMethod2>() {
            @Override
            public void onResult(HttpResponse response) {
                banks.o(response);
            }
        });
    }

    /**
     * getAccountInfo must run first, because the callback writes accountInfo directly.
     */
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
     * countryId should be TYPE_THAILAND, TYPE_PHILIPPINES or TYPE_TAIWAN from CashOutFragment. Any
     * other value leaves url empty, and the request is still enqueued with it. getTransferResult
     * must run first.
     */
    public void submitTransfer(Map<String, String> params, int countryId) {
        String url = "";
        if (countryId == CashOutFragment.TYPE_THAILAND) {
            url = "/app/cashOut/thailand/transfer/insert";
        } else if (countryId == CashOutFragment.TYPE_PHILIPPINES) {
            url = "/app/cashOut/philippines/transfer/insert";
        } else if (countryId == CashOutFragment.TYPE_TAIWAN) {
            url = "/app/cashOut/taiwan/transfer/insert";
        }

        HttpHelper.enqueueWithParams(url, params, new JsonCallback<CashOutWireResObj>() {
            @Override
            public void onResult(HttpResponse response) {
                transferResult.o(response);
            }
        });
    }

    /**
     * Uses the same country mapping as submitTransfer, so an unmatched countryId also leaves url
     * empty. The card id and password are sent together, and the response goes to deleteResult,
     * which getDeleteResult must have created.
     */
    public void deleteBank(String id, String psd, int countryId) {
        String url = "";
        if (countryId == CashOutFragment.TYPE_THAILAND) {
            url = "/app/cashOut/thailand/bank/delete";
        } else if (countryId == CashOutFragment.TYPE_PHILIPPINES) {
            url = "/app/cashOut/philippines/bank/delete";
        } else if (countryId == CashOutFragment.TYPE_TAIWAN) {
            url = "/app/cashOut/taiwan/bank/delete";
        }

        Map<String, String> params = new HashMap<>();
        params.put("cardId", id);
        params.put("password", psd);

        HttpHelper.enqueueWithParams(url, params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse response) {
                deleteResult.o(response);
            }
        });
    }
}
