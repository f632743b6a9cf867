/*
 * Handles cash-out for Thailand, the Philippines and Taiwan by choosing a region-specific path and
 * publishing each HTTP reply through a LiveData holder. Bank lists, account info, transfers and
 * bank deletion each post their response from the HttpHelper callback into a holder that only its
 * getter creates, so the getter must run before the matching request. Taiwan and Thailand bank
 * lists share one holder, while Philippine banks have their own holder with a different response
 * type. Transfer and delete choose their path from a countryId compared against the
 * CashOutFragment type constants.
 */
package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutWireResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutInfo2;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod2;
import com.brilaria.fastxtrend.module.funds.fragment.CashOutFragment;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class RegionalCashOutViewModel extends ViewModel {
    /**
     * Holds the Philippine bank list, whose response type is CashoutInfo2 rather than the
     * WithdrawMethod2 used for the other two regions.
     */
    private MutableLiveData<HttpResponse<CashoutInfo2>> philippinesBanks;

    private MutableLiveData<HttpResponse<CashOutWireResObj>> transferResult;

    /**
     * Shared by loadTaiwanBanks and loadThailandBanks, so an observer cannot tell which region a
     * value came from unless only one of those loads is used on a screen.
     */
    private MutableLiveData<HttpResponse<WithdrawMethod2>> banks;

    private MutableLiveData<HttpResponse<Object>> deleteResult;

    private MutableLiveData<HttpResponse<AccountInfoObj>> accountInfo;

    /**
     * Creates the holder on first call; loadPhilippinesBanks posts into this field directly and
     * depends on that.
     */
    public MutableLiveData<HttpResponse<CashoutInfo2>> getPhilippinesBanks() {
        if (null == philippinesBanks) {
            philippinesBanks = new MutableLiveData<>();
        }

        return philippinesBanks;
    }

    public MutableLiveData<HttpResponse<CashOutWireResObj>> getTransferResult() {
        if (null == transferResult) {
            transferResult = new MutableLiveData<>();
        }

        return transferResult;
    }

    public MutableLiveData<HttpResponse<WithdrawMethod2>> getBanks() {
        if (null == banks) {
            banks = new MutableLiveData<HttpResponse<WithdrawMethod2>>();
        }

        return banks;
    }

    public MutableLiveData<HttpResponse<Object>> getDeleteResult() {
        if (null == deleteResult) {
            deleteResult = new MutableLiveData<HttpResponse<Object>>();
        }

        return deleteResult;
    }

    public MutableLiveData<HttpResponse<AccountInfoObj>> getAccountInfo() {
        if (null == accountInfo) {
            accountInfo = new MutableLiveData<HttpResponse<AccountInfoObj>>();
        }

        return accountInfo;
    }

    /**
     * Sends only the version pair; the reply goes to philippinesBanks, so getPhilippinesBanks must
     * have been called earlier.
     */
    public void loadPhilippinesBanks() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/app/cashOut/philippines/user/banks", params, new JsonCallback<CashoutInfo2>() {
            @Override
            public void onResult(HttpResponse response) {
                philippinesBanks.postValue(response);
            }
        });
    }

    /**
     * Posts into the shared banks holder; if a Thailand load is also in flight, the reply that
     * arrives last is the value that remains.
     */
    public void loadTaiwanBanks() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/app/cashOut/taiwan/user/banks", params, new JsonCallback<WithdrawMethod2>() {
            @Override
            public void onResult(HttpResponse response) {
                banks.postValue(response);
            }
        });
    }

    /**
     * Same request shape as loadTaiwanBanks, with only the region segment of the path changed.
     */
    public void loadThailandBanks() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        HttpHelper.enqueueWithParams("/app/cashOut/thailand/user/banks", params, new JsonCallback<WithdrawMethod2>() {
            @Override
            public void onResult(HttpResponse response) {
                banks.postValue(response);
            }
        });
    }

    public void loadAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));

        // Uses the same account-detail path as the India view model; getAccountInfo must have
        // created the holder before this call.
        HttpHelper.enqueueWithParams("/user/info/detail", params, new JsonCallback<AccountInfoObj>() {
            @Override
            public void onResult(HttpResponse response) {
                accountInfo.postValue(response);
            }
        });
    }

    /**
     * The path depends on countryId; for example, passing CashOutFragment.TYPE_TAIWAN selects the
     * Taiwan transfer/insert path, and the caller's params are sent without changes.
     */
    public void submitTransfer(Map<String, String> params, int countryId) {
        // If countryId matches none of the three constants, url keeps this initial empty value and
        // is passed to enqueueWithParams as it is.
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
                // All three regions post into the same transferResult holder, so observers must
                // already know which region they submitted for.
                transferResult.postValue(response);
            }
        });
    }

    /**
     * Chooses the delete path with the same countryId checks as submitTransfer, so the value must
     * be one of the three CashOutFragment type constants to reach a regional path.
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

        // The map is built after the path is chosen and carries only the card id and password,
        // with no version pair.
        Map<String, String> params = new HashMap<>();
        params.put("cardId", id);
        params.put("password", psd);

        HttpHelper.enqueueWithParams(url, params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse response) {
                // The reply from any region goes to the single deleteResult holder, which
                // getDeleteResult must have created first.
                deleteResult.postValue(response);
            }
        });
    }
}
