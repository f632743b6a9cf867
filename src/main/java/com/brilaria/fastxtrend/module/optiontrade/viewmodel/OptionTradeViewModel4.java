/*
 * Holds the state for an option-trading screen. Each server endpoint it calls has a LiveData
 * holder that is created lazily. Most request methods enqueue a call through HttpHelper, some with
 * a string parameter map, and post the HttpResponse to that holder for the UI to observe. Several
 * callbacks rewrite a reply before posting it, putting in a value the caller passed, such as the
 * product id or trade mode, so observers can tell which request it answers. A main-looper Handler
 * polls held orders every ten seconds while the hold tick is active, and each poll is scheduled
 * off the previous reply. Some callbacks post through the field rather than its getter, so the
 * matching getter must be called first.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.KlineCycle;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeInfo;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CashoutConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ContractMsg;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogContent;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.HistoryResponse;
import com.brilaria.fastxtrend.module.optiontrade.entity.ImageInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankDateInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RegisterPopupInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ShowFlag;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipShowInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeRecord;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.SingleLiveEvent;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import logging.Logger;


/**
 * Extends the lifecycle ViewModel. Each holder below is created by its getter on first use and
 * reused after that, so every caller of a given getter observes the same stream.
 */
public class OptionTradeViewModel4 extends ViewModel {
    /**
     * Filled by loadAccountTypeTab. The same endpoint's reply reaches accountTypeTabV2 only
     * through loadAccountTypeTabAndUpdate, which first puts the current account type into it.
     */
    private MutableLiveData<HttpResponse<HistoryResponse>> accountTypeTab;
    private MutableLiveData<HttpResponse<TipProtocol>> broadcastTip;
    private MutableLiveData<HttpResponse<RankDateInfo>> rankDate;
    private MutableLiveData<HttpResponse<RankingInfo>> profitRankList;
    private MutableLiveData<HttpResponse<List<OptionOrder2>>> holdList;
    private MutableLiveData<HttpResponse<List<OptionOrder2>>> notifyList;
    private MutableLiveData<HttpResponse<String>> notifyClose;
    private MutableLiveData<HttpResponse<ProductTypeConfig>> productTypes;
    private MutableLiveData<HttpResponse<RechargeInfo>> demoAmountList;
    /**
     * addDemoAmount posts to this field directly rather than through demoAmountAddLiveData, so
     * that getter must have run before a reply arrives.
     */
    private MutableLiveData<HttpResponse<Object>> demoAmountAdd;
    /**
     * All three order-creation methods post here, so an observer cannot tell from the holder alone
     * which variant produced a reply.
     */
    private MutableLiveData<HttpResponse<OptionOrder2>> orderResult;
    private MutableLiveData<HttpResponse<AmountInfo>> ewalletLimit;
    /**
     * Receives the reply of updateLoginTask and nothing else in this class.
     */
    private MutableLiveData<HttpResponse<Object>> limitCheck;
    private MutableLiveData<HttpResponse<List<TradeProduct>>> productList;
    private MutableLiveData<HttpResponse<ExchangeInfo>> dollarTipResult;
    private MutableLiveData<HttpResponse<TipShowInfo>> tip;
    /**
     * Fed by checkTrade, while tradeCheckMethod below is fed by checkLimit. Both send the same two
     * parameters to different endpoints.
     */
    private MutableLiveData<HttpResponse<TipInfo2>> tradeCheck;
    private MutableLiveData<HttpResponse<TipInfo2>> tradeCheckMethod;
    private MutableLiveData<HttpResponse<String>> optionalDelete;
    private MutableLiveData<HttpResponse<String>> optionalAdd;
    /**
     * After a successful updateTradeMode, its data is the trade type that was sent, not whatever
     * the server returned.
     */
    private MutableLiveData<HttpResponse<Integer>> tradeMode;
    private MutableLiveData<HttpResponse<CashoutConfig>> authority;
    private MutableLiveData<HttpResponse<RegisterPopupInfo>> dollarTip;
    private MutableLiveData<HttpResponse<HistoryResponse>> accountTypeTabV2;

