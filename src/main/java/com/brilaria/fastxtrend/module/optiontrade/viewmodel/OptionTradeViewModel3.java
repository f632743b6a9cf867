/*
 * Runs paged history queries for e-wallet records, option and WP trades, demo and deposit records,
 * funds flow and withdrawals, plus a single card-detail lookup. Each query method builds a string
 * parameter map, queues it through HttpHelper, and posts the resulting HttpResponse to the
 * LiveData that its lazily created getter returns. Every paged query sends the shared page size of
 * 20. Some callbacks write a request argument onto the response data before posting, so the
 * observer can tell which tab or mode the result belongs to. None of these methods checks the
 * login state.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.me.entity.CashOutSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionPositionSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.OrderSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.SymbolMonths;
import com.brilaria.fastxtrend.module.optiontrade.entity.UserCardInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class OptionTradeViewModel3 extends ViewModel {

    /**
     * Page size shared by every paged query here; it is already a String, so the String.valueOf
     * wrappers below return it unchanged.
     */
    private final String pageSize = "20";

    private MutableLiveData<HttpResponse<SymbolMonths>> fundsFlowLiveData;
    private MutableLiveData<HttpResponse<DemoRecordInfo2>> rechargeRecordLiveData;
    private MutableLiveData<HttpResponse<EwalletInfo>> ewalletRecordLiveData;
    private MutableLiveData<HttpResponse<CashOutSummary>> cashOutListLiveData;
    private MutableLiveData<HttpResponse<OptionPositionSummary>> wpTradeHistoryLiveData;

    /**
     * Filled by queryCardDetail.
     */
    private MutableLiveData<HttpResponse<UserCardInfo>> cardDetailLiveData;
    //交易记录
    private MutableLiveData<HttpResponse<OrderSummary>> tradeHistoryLiveData;

    /**
     * Filled by queryDemoRecords.
     */
    private MutableLiveData<HttpResponse<DemoRecordInfo>> demoRecordListLiveData;


    public MutableLiveData<HttpResponse<SymbolMonths>> fundsFlowLiveData() {
        if (fundsFlowLiveData == null) {
            fundsFlowLiveData = new MutableLiveData<>();
        }
        return fundsFlowLiveData;
    }

    public MutableLiveData<HttpResponse<EwalletInfo>> ewalletRecordLiveData() {
        if (ewalletRecordLiveData == null) {
            ewalletRecordLiveData = new MutableLiveData<>();
        }
        return ewalletRecordLiveData;
    }

    public MutableLiveData<HttpResponse<OptionPositionSummary>> wpTradeHistoryLiveData() {
        if (wpTradeHistoryLiveData == null) {
            wpTradeHistoryLiveData = new MutableLiveData<>();
        }
        return wpTradeHistoryLiveData;
    }

    /**
     * 交易记录
     *
     * @return LiveData
     */
    public MutableLiveData<HttpResponse<OrderSummary>> tradeHistoryLiveData() {
        if (tradeHistoryLiveData == null) {
            tradeHistoryLiveData = new MutableLiveData<>();
        }
        return tradeHistoryLiveData;
    }

    public MutableLiveData<HttpResponse<DemoRecordInfo2>> rechargeRecordLiveData() {
        if (rechargeRecordLiveData == null) {
            rechargeRecordLiveData = new MutableLiveData<>();
        }
        return rechargeRecordLiveData;
    }

    /**
     * 返回queryDemoRecords的響應數據
     *
     * @return MutableLiveData<HttpResponse<DemoRecordInfo>>
     */
    public MutableLiveData<HttpResponse<DemoRecordInfo>> demoRecordListLiveData() {
        if (demoRecordListLiveData == null) {
            demoRecordListLiveData = new MutableLiveData<>();
        }
        return demoRecordListLiveData;
    }

    /**
     * 返回queryCardDetail的響應數據
     *
     * @return MutableLiveData<HttpResponse<UserCardInfo>>
     */
    public MutableLiveData<HttpResponse<UserCardInfo>> cardDetailLiveData() {
        if (cardDetailLiveData == null) {
            cardDetailLiveData = new MutableLiveData<>();
        }
        return cardDetailLiveData;
    }


    public MutableLiveData<HttpResponse<CashOutSummary>> cashOutListLiveData() {
        if (cashOutListLiveData == null) {
            cashOutListLiveData = new MutableLiveData<>();
        }
        return cashOutListLiveData;
    }

    /**
     * 獲取ewallet記錄
     */
    public void queryEwalletRecords(int status, int page) {
        // The page number is sent as given, with no check on its range.
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        HttpHelper.enqueueWithParams("/user/ewallet/record/list", params, new JsonCallback<EwalletInfo>() {
            @Override
            public void onResult(HttpResponse<EwalletInfo> response) {
                if (response.getData() != null) {
                    // The requested status is written onto the data. When several status tabs
                    // share this one LiveData, the observer can then route each result to the
                    // right list.
                    response.getData().setStatus(status);
                }
                // postValue delivers on the main thread. If two results arrive before it runs,
                // observers see only the later one.
                ewalletRecordLiveData().postValue(response);
            }
        });
    }


    /**
     * 獲取交易記錄
     */
    public void queryTradeHistory(int page, final int simulation, int abTestType) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The simulation flag is sent as its decimal text, for example 1 becomes "1".
        params.put("simulation", simulation + "");
        params.put("abTestType", abTestType + "");
        params.put("pageSize", String.valueOf(pageSize));
        HttpHelper.enqueueWithParams("/app/option/exchange/trade/history/list",
                params, new JsonCallback<OrderSummary>() {
                    @Override
                    public void onResult(HttpResponse<OrderSummary> response) {
                        if (response.getData() != null) {
                            // The flag is written back onto the data so the observer can tell a
                            // simulated history page from a real one.
                            response.getData().setSimulation(simulation);
                        }
                        tradeHistoryLiveData().postValue(response);
                    }
                });
    }

    /**
     * 獲取wp交易記錄
     */
    public void queryWpTradeHistory(int page, final int simulation, int abTestType) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("simulation", simulation + "");
        params.put("abTestType", abTestType + "");
        params.put("pageSize", String.valueOf(pageSize));
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/history/list",
                params, new JsonCallback<OptionPositionSummary>() {
                    @Override
                    public void onResult(HttpResponse<OptionPositionSummary> response) {
                        if (response.getData() != null) {
                            // The same stamping as queryTradeHistory, applied to the WP history
                            // result.
                            response.getData().setSimulation(simulation);
                        }
                        wpTradeHistoryLiveData().postValue(response);
                    }
                });
    }

    /**
     * 可以查看所有的demoRecord
     */
    public void queryDemoRecords(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Only the page and page size are sent, with no status filter.
        HttpHelper.enqueueWithParams("/app/recharge/demo/record/list", params, new JsonCallback<DemoRecordInfo>() {
            @Override
            public void onResult(HttpResponse<DemoRecordInfo> response) {
                demoRecordListLiveData().postValue(response);
            }
        });
    }

    /**
     * 查詢卡片詳情
     */
    public void queryCardDetail(String cardId) {
        Map<String, String> params = new HashMap<>();
        // cardId is put into the map exactly as given, including null.
        params.put("cardId", cardId);
        HttpHelper.enqueueWithParams("/user/card/buy/record/detail/v2", params, new JsonCallback<UserCardInfo>() {
            @Override
            public void onResult(HttpResponse<UserCardInfo> response) {
                cardDetailLiveData().postValue(response);
            }
        });
    }

    /**
     * 查詢資金流向
     */
    public void queryFundsFlow(int page, String status, String queryType, String lastTime) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // A null filter is sent as an empty string instead of being left out.
        params.put("status", StringUtils.nullToEmpty(status));
        params.put("queryType", StringUtils.nullToEmpty(queryType));
        params.put("pageSize", pageSize);
        // lastTime is added as given, without the nullToEmpty treatment used for status and
        // queryType.
        params.put("lastTime", lastTime);
        HttpHelper.enqueueWithParams("/user/account/funds/flow/list", params,
                new JsonCallback<SymbolMonths>() {
                    @Override
                    public void onResult(HttpResponse<SymbolMonths> response) {
                        fundsFlowLiveData().postValue(response);
                    }
                });
    }

    /**
     * 獲取存款記錄
     */
    public void queryRechargeRecords(int page, String status, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // A null status or type is sent as an empty string.
        params.put("status", StringUtils.nullToEmpty(status));
        params.put("type", StringUtils.nullToEmpty(type));
        params.put("pageSize", String.valueOf(pageSize));
        HttpHelper.enqueueWithParams("/app/recharge/record/v3", params, new JsonCallback<DemoRecordInfo2>() {
            @Override
            public void onResult(HttpResponse<DemoRecordInfo2> response) {
                rechargeRecordLiveData().postValue(response);
            }
        });
    }

    /**
     * 調取取款記錄
     */
    public void queryCashOutList(int page, String status, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // A null status or type is sent as an empty string, the same as in queryRechargeRecords.
        params.put("status", StringUtils.nullToEmpty(status));
        params.put("type", StringUtils.nullToEmpty(type));
        params.put("pageSize", String.valueOf(pageSize));
        HttpHelper.enqueueWithParams("/app/cashOut/india/list/v3", params, new JsonCallback<CashOutSummary>() {
            @Override
            public void onResult(HttpResponse<CashOutSummary> response) {
                cashOutListLiveData().postValue(response);
            }
        });
    }
}
