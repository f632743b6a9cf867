package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tip list and tip detail come from one endpoint, and so do product list and buy product list.
 * Separate LiveData keep each screen's results apart.
 */
public class CardViewModel extends ViewModel {
    private MutableLiveData<HttpResponse<CardBuyInfo>> tipListData, tipDetailData;
    private MutableLiveData<HttpResponse<ProductListResult>> productListData, buyProductListData;
    private MutableLiveData<HttpResponse<CountInfo>> buyCountData;

    public MutableLiveData<HttpResponse<CountInfo>> getBuyCountData() {
        if (buyCountData == null) {
            buyCountData = new MutableLiveData<>();
        }

        return buyCountData;
    }

    /**
     * This uses the same endpoint and arguments as requestProductList. Only the LiveData differs,
     * so observers of one never receive the other's results.
     */
    public void requestBuyProductList(String activityCardId, String proCode) {
        Map<String, String> args = new HashMap<>();
        // A null card id is sent as an empty string. proCode is sent as given.
        args.put("activityCardId", StringUtils.nullToEmpty(activityCardId));
        args.put("productCode", proCode);

        HttpHelper.enqueueWithParams("/user/card/product/list", args, new JsonCallback<ProductListResult>() {
            @Override
            public void onResult(HttpResponse<ProductListResult> response) {
                getBuyProductListData().o(response);
            }
        });
    }

    public MutableLiveData<HttpResponse<CardBuyInfo>> getTipListData() {
        if (tipListData == null) {
            tipListData = new MutableLiveData<>();
        }

        return tipListData;
    }

    public MutableLiveData<HttpResponse<ProductListResult>> getProductListData() {
        if(productListData == null) {
            productListData = new MutableLiveData<>();
        }

        return productListData;
    }

    public MutableLiveData<HttpResponse<ProductListResult>> getBuyProductListData() {
        if(buyProductListData == null) {
            buyProductListData = new MutableLiveData<>();
        }

        return buyProductListData;
    }

    public MutableLiveData<HttpResponse<CardBuyInfo>> getTipDetailData() {
        if (tipDetailData == null) {
            tipDetailData = new MutableLiveData<>();
        }

        return tipDetailData;
    }

    public void requestBuyCount() {
        HttpHelper.enqueueWithParams("/user/card/buy/count", new HashMap<>(), new JsonCallback<CountInfo>() {
            @Override
            public void onResult(HttpResponse<CountInfo> response) {
                getBuyCountData().o(response);
            }
        });
    }

    /**
     * This is static and writable, so a change alters routing in every instance of requestTip.
     */
    public static int mainTipType = 1;

    /**
     * type only picks the receiving LiveData, and the request body is always empty. If type equals
     * mainTipType the result goes to tip detail, otherwise to tip list. When logged out, nothing
     * is sent and neither LiveData is updated.
     */
    public void requestTip(int type) {
        if(!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueueWithParams("/user/card/option/tip/v3", new HashMap<>(), new JsonCallback<CardBuyInfo>() {
            @Override
            public void onResult(HttpResponse<CardBuyInfo> response) {
                if (type == mainTipType) {
                    getTipDetailData().o(response);
                } else {
                    getTipListData().o(response);
                }
            }
        });
    }


    public void requestProductList(String activityCardId, String proCode) {
        Map<String, String> args = new HashMap<>();
        args.put("activityCardId", StringUtils.nullToEmpty(activityCardId));
        args.put("productCode", proCode);

        HttpHelper.enqueueWithParams("/user/card/product/list", args, new JsonCallback<ProductListResult>() {
            @Override
            public void onResult(HttpResponse<ProductListResult> response) {
                getProductListData().o(response);
            }
        });
    }
}