    private MutableLiveData<HttpResponse<ShowFlag>> notifyBatchClose;
    private MutableLiveData<HttpResponse<String>> notifyStatus;
    private MutableLiveData<HttpResponse<DialogContent>> rechargeGuideTip;
    private MutableLiveData<HttpResponse<ImageInfo>> canTest;
    private MutableLiveData<HttpResponse<PopupInfo>> profileTip;
    private MutableLiveData<HttpResponse<DialogInfo>> cardLimit;
    private MutableLiveData<HttpResponse<List<TradeRecord>>> profitLamp;
    private MutableLiveData<HttpResponse<ContractMsg>> firstStopTip;
    /**
     * True from the moment a hold-list request is enqueued until its callback runs. While it is
     * set, loadHoldList returns at once, so this class has at most one hold-list request in
     * flight.
     */
    private boolean holdListLoading = false;
    private boolean loaded = false;
    /**
     * Separate message codes let each schedule be cancelled on its own with removeMessages.
     */
    public static final int MSG_LOGIN_TICK = 1;
    /**
     * 10 × 1,000 = 10,000 ms, which is ten seconds before a queued login message is delivered.
     */
    public static final int LOGIN_TICK_DELAY_MS = 10 * 1_000;
    public static final int MSG_HOLD_TICK = 2;
    /**
     * 10,000 ms measured from the end of one hold-list reply to the next request, not from request
     * to request.
     */
    public static final int HOLD_TICK_DELAY_MS = 10 * 1_000;
    /**
     * Set by startLoginTick and cleared by stopTicks.
     */
    private boolean loginTickActive;
    /**
     * A SingleLiveEvent rather than a MutableLiveData. loadSimulationState posts to this field
     * directly, so simulationStateLiveData must be called before the reply arrives.
     */
    private SingleLiveEvent<HttpResponse<TradeConfig>> simulationStates;
    /**
     * Bound to the main looper, so handleMessage, and with it the scheduled loadHoldList call,
     * runs on the UI thread whatever thread queued the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_HOLD_TICK is acted on. Any other code that reaches this handler falls
            // through with no effect.
            if (msg.what == MSG_HOLD_TICK) {
                loadHoldList();
            }
        }
    };
    /**
     * Read in the hold-list callback to decide whether another poll is scheduled. startHoldTick
     * sets it and stopTicks clears it.
     */
    public boolean holdTickActive = false;


    /**
     * Creates the holder on first call and returns that same instance afterwards. Every getter of
     * this shape in the class follows the same lazy pattern.
     */
    public MutableLiveData<HttpResponse<TipProtocol>> broadcastTipLiveData() {
        if (this.broadcastTip == null) {
            this.broadcastTip = new MutableLiveData();
        }

        return this.broadcastTip;
    }

    /**
     * Sends the check type and value and posts the reply, success or failure, through
     * tradeCheckLiveData. postValue hands the value to the main thread, so the callback may run on
     * any thread; if several replies land before dispatch, observers see only the last.
     */
    public void checkTrade(String checkType, String checkValue) {
        HashMap<String, String> params = new HashMap();
        params.put("checkType", checkType);
        params.put("checkValue", checkValue);
        HttpHelper.enqueueWithParams("/user/level/v2/check/trade", params, new JsonCallback<TipInfo2>() {
            @Override
            public void onResult(HttpResponse<TipInfo2> result) {
                OptionTradeViewModel4.this.tradeCheckLiveData().postValue(result);
            }
        });
    }

    public MutableLiveData<HttpResponse<DialogInfo>> cardLimitLiveData() {
        if (this.cardLimit == null) {
            this.cardLimit = new MutableLiveData();
        }

        return this.cardLimit;
    }

    /**
     * With no current user according to UserDao.getInstance().hasCurrentUser(), nothing is sent
     * and nothing is posted, so observers keep their previous value.
     */
    public void loadRechargeGuideTip() {
        if (!UserDao.getInstance().hasCurrentUser()) {
        } else {
            HttpHelper.enqueue("/news/api/startup/not/recharge/guide/tip", new JsonCallback<DialogContent>() {
                @Override
                public void onResult(HttpResponse<DialogContent> result) {
                    OptionTradeViewModel4.this.rechargeGuideTipLiveData().postValue(result);
                }
            });
        }
    }


    public MutableLiveData<HttpResponse<OptionOrder2>> orderResultLiveData() {
        if (this.orderResult == null) {
            this.orderResult = new MutableLiveData();
        }

        return this.orderResult;
    }

    /**
     * The source goes out as a decimal string; for example, source 3 is sent as "3". On a
     * successful reply with non-null data, the same int is set on the PopupInfo before posting, so
     * the observer knows which caller asked. Failed or empty replies are posted unchanged.
     */
    public void loadProfileNoVerifyTip(final int source) {
        if (!UserDao.getInstance().hasCurrentUser()) {
        } else {
            HashMap<String, String> params = new HashMap();
            params.put("source", String.valueOf(source));
            HttpHelper.enqueueWithParams("/user/info/profileNoVerifyTip", params, new JsonCallback<PopupInfo>() {
                @Override
                public void onResult(HttpResponse<PopupInfo> result) {
                    if (result.isSuccess() && result.getData() != null) {
                        result.getData().setSource(source);
                    }
                    OptionTradeViewModel4.this.profileTipLiveData().postValue(result);
                }
            });
        }
    }

    public MutableLiveData<HttpResponse<String>> optionalDeleteLiveData() {
        if (this.optionalDelete == null) {
            this.optionalDelete = new MutableLiveData();
        }

        return this.optionalDelete;
    }

    /**
     * Removing any queued login message before scheduling a new one keeps at most one in the
     * queue. Repeated calls restart the ten-second countdown instead of stacking messages.
     */
    public void startLoginTick() {
        this.loginTickActive = true;
        handler.removeMessages(MSG_LOGIN_TICK);
        handler.sendEmptyMessageDelayed(MSG_LOGIN_TICK, LOGIN_TICK_DELAY_MS);
    }

