package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.CreditIcon;
import com.brilaria.fastxtrend.module.funds.entity.ContentRatio;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import s2.HeadTextModel;

/**
 * Backs the recharge screens. Each getter creates its LiveData lazily. Each load method enqueues a
 * request and hands the raw HttpResponse to the matching LiveData.
 */
public class RechargeViewModel extends ViewModel {
    private MutableLiveData<HttpResponse<RechargeConfig2>> rechargeAmounts;
    private MutableLiveData<HttpResponse<CreditIcon>> signResult;
    private MutableLiveData<HttpResponse<RechargeBonus>> unpaidGuide;
    private MutableLiveData<HttpResponse<RechargeGuide>> giftTab;  // 返回 充值赠金 Tab
    private MutableLiveData<HttpResponse<RechargeOrder>> giftInfo;  // 赠金 玩法
    private MutableLiveData<HttpResponse<PopupInfo>> profileTip;  // 完善审核资料提示
    private MutableLiveData<HttpResponse<ContentRatio>> dollarGuide;
    private MutableLiveData<HttpResponse<List<HeadTextModel>>> broadcast;
    private MutableLiveData<HttpResponse<CashoutResponse>> payH5;  // H5支付


    public MutableLiveData<HttpResponse<List<HeadTextModel>>> getBroadcast() {
        if (broadcast == null) {
            broadcast = new MutableLiveData<>();
        }
        return broadcast;
    }


    public MutableLiveData<HttpResponse<CashoutResponse>> getPayH5() {
        if (payH5 == null) {
            payH5 = new MutableLiveData<>();
        }
        return payH5;
    }


    public MutableLiveData<HttpResponse<ContentRatio>> getDollarGuide() {
        if (dollarGuide == null) {
            dollarGuide = new MutableLiveData<>();
        }
        return dollarGuide;
    }


    public MutableLiveData<HttpResponse<PopupInfo>> getProfileTip() {
        if (profileTip == null) {
            profileTip = new MutableLiveData<>();
        }
        return profileTip;
    }

    public MutableLiveData<HttpResponse<RechargeOrder>> getGiftInfo() {
        if (giftInfo == null) {
            giftInfo = new MutableLiveData<>();
        }
        return giftInfo;
    }

    public MutableLiveData<HttpResponse<RechargeGuide>> getGiftTab() {
        if (giftTab == null) {
            giftTab = new MutableLiveData<>();
        }
        return giftTab;
    }

    public MutableLiveData<HttpResponse<RechargeBonus>> getUnpaidGuide() {
        if (unpaidGuide == null) {
            unpaidGuide = new MutableLiveData<>();
        }
        return unpaidGuide;
    }

    public MutableLiveData<HttpResponse<CreditIcon>> getSignResult() {
        if (signResult == null) {
            signResult = new MutableLiveData<>();
        }
        return signResult;
    }

    public MutableLiveData<HttpResponse<RechargeConfig2>> getRechargeAmounts() {
        if (rechargeAmounts == null) {
            rechargeAmounts = new MutableLiveData<>();
        }
        return rechargeAmounts;
    }

