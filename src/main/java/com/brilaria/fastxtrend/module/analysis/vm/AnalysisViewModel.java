/*
 * Holds the LiveData that a screen observes for news and trading-opportunity data, and sends the
 * requests that fill it. Each load method builds a string parameter map and sends it through
 * HttpHelper.enqueueWithParams to one endpoint. Its callback posts the whole HttpResponse, success
 * or failure, into the matching LiveData. The getters create each LiveData lazily. An observer
 * gets the same instance whether it subscribes before or after a load, and it sees whatever is
 * posted later.
 */
package com.brilaria.fastxtrend.module.analysis.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.analysis.entity.AnalysisNotice;
import com.brilaria.fastxtrend.module.analysis.entity.AnalysisSummary;
import com.brilaria.fastxtrend.module.analysis.entity.ContractSubscription;
import com.brilaria.fastxtrend.module.analysis.entity.TradeReport;
import com.brilaria.fastxtrend.module.analysis.entity.TradeSignal;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class AnalysisViewModel extends ViewModel {


    /**
     * Result of loadOpportunityList. Each response replaces the previous value, and nothing here
     * merges pages.
     */
    private MutableLiveData<HttpResponse<List<TradeSignal>>> opportunityList;

    private MutableLiveData<HttpResponse<TradeReport>> transactionDetail;

    private MutableLiveData<HttpResponse<ContractSubscription>> subscribeResult;

    private MutableLiveData<HttpResponse<List<AnalysisNotice>>> newsList;

    private MutableLiveData<HttpResponse<AnalysisSummary>> newsDetail;

    /**
     * Lazy getters create the field on the first call and return that same instance afterwards.
     * The callbacks below reach their LiveData through these getters, so they post into the
     * instance the UI already holds.
     */
    public MutableLiveData<HttpResponse<AnalysisSummary>> getNewsDetail() {
        if (newsDetail == null) {
            newsDetail = new MutableLiveData<>();
        }
        return newsDetail;
    }

    public MutableLiveData<HttpResponse<List<AnalysisNotice>>> getNewsList() {
        if (newsList == null) {
            newsList = new MutableLiveData<>();
        }
        return newsList;
    }

    public MutableLiveData<HttpResponse<ContractSubscription>> getSubscribeResult() {
        if (subscribeResult == null) {
            subscribeResult = new MutableLiveData<>();
        }
        return subscribeResult;
    }

    public MutableLiveData<HttpResponse<TradeReport>> getTransactionDetail() {
        if (transactionDetail == null) {
            transactionDetail = new MutableLiveData<>();
        }
        return transactionDetail;
    }

    public MutableLiveData<HttpResponse<List<TradeSignal>>> getOpportunityList() {
        if (opportunityList == null) {
            opportunityList = new MutableLiveData<>();
        }
        return opportunityList;
    }

    public void loadNewsDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // postValue works from any thread and hands the value to observers on the main thread. If
        // two posts arrive before dispatch, observers see only the second.
        HttpHelper.enqueueWithParams("/latest/news/detail", params, new JsonCallback<AnalysisSummary>() {
            @Override
            public void onResult(HttpResponse<AnalysisSummary> response) {
                getNewsDetail().postValue(response);
            }
        });
    }

    /**
     * Fetches one page of 20 notices. createTime is sent only when lastMsgCreateTime is non-zero.
     * Passing 0 omits it, so the server gets only level, type, page and pageSize. Passing 12345
     * adds createTime=12345.
     */
    public void loadNewsList(String importantLevel, String productType, int page, long lastMsgCreateTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("importantLevel", importantLevel);
        params.put("productType", productType);
        params.put("page", page + "");
        params.put("pageSize", "20");
        if (lastMsgCreateTime != 0) {
            params.put("createTime", lastMsgCreateTime + "");
        }
        HttpHelper.enqueueWithParams("/latest/news/list", params, new JsonCallback<List<AnalysisNotice>>() {
            @Override
            public void onResult(HttpResponse<List<AnalysisNotice>> response) {
                getNewsList().postValue(response);
            }
        });
    }

    /**
     * Returns at once when no user is logged in. In that case subscribeResult receives no value
     * and observers are not notified.
     */
    public void subscribe(final String contract) {

        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("contract", contract);
        HttpHelper.enqueueWithParams("/news/api/transaction/subscibe", params, new JsonCallback<ContractSubscription>() {
            @Override
            public void onResult(HttpResponse<ContractSubscription> response) {
                // The requested contract is copied onto the returned data only when the call
                // succeeded and carried a body, which tags the result with its contract. Failed or
                // empty responses are posted unchanged.
                if(response.isSuccess() && response.getData()!=null){
                    response.getData().setContract(contract);
                }
                getSubscribeResult().postValue(response);
            }
        });
    }

    public void loadTransactionDetail(String contract, String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("contract", contract);
        params.put("articleId", articleId);
        HttpHelper.enqueueWithParams("/news/api/transaction/detail", params, new JsonCallback<TradeReport>() {
            @Override
            public void onResult(HttpResponse<TradeReport> response) {
                getTransactionDetail().postValue(response);
            }
        });
    }

    /**
     * Unlike loadNewsList, this method always sends lastTime, so 0 goes out as "0" instead of
     * being omitted. The page size is fixed at 20.
     */
    public void loadOpportunityList(String subscibeStatus, String productType, long lastTime, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subscibeStatus", subscibeStatus);
        params.put("productType", productType);
        params.put("lastTime", lastTime + "");
        params.put("page", page + "");
        params.put("pageSize", "20");
        HttpHelper.enqueueWithParams("/news/api/transaction/opportunity/list", params, new JsonCallback<List<TradeSignal>>() {
            @Override
            public void onResult(HttpResponse<List<TradeSignal>> response) {
                getOpportunityList().postValue(response);
            }
        });
    }
}