    public MutableLiveData<HttpResponse<ContractMsg>> firstStopTipLiveData() {
        if (this.firstStopTip == null) {
            this.firstStopTip = new MutableLiveData();
        }
        return this.firstStopTip;
    }

    /**
     * The first poll fires HOLD_TICK_DELAY_MS after this call, not at once. Removing the queued
     * message first makes repeated calls restart the countdown. Later polls are scheduled by
     * loadHoldList's callback for as long as holdTickActive stays true.
     */
    public void startHoldTick() {
        this.holdTickActive = true;
        handler.removeMessages(MSG_HOLD_TICK);
        handler.sendEmptyMessageDelayed(MSG_HOLD_TICK, HOLD_TICK_DELAY_MS);
    }

    public MutableLiveData<HttpResponse<TipShowInfo>> tipLiveData() {
        if (this.tip == null) {
            this.tip = new MutableLiveData();
        }

        return this.tip;
    }

    /**
     * Clears both flags as well as the queued messages. A hold-list reply already in flight then
     * sees holdTickActive false and schedules no further poll.
     */
    public void stopTicks() {
        this.loginTickActive = false;
        this.holdTickActive = false;
        handler.removeMessages(MSG_LOGIN_TICK);
        handler.removeMessages(MSG_HOLD_TICK);
    }

    public MutableLiveData<HttpResponse<String>> notifyStatusLiveData() {
        if (this.notifyStatus == null) {
            this.notifyStatus = new MutableLiveData();
        }

        return this.notifyStatus;
    }