    /**
     * All three amount loaders hit the same endpoint and feed rechargeAmounts. The response that
     * arrives last wins, and observers cannot tell which variant produced it.
     */
    public void loadRechargeAmounts(String source) {
        Map<String, String> map = new HashMap<>();
        map.put("rechargeSource", source);
        map.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));


        HttpHelper.enqueueWithParams("/app/recharge/amount/list/v3", map, new JsonCallback<RechargeConfig2>() {

            @Override
            public void onResult(HttpResponse response) {

                getRechargeAmounts().o(response);
            }
        });
    }

    public void loadRechargeAmountsWithGift(String source, String packageId, boolean
            haveFirstEnterGift) {
        Map<String, String> map = new HashMap<>();
        map.put("rechargeSource", source);
        // The same packageId is sent under both rechargeGiftId and packageId.
        map.put("rechargeGiftId", packageId);
        map.put("packageId", packageId);
        // Sent as "1" or "0" rather than as a boolean.
        map.put("haveFirstEnterGift", haveFirstEnterGift ? "1" : "0");
        map.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/recharge/amount/list/v3", map, new JsonCallback<RechargeConfig2>() {

            @Override
            public void onResult(HttpResponse response) {
                getRechargeAmounts().o(response);
            }
        });
    }

    public void loadRechargeAmountsWithType(String source, String packageId, boolean
            haveFirstEnterGift, String requestType) {
        Map<String, String> map = new HashMap<>();
        map.put("rechargeSource", source);
        map.put("rechargeGiftId", packageId);
        map.put("packageId", packageId);
        map.put("haveFirstEnterGift", haveFirstEnterGift ? "1" : "0");
        // requestType is left out of the map when StringUtils.isEmpty reports it empty, instead of
        // being sent blank.
        if (!StringUtils.isEmpty(requestType)) {
            map.put("requestType", requestType);
        }
        map.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/recharge/amount/list/v3", map, new JsonCallback<RechargeConfig2>() {
            @Override
            public void onResult(HttpResponse response) {
                getRechargeAmounts().o(response);
            }
        });
    }


    /**
     * 穷鬼玩法事件
     */
    public void loadDollarGuide() {
        HttpHelper.enqueueWithParams("/activity/dollar/guide", new HashMap<>(), new JsonCallback<ContentRatio>() {
            @Override
            public void onResult(HttpResponse<ContentRatio> response) {
                getDollarGuide().o(response);
            }
        });
    }

    /**
     * Tab信息
     */
    public void loadGiftTabs() {
        HttpHelper.enqueueWithParams("/app/recharge/gift/list/tab/v2", new HashMap<>(), new
                JsonCallback<RechargeGuide>() {
                    @Override
                    public void onResult(HttpResponse<RechargeGuide> response) {
                        getGiftTab().o(response);
                    }
                });
    }

    /**
     * 未支付充值引导
     */
    public void loadUnpaidGuide() {
        HttpHelper.enqueueWithParams("/app/recharge/unpaid/guide", new HashMap<>(), new
                JsonCallback<RechargeBonus>() {
                    @Override
                    public void onResult(HttpResponse<RechargeBonus> response) {

                        getUnpaidGuide().o(response);
                    }
                });
    }

    public void loadBroadcast() {
        HttpHelper.enqueueWithParams("/app/recharge/success/list/broadcast", new HashMap<>(), new JsonCallback<List<HeadTextModel>>() {
        @Override
        public void onResult(HttpResponse<List<HeadTextModel>> response) {
            getBroadcast().o(response);
        }
    });
    }

    public void loadProfileTip(int source) {
        //获取用户资料认证提示语接口入参，未登录不调用此接口
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("source", String.valueOf(source));
        HttpHelper.enqueueWithParams("/user/info/profileNoVerifyTip", param, new JsonCallback<PopupInfo>() {
            @Override
            public void onResult(HttpResponse<PopupInfo> response) {
                getProfileTip().o(response);
            }
        });
    }


    /**
     * 充值赠金玩法说明
     */
    public void loadGiftInfo() {
        HttpHelper.enqueueWithParams("/app/recharge/gift/info", new HashMap<>(), new JsonCallback<RechargeOrder>() {


            @Override
            public void onResult(HttpResponse response) {
                getGiftInfo().o(response);
            }
        });
    }


    /**
     * 补签
     */
    public void signAddGift() {
        // Uses enqueue with no parameter map.
        HttpHelper.enqueue("/user/gift/package/sign/add", new JsonCallback<CreditIcon>() {
            @Override
            public void onResult(HttpResponse<CreditIcon> response) {
                getSignResult().o(response);
            }
        });
    }


    /**
     * 提交订单 H5支付
     */
    public void startH5Payment(Map params) {

        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {

                // When the server returns data with an empty amount, the amount from the request
                // is copied in, so observers see what was submitted. "amount" in params must be a
                // String or absent, or the cast throws.
                if (response != null && response.getData() != null && StringUtils.isEmpty(response.getData().getAmount())) {
                    String amount = (String) params.get("amount");
                    response.getData().setAmount(amount);
                }
                // Posts to the field rather than through getPayH5(), so getPayH5() must have run
                // before the response arrives.
                payH5.o(response);
            }
        });
    }


    /**
     * Same endpoint, amount fallback and target LiveData as startH5Payment.
     */
    public void startH5PaymentAlt(Map params) {

        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", params, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {

                if (response != null && response.getData() != null && StringUtils.isEmpty(response.getData().getAmount())) {
                    String amount = (String) params.get("amount");
                    response.getData().setAmount(amount);
                }
                payH5.o(response);
            }
        });
    }


}