    /**
     * Sends an empty parameter map and posts the reply, typed as a bare Object, to
     * limitCheckLiveData.
     */
    public void updateLoginTask() {
        HttpHelper.enqueueWithParams("/activity/novice/task/update/login/task", new HashMap<String, String>(), new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> result) {
                OptionTradeViewModel4.this.limitCheckLiveData().postValue(result);
            }
        });
    }

    public MutableLiveData<HttpResponse<DialogContent>> rechargeGuideTipLiveData() {
        if (this.rechargeGuideTip == null) {
            this.rechargeGuideTip = new MutableLiveData();
        }

        return this.rechargeGuideTip;
    }

    /**
     * Posts through the notifyStatus field, not its getter, so notifyStatusLiveData must have been
     * called before the reply arrives.
     */
    public void updateNotifyStatus(String orderId, String notifyStatus) {
        HashMap<String, String> params = new HashMap();
        params.put("orderId", orderId);
        params.put("notifyStatus", notifyStatus);
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/update/notify/status", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> result) {
                OptionTradeViewModel4.this.notifyStatus.postValue(result);
            }
        });
    }

    public MutableLiveData<HttpResponse<ExchangeInfo>> dollarTipResultLiveData() {
        if (this.dollarTipResult == null) {
            this.dollarTipResult = new MutableLiveData();
        }

        return this.dollarTipResult;
    }

    /**
     * On success the reply's data is overwritten with the tradeType that was sent; for example, 2
     * is sent as "2" and comes back as Integer 2. Observers therefore read the mode just applied.
     * A failed reply keeps the data the server sent.
     */
    public void updateTradeMode(final int tradeType) {
        HashMap<String, String> params = new HashMap();
        params.put("tradeType", String.valueOf(tradeType));
        HttpHelper.enqueueWithParams("/user/survey/trade/mode/update", params, new JsonCallback<Integer>() {
            @Override
            public void onResult(HttpResponse<Integer> result) {
                if (result.isSuccess()) {
                    result.setData(tradeType);
                }

                OptionTradeViewModel4.this.tradeModeLiveData().postValue(result);
            }
        });
    }

    public MutableLiveData<HttpResponse<TipInfo2>> tradeCheckMethodLiveData() {
        if (this.tradeCheckMethod == null) {
            this.tradeCheckMethod = new MutableLiveData();
        }

        return this.tradeCheckMethod;
    }

    /**
     * Guarded by UserDao.isLoggedIn rather than hasCurrentUser. When logged out, nothing is sent
     * or posted, and the three strings otherwise go out exactly as given.
     */
    public void closeNotify(String orderId, String notifyStatus, String simulation) {
        if (!UserDao.isLoggedIn()) {
        } else {
            HashMap<String, String> params = new HashMap();
            params.put("orderId", orderId);
            params.put("notifyStatus", notifyStatus);
            params.put("simulation", simulation);
            HttpHelper.enqueueWithParams("/app/wp/exchange/trade/notify/close", params, new JsonCallback<String>() {
                @Override
                public void onResult(HttpResponse<String> result) {
                    OptionTradeViewModel4.this.notifyCloseLiveData().postValue(result);
                }
            });
        }
    }

    public MutableLiveData<HttpResponse<ImageInfo>> canTestLiveData() {
        if (this.canTest == null) {
            this.canTest = new MutableLiveData();
        }

        return this.canTest;
    }

    /**
     * The backing field is declared further down. loadOrderNotify posts into it directly, so this
     * getter must be called first.
     */
    public MutableLiveData<HttpResponse<ShowFlag>> notifyShowLiveData() {
        if (this.notifyShow == null) {
            this.notifyShow = new MutableLiveData();
        }

        return this.notifyShow;
    }

    public MutableLiveData<HttpResponse<RankDateInfo>> rankDateLiveData() {
        if (this.rankDate == null) {
            this.rankDate = new MutableLiveData();
        }

        return this.rankDate;
    }

    public MutableLiveData<HttpResponse<RankingInfo>> profitRankListLiveData() {
        if (this.profitRankList == null) {
            this.profitRankList = new MutableLiveData();
        }

        return this.profitRankList;
    }

    /**
     * Fed only by loadOrderNotify, through the field itself.
     */
    private MutableLiveData<HttpResponse<ShowFlag>> notifyShow;

    public MutableLiveData<HttpResponse<ShowFlag>> notifyBatchCloseLiveData() {
        if (this.notifyBatchClose == null) {
            this.notifyBatchClose = new MutableLiveData();
        }

        return this.notifyBatchClose;
    }

    /**
     * Same lazy creation as the other getters, but it yields a SingleLiveEvent.
     */
    public SingleLiveEvent<HttpResponse<TradeConfig>> simulationStateLiveData() {
        if (this.simulationStates == null) {
            this.simulationStates = new SingleLiveEvent();
        }

        return this.simulationStates;
    }


    public MutableLiveData<HttpResponse<PopupInfo>> profileTipLiveData() {
        if (this.profileTip == null) {
            this.profileTip = new MutableLiveData();
        }

        return this.profileTip;
    }

    public MutableLiveData<HttpResponse<List<TradeRecord>>> profitLampLiveData() {
        if (this.profitLamp == null) {
            this.profitLamp = new MutableLiveData();
        }

        return this.profitLamp;
    }

    public MutableLiveData<HttpResponse<RegisterPopupInfo>> dollarTipLiveData() {
        if (this.dollarTip == null) {
            this.dollarTip = new MutableLiveData();
        }

        return this.dollarTip;
    }

    public MutableLiveData<HttpResponse<List<OptionOrder2>>> holdListLiveData() {
        if (this.holdList == null) {
            this.holdList = new MutableLiveData();
        }

        return this.holdList;
    }

    public MutableLiveData<HttpResponse<String>> notifyCloseLiveData() {
        if (this.notifyClose == null) {
            this.notifyClose = new MutableLiveData();
        }

        return this.notifyClose;
    }

    public MutableLiveData<HttpResponse<List<OptionOrder2>>> notifyListLiveData() {
        if (this.notifyList == null) {
            this.notifyList = new MutableLiveData();
        }

        return this.notifyList;
    }

    public MutableLiveData<HttpResponse<List<TradeProduct>>> productListLiveData() {
        if (this.productList == null) {
            this.productList = new MutableLiveData();
        }

        return this.productList;
    }

    public MutableLiveData<HttpResponse<ProductTypeConfig>> productTypesLiveData() {
        if (this.productTypes == null) {
            this.productTypes = new MutableLiveData();
        }

        return this.productTypes;
    }

    public MutableLiveData<HttpResponse<AmountInfo>> ewalletLimitLiveData() {
        if (this.ewalletLimit == null) {
            this.ewalletLimit = new MutableLiveData();
        }

        return this.ewalletLimit;
    }

    public MutableLiveData<HttpResponse<Object>> limitCheckLiveData() {
        if (this.limitCheck == null) {
            this.limitCheck = new MutableLiveData();
        }

        return this.limitCheck;
    }

    /**
     * Adds the currency from AppConfig next to the caller's amount string. The reply goes straight
     * into the demoAmountAdd field.
     */
    public void addDemoAmount(String amount) {
        HashMap<String, String> params = new HashMap();
        params.put("amount", amount);
        params.put("currency", AppConfig.getInstance().getCurrency());
        HttpHelper.enqueueWithParams("/app/recharge/demo/amount/add", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> result) {
                OptionTradeViewModel4.this.demoAmountAdd.postValue(result);
            }
        });
    }

    public MutableLiveData<HttpResponse<Integer>> tradeModeLiveData() {
        if (this.tradeMode == null) {
            this.tradeMode = new MutableLiveData();
        }

        return this.tradeMode;
    }

    public MutableLiveData<HttpResponse<CashoutConfig>> authorityLiveData() {
        if (this.authority == null) {
            this.authority = new MutableLiveData();
        }
        return this.authority;
    }

    public MutableLiveData<HttpResponse<TipInfo2>> tradeCheckLiveData() {
        if (this.tradeCheck == null) {
            this.tradeCheck = new MutableLiveData();
        }
        return this.tradeCheck;
    }

    /**
     * Both ints become strings by concatenation with an empty string; for example, abTestType 2
     * becomes "2". The raw HashMap takes these without generic type checks.
     */
    public void loadAccountTypeTab(int abTestType, int requestSource) {
        HashMap params = new HashMap();
        params.put("abTestType", "" + abTestType);
        params.put("requestSource", "" + requestSource);
        HttpHelper.enqueueWithParams("/user/account/type/tab/v2", params, new JsonCallback<HistoryResponse>() {
            @Override
            public void onResult(HttpResponse<HistoryResponse> response) {
                OptionTradeViewModel4.this.accountTypeTabLiveData().postValue(response);
            }
        });
    }

    /**
     * Same request as loadAccountTypeTab. A non-null reply with data gets
     * setCurrentType(currentAccountType) before posting, and it goes to the V2 holder, so
     * observers of the two methods never see each other's replies.
     */
    public void loadAccountTypeTabAndUpdate(int abTestType, int requestSource, final int currentAccountType) {
        HashMap params = new HashMap();
        params.put("abTestType", "" + abTestType);
        params.put("requestSource", "" + requestSource);

        HttpHelper.enqueueWithParams("/user/account/type/tab/v2", params, new JsonCallback<HistoryResponse>() {
            @Override
            public void onResult(HttpResponse<HistoryResponse> response) {
                if (response != null && response.getData() != null) {
                    response.getData().setCurrentType(currentAccountType);
                }
                OptionTradeViewModel4.this.accountTypeTabV2LiveData().postValue(response);
            }
        });
    }

    /**
     * sourceType is sent as its decimal string, and the reply is posted whether it succeeded or
     * not.
     */
    public void loadBroadcastTip(int sourceType) {
        HashMap params = new HashMap();
        params.put("sourceType", "" + sourceType);
        HttpHelper.enqueueWithParams("/app/trade/common/broadcast/tip", params, new JsonCallback<TipProtocol>() {
            @Override
            public void onResult(HttpResponse<TipProtocol> result) {
                OptionTradeViewModel4.this.broadcastTipLiveData().postValue(result);
            }
        });
    }

    /**
     * Skipped entirely when logged out. Otherwise it sends an empty parameter map and posts the
     * reply to tipLiveData.
     */
    public void loadTip() {
        if (!UserDao.isLoggedIn()) {
        } else {
            HttpHelper.enqueueWithParams("/user/tip/show", new HashMap(), new JsonCallback<TipShowInfo>() {
                @Override
                public void onResult(HttpResponse<TipShowInfo> result) {
                    OptionTradeViewModel4.this.tipLiveData().postValue(result);
                }
            });
        }
    }

    /**
     * Posts to dollarTipResultLiveData, which carries an ExchangeInfo. It does not touch
     * dollarTipLiveData, which loadVisitorGuide feeds.
     */
    public void loadDollarTip() {
        if (!UserDao.isLoggedIn()) {
        } else {
            HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", new HashMap(), new JsonCallback<ExchangeInfo>() {
                @Override
                public void onResult(HttpResponse<ExchangeInfo> result) {
                    OptionTradeViewModel4.this.dollarTipResultLiveData().postValue(result);
                }
            });
        }
    }

    /**
     * Same parameters as checkTrade, but a different endpoint, and the reply goes to
     * tradeCheckMethodLiveData.
     */
    public void checkLimit(String checkType, String checkValue) {
        HashMap<String, String> params = new HashMap();
        params.put("checkType", checkType);
        params.put("checkValue", checkValue);
        HttpHelper.enqueueWithParams("/user/level/v2/check/limit", params, new JsonCallback<TipInfo2>() {
            @Override
            public void onResult(HttpResponse<TipInfo2> result) {
                OptionTradeViewModel4.this.tradeCheckMethodLiveData().postValue(result);
            }
        });
    }

    /**
     * Returns without a request when the order is null or the user is logged out. Otherwise only
     * the order id is sent, and the reply goes through the notifyShow field, so notifyShowLiveData
     * must have been called first.
     */
    public void loadOrderNotify(final OptionOrder2 optionTradeOrderObj) {
        if (optionTradeOrderObj == null) {
        } else if (!UserDao.isLoggedIn()) {
        } else {
            HashMap<String, String> params = new HashMap();
            params.put("orderId", optionTradeOrderObj.getId());
            HttpHelper.enqueueWithParams("/app/option/exchange/trade/notify/show", params, new JsonCallback<ShowFlag>() {
                @Override
                public void onResult(HttpResponse<ShowFlag> result) {
                    OptionTradeViewModel4.this.notifyShow.postValue(result);
                }
            });
        }
    }

    /**
     * Sends no parameters and posts through the rankDate field, so rankDateLiveData must have been
     * called before the reply arrives.
     */
    public void loadRankDate() {
        HttpHelper.enqueue("/news/api/billboard/option/profit/rank/date", new JsonCallback<RankDateInfo>() {
            @Override
            public void onResult(HttpResponse<RankDateInfo> result) {
                OptionTradeViewModel4.this.rankDate.postValue(result);
            }
        });
    }

    /**
     * rankTime goes out as its decimal string and ifTodayRank as "true" or "false". The debug log
     * prints that flag followed by "===". The reply is posted through the profitRankList field.
     */
    public void loadProfitRank(long rankTime, boolean ifTodayRank) {
        HashMap params = new HashMap();
        params.put("rankTime", "" + rankTime);
        params.put("ifTodayRank", "" + ifTodayRank);
        Logger.d("OptionTradeVM", (String) params.get("ifTodayRank") + "===");
        HttpHelper.enqueueWithParams("/news/api/billboard/option/profit/rank/list", params, new JsonCallback<RankingInfo>() {
            @Override
            public void onResult(HttpResponse<RankingInfo> result) {
                OptionTradeViewModel4.this.profitRankList.postValue(result);
            }
        });
    }

    /**
     * tradeType is sent as a decimal string and productId as "product". On success the data
     * becomes that productId, so the observer learns which product was added without reading the
     * body.
     */
    public void addOptional(int tradeType, final String productId) {
        HashMap<String, String> params = new HashMap();
        params.put("tradeType", String.valueOf(tradeType));
        params.put("product", productId);
        HttpHelper.enqueueWithParams("/api/product/optional/add", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> result) {
                if (result.isSuccess()) {
                    result.setData(productId);
                }

                OptionTradeViewModel4.this.optionalAddLiveData().postValue(result);
            }
        });
    }

    /**
     * Skipped when logged out. The reply is discarded and no holder is updated, so callers get no
     * result from this call.
     */
    public void batchCloseNotify() {
        if (!UserDao.isLoggedIn()) {
        } else {
            HttpHelper.enqueueWithParams("/app/option/exchange/trade/notify/batch/close", new HashMap(), new JsonCallback<ShowFlag>() {
                @Override
                public void onResult(HttpResponse<ShowFlag> result) {
                }
            });
        }
    }

    /**
     * Mirror of addOptional for the delete endpoint. On success the data is the productId that was
     * removed.
     */
    public void deleteOptional(int tradeType, final String productId) {
        HashMap<String, String> params = new HashMap();
        params.put("tradeType", String.valueOf(tradeType));
        params.put("product", productId);
        HttpHelper.enqueueWithParams("/api/product/optional/delete", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> result) {
                if (result.isSuccess()) {
                    result.setData(productId);
                }

                OptionTradeViewModel4.this.optionalDeleteLiveData().postValue(result);
            }
        });
    }

    /**
     * Stop-profit and stop-loss percents are sent only when StringUtils.isEmpty says they are
     * non-empty, and klinePeriod only when a cycle is given. isPushClose is put as passed, and
     * activityCardId goes through nullToEmpty so its key is always present. currentUserType
     * becomes the simulation value; for example, 1 becomes "1".
     */
    public void placeOrderWithActivity(String contract, String amount, String type, String stopProfitPercent, String stopLossPercent, int currentUserType, KlineCycle klineCycle, String isPushClose, String activityCardId) {
        HashMap params = new HashMap();
        params.put("contract", contract);
        params.put("amount", amount);
        params.put("type", type);
        if (!StringUtils.isEmpty(stopProfitPercent)) {
            params.put("stopProfitPercent", stopProfitPercent);
        }

        if (!StringUtils.isEmpty(stopLossPercent)) {
            params.put("stopLossPercent", stopLossPercent);
        }

        params.put("simulation", "" + currentUserType);
        if (klineCycle != null) {
            params.put("klinePeriod", klineCycle.getCode());
        }


        params.put("isPushClose", isPushClose);
        params.put("activityCardId", StringUtils.nullToEmpty(activityCardId));
        HttpHelper.enqueueWithParams("/app/option/exchange/trade/order/create", params, new JsonCallback<OptionOrder2>() {
            @Override
            public void onResult(HttpResponse<OptionOrder2> result) {
                OptionTradeViewModel4.this.orderResult.postValue(result);
            }
        });
    }

    /**
     * Builds the same map as placeOrderWithActivity but without the activityCardId key, and sends
     * it to the same create endpoint.
     */
    public void placeOrder(String contract, String amount, String type, String stopProfitPercent, String stopLossPercent, int currentUserType, KlineCycle klineCycle, String isPushClose) {
        HashMap params = new HashMap();
        params.put("contract", contract);
        params.put("amount", amount);
        params.put("type", type);
        if (!StringUtils.isEmpty(stopProfitPercent)) {
            params.put("stopProfitPercent", stopProfitPercent);
        }

        if (!StringUtils.isEmpty(stopLossPercent)) {
            params.put("stopLossPercent", stopLossPercent);
        }

        params.put("simulation", "" + currentUserType);
        if (klineCycle != null) {
            params.put("klinePeriod", klineCycle.getCode());
        }


        params.put("isPushClose", isPushClose);
        HttpHelper.enqueueWithParams("/app/option/exchange/trade/order/create", params, new JsonCallback<OptionOrder2>() {
            @Override
            public void onResult(HttpResponse<OptionOrder2> result) {
                OptionTradeViewModel4.this.orderResult.postValue(result);
            }
        });
    }

    /**
     * telCode is added only when non-empty, so an empty or null code sends an empty map. The reply
     * is posted to dollarTipLiveData.
     */
    public void loadVisitorGuide(String telCode) {
        HashMap<String, String> params = new HashMap();
        if (!StringUtils.isEmpty(telCode)) {
            params.put("telCode", telCode);
        }

        HttpHelper.enqueueWithParams("/app/visitor/register/guide", params, new JsonCallback<RegisterPopupInfo>() {
            @Override
            public void onResult(HttpResponse<RegisterPopupInfo> result) {
                OptionTradeViewModel4.this.dollarTipLiveData().postValue(result);
            }
        });
    }

    /**
     * Builds the same map as placeOrderWithActivity but sends it to the v2 create endpoint. All
     * three order methods post straight into the orderResult field, so orderResultLiveData must be
     * called before any of them.
     */
    public void placeOrderV2(String contract, String amount, String type, String stopProfitPercent, String stopLossPercent, int currentUserType, KlineCycle klineCycle, String isPushClose, String activityCardId) {
        HashMap params = new HashMap();
        params.put("contract", contract);
        params.put("amount", amount);
        params.put("type", type);
        if (!StringUtils.isEmpty(stopProfitPercent)) {
            params.put("stopProfitPercent", stopProfitPercent);
        }

        if (!StringUtils.isEmpty(stopLossPercent)) {
            params.put("stopLossPercent", stopLossPercent);
        }

        params.put("simulation", "" + currentUserType);
        if (klineCycle != null) {
            params.put("klinePeriod", klineCycle.getCode());
        }


        params.put("isPushClose", isPushClose);
        params.put("activityCardId", StringUtils.nullToEmpty(activityCardId));
        HttpHelper.enqueueWithParams("/app/option/exchange/trade/order/create/v2", params, new JsonCallback<OptionOrder2>() {
            @Override
            public void onResult(HttpResponse<OptionOrder2> result) {
                OptionTradeViewModel4.this.orderResult.postValue(result);
            }
        });
    }

    /**
     * A call while a request is pending does nothing. Otherwise it removes any queued hold tick,
     * so a manual call and a scheduled poll do not both fire, then sets the loading flag and
     * enqueues the fetch.
     */
    public void loadHoldList() {
        if (holdListLoading) {

        } else {
            handler.removeMessages(MSG_HOLD_TICK);
            holdListLoading = true;
            HttpHelper.enqueue("/app/option/exchange/trade/hold/list", new JsonCallback<List<OptionOrder2>>() {
                @Override
                public void onResult(HttpResponse<List<OptionOrder2>> result) {
                    // Cleared whatever the outcome, so a failed fetch does not block later loads.
                    holdListLoading = false;
                    // Posts through the holdList field, so holdListLiveData must have been called
                    // before the first reply arrives.
                    OptionTradeViewModel4.this.holdList.postValue(result);

                    // The next poll is timed from this reply, so polls never overlap. Once
                    // holdTickActive is false, polling stops after the reply in flight.
                    if (holdTickActive) {
                        handler.sendEmptyMessageDelayed(MSG_HOLD_TICK, HOLD_TICK_DELAY_MS);
                    }
                }
            });
        }
    }

    public MutableLiveData<HttpResponse<HistoryResponse>> accountTypeTabLiveData() {
        if (this.accountTypeTab == null) {
            this.accountTypeTab = new MutableLiveData();
        }

        return this.accountTypeTab;
    }

    /**
     * Needs a current user per hasCurrentUser. It sends an empty map and posts through the
     * notifyList field, so notifyListLiveData must be called first.
     */
    public void loadNotifyList() {
        if (!UserDao.getInstance().hasCurrentUser()) {
        } else {
            HttpHelper.enqueueWithParams("/app/option/exchange/trade/notify/list", new HashMap(), new JsonCallback<List<OptionOrder2>>() {
                @Override
                public void onResult(HttpResponse<List<OptionOrder2>> result) {
                    OptionTradeViewModel4.this.notifyList.postValue(result);
                }
            });
        }
    }

    public MutableLiveData<HttpResponse<HistoryResponse>> accountTypeTabV2LiveData() {
        if (this.accountTypeTabV2 == null) {
            this.accountTypeTabV2 = new MutableLiveData();
        }

        return this.accountTypeTabV2;
    }

    /**
     * tradeType is fixed at "1" here, the same value loadProducts sends.
     */
    public void loadProductTypes() {
        HashMap<String, String> params = new HashMap();
        params.put("tradeType", String.valueOf(1));
        HttpHelper.enqueueWithParams("/app/exchange/product/types", params, new JsonCallback<ProductTypeConfig>() {
            @Override
            public void onResult(HttpResponse<ProductTypeConfig> result) {
                OptionTradeViewModel4.this.productTypesLiveData().postValue(result);
            }
        });
    }

    public MutableLiveData<HttpResponse<String>> optionalAddLiveData() {
        if (this.optionalAdd == null) {
            this.optionalAdd = new MutableLiveData();
        }

        return this.optionalAdd;
    }

    /**
     * An empty or null productType skips the request. Logged-in users send the caller's simulation
     * value. tradeType is always "1".
     */
    public void loadProducts(int simulation, String productType) {
        if (StringUtils.isEmpty(productType)) {
        } else {
            HashMap params = new HashMap();
            if (UserDao.isLoggedIn()) {
                params.put("simulation", simulation + "");
            } else {
                // Logged-out requests always send simulation "0", whatever the caller passed, and
                // add the current country's telCode when AppConfig has a country.
                params.put("simulation", "0");
                CountryInfo countryInfo = AppConfig.getInstance().getCurrentCountry();
                if (countryInfo != null) {
                    params.put("telCode", countryInfo.getTelCode());
                }
            }

            params.put("tradeType", "1");
            params.put("productType", productType);
            HttpHelper.enqueueWithParams("/app/exchange/product/list", params, new JsonCallback<List<TradeProduct>>() {
                @Override
                public void onResult(HttpResponse<List<TradeProduct>> result) {
                    // Posts through the productList field, so productListLiveData must have been
                    // called before the reply arrives.
                    OptionTradeViewModel4.this.productList.postValue(result);
                }
            });
        }
    }

    public MutableLiveData<HttpResponse<RechargeInfo>> demoAmountListLiveData() {
        if (this.demoAmountList == null) {
            this.demoAmountList = new MutableLiveData();
        }

        return this.demoAmountList;
    }

    /**
     * Skipped when logged out. Both strings are sent unchanged, and the reply goes to
     * ewalletLimitLiveData.
     */
    public void checkEwalletLimit(String tradeType, String contractCode) {
        if (!UserDao.isLoggedIn()) {
        } else {
            HashMap<String, String> params = new HashMap();
            params.put("tradeType", tradeType);
            params.put("contractCode", contractCode);
            HttpHelper.enqueueWithParams("/user/ewallet/get/have/limit", params, new JsonCallback<AmountInfo>() {
                @Override
                public void onResult(HttpResponse<AmountInfo> result) {
                    OptionTradeViewModel4.this.ewalletLimitLiveData().postValue(result);
                }
            });
        }
    }

    public MutableLiveData<HttpResponse<Object>> demoAmountAddLiveData() {
        if (this.demoAmountAdd == null) {
            this.demoAmountAdd = new MutableLiveData();
        }

        return this.demoAmountAdd;
    }

    /**
     * Sends no parameters and posts through the demoAmountList field, so demoAmountListLiveData
     * must have been called first.
     */
    public void loadDemoAmountList() {
        HttpHelper.enqueue("/app/recharge/demo/amount/list", new JsonCallback<RechargeInfo>() {
            @Override
            public void onResult(HttpResponse<RechargeInfo> result) {
                OptionTradeViewModel4.this.demoAmountList.postValue(result);
            }
        });
    }

    /**
     * No LiveData is used here. The reply is set as obj on a Message from Message.obtain, with its
     * other fields left at their defaults, and handed to the callback on whatever thread onResult
     * runs. A null callback means no request is sent at all.
     */
    public void listenAfterRecharge(final Handler.Callback callback) {
        if (callback == null) {
        } else {
            HttpHelper.enqueue("/user/card/buy/after/notify", new JsonCallback<DialogInfo>() {
                @Override
                public void onResult(HttpResponse<DialogInfo> result) {
                    Message msg = Message.obtain();
                    msg.obj = result;
                    callback.handleMessage(msg);
                }
            });
        }
    }

    /**
     * Sends no parameters and posts the reply, success or failure, to firstStopTipLiveData.
     */
    public void loadFirstStopTip() {
        HttpHelper.enqueue("/app/ewallet/exchange/trade/first/stop/tip", new JsonCallback<ContractMsg>() {
            @Override
            public void onResult(HttpResponse<ContractMsg> result) {
                OptionTradeViewModel4.this.firstStopTipLiveData().postValue(result);
            }
        });
    }

    /**
     * Posts through the canTest field, so canTestLiveData must have been called before the reply
     * arrives.
     */
    public void checkCanTest() {
        HttpHelper.enqueue("/app/option/exchange/trade/can/test", new JsonCallback<ImageInfo>() {
            @Override
            public void onResult(HttpResponse<ImageInfo> result) {
                OptionTradeViewModel4.this.canTest.postValue(result);
            }
        });
    }


    /**
     * Posts through the simulationStates field, so simulationStateLiveData must be called before
     * this.
     */
    public void loadSimulationState() {
        HttpHelper.enqueue("/app/option/exchange/trade/user/simulation/v2", new JsonCallback<TradeConfig>() {
            @Override
            public void onResult(HttpResponse<TradeConfig> result) {
                OptionTradeViewModel4.this.simulationStates.postValue(result);
            }
        });
    }

    /**
     * Sends no parameters and posts the list reply, empty or not, to profitLampLiveData.
     */
    public void loadProfitLamp() {
        HttpHelper.enqueue("/news/api/billboard/option/profit/lamp", new JsonCallback<List<TradeRecord>>() {
            @Override
            public void onResult(HttpResponse<List<TradeRecord>> result) {
                OptionTradeViewModel4.this.profitLampLiveData().postValue(result);
            }
        });
    }

    /**
     * Sends no parameters and posts the reply to authorityLiveData, which creates the holder if
     * needed.
     */
    public void loadAuthority() {
        HttpHelper.enqueue("/user/level/v2/authority", new JsonCallback<CashoutConfig>() {
            @Override
            public void onResult(HttpResponse<CashoutConfig> result) {
                OptionTradeViewModel4.this.authorityLiveData().postValue(result);
            }
        });
    }
}
