/*
 * Backs the leverage trading screens: each request method sends a form-parameter call through
 * HttpHelper and posts the HttpResponse, success or failure, into one MutableLiveData that screens
 * read through its lazily creating getter. Several callbacks write the field directly instead of
 * going through its getter, so the screen must call the matching getter before it fires those
 * requests. Three repeating refreshes share one main-looper Handler. The hold list (every 3 s) and
 * the copy list (every 2 minutes) are rescheduled only when a response arrives, while the notify
 * list is rescheduled by the handler itself every 10 s. Busy flags keep the hold, copy and
 * product-list requests to one in flight each.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.AccountModels;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CurrencyRate;
import com.brilaria.fastxtrend.module.optiontrade.entity.LeverageCopyOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrderDetail;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 功  能：杠杆频道视图模型
 */
public class OptionTradeViewModel extends ViewModel {

    /**
     * 隔固定时长，轮询获取持仓列表 <3s/次>
     */
    public final static int HOLD_POLL_DELAY_MS = 3000;
    /**
     * Message codes for the three polls. They must stay distinct, because handleMessage and
     * removeMessages tell the queued polls apart only by this value.
     */
    public final static int MSG_HOLD_POLL = 34;

    public final static int RETRY_LIMIT = 5;
    /**
     * 自采列表轮询间隔
     */
    public static int COPY_POLL_INTERVAL_MS = 2 * 60 * 1000;
    /**
     * The copy interval above is 2 * 60 * 1000 = 120000 ms. That field is not final, so a write to
     * it changes the delay of every later copy poll in every instance.
     */
    public final static int MSG_COPY_POLL = 51;


    /**
     * 10 * 1000 = 10000 ms, used both for the first notify poll after startNotifyPolling and for
     * each repeat, so notifications are never loaded at the moment polling starts.
     */
    public final static int NOTIFY_DELAY_MS = 10 * 1000;
    public final static int MSG_NOTIFY_POLL = 1;


    /**
     * Each field holds the latest response of one request. It stays null until its getter is first
     * called.
     */
    private MutableLiveData<HttpResponse<List<LeverageTradeProduct>>> tradeProducts;

    private MutableLiveData<HttpResponse<AccountInfo>> holdList;
    private MutableLiveData<HttpResponse<AccountModels>> holdListAll;
    private MutableLiveData<HttpResponse<OptionOrder2>> createOrderResult;

    private MutableLiveData<HttpResponse<LeverageTradeOrder>> closeOrderResult;
    private MutableLiveData<HttpResponse<Object>> updateOrderResult;

    private MutableLiveData<HttpResponse<TradeConfig>> simulationUser;
    private MutableLiveData<HttpResponse<Object>> confirmSwitchResult;
    private MutableLiveData<HttpResponse<List<LeverageCopyOrder>>> copyOrders;
    private MutableLiveData<HttpResponse<List<OptionOrderDetail>>> notifyList;
    private MutableLiveData<HttpResponse<CurrencyRate>> currencyRate;
    private MutableLiveData<HttpResponse<String>> batchCloseResult;
    private MutableLiveData<HttpResponse<String>> optionalAddResult;
    private MutableLiveData<HttpResponse<String>> optionalDeleteResult;
    private MutableLiveData<HttpResponse<ProductTypeConfig>> productTypes;
    private MutableLiveData<HttpResponse<AmountInfo>> haveLimit;
    /**
     * True from a product-list request until its response arrives. While it is set, further
     * requestProductList calls are dropped, not queued.
     */
    private boolean productLoading = false;

    /**
     * Each getter creates its LiveData on first call and returns the same instance afterwards, so
     * an observer registered early receives every later post.
     */
    public MutableLiveData<HttpResponse<String>> getOptionalDeleteResult() {
        if (optionalDeleteResult == null) {
            optionalDeleteResult = new MutableLiveData();
        }
        return optionalDeleteResult;
    }

    public MutableLiveData<HttpResponse<List<LeverageCopyOrder>>> getCopyOrders() {
        if (copyOrders == null) {
            copyOrders = new MutableLiveData();
        }
        return copyOrders;
    }

    public MutableLiveData<HttpResponse<Object>> getConfirmSwitchResult() {
        if (confirmSwitchResult == null) {
            confirmSwitchResult = new MutableLiveData();
        }
        return confirmSwitchResult;
    }

    public MutableLiveData<HttpResponse<TradeConfig>> getSimulationUser() {
        if (simulationUser == null) {
            simulationUser = new MutableLiveData();
        }
        return simulationUser;
    }

    public MutableLiveData<HttpResponse<AccountInfo>> getHoldList() {
        if (holdList == null) {
            holdList = new MutableLiveData();
        }
        return holdList;
    }

    public MutableLiveData<HttpResponse<List<OptionOrderDetail>>> getNotifyList() {
        if (notifyList == null) {
            notifyList = new MutableLiveData();
        }
        return notifyList;
    }

    public MutableLiveData<HttpResponse<List<LeverageTradeProduct>>> getTradeProducts() {
        if (tradeProducts == null) {
            tradeProducts = new MutableLiveData<>();
        }
        return tradeProducts;
    }

    public MutableLiveData<HttpResponse<ProductTypeConfig>> getProductTypes() {
        if (productTypes == null) {
            productTypes = new MutableLiveData();
        }
        return productTypes;
    }

    public MutableLiveData<HttpResponse<AmountInfo>> getHaveLimit() {
        if (haveLimit == null) {
            haveLimit = new MutableLiveData();
        }
        return haveLimit;
    }


    public MutableLiveData<HttpResponse<Object>> getUpdateOrderResult() {
        if (updateOrderResult == null) {
            updateOrderResult = new MutableLiveData();
        }
        return updateOrderResult;
    }

    /**
     * 功  能：获取全部持仓列表
     */
    public void requestAllHoldList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", AppConfig.getInstance().getCurrency());
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/hold/list/all", params,
                new JsonCallback<AccountModels>() {
                    @Override
                    public void onResult(HttpResponse response) {
                        // Writes the field rather than calling getHoldListAll(), so that getter
                        // must already have run before this response arrives, or the field is
                        // still null here.
                        holdListAll.postValue(response);
                    }
                });
    }

    /**
     * 功  能：询价
     */
    public void requestCurrencyRate(String productCurrency) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productCurrency", productCurrency);
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/currency/rate", params,
                new JsonCallback<CurrencyRate>() {
                    @Override
                    public void onResult(HttpResponse response) {
                        // Goes through the getter, so this request can be made before anyone has
                        // observed the rate.
                        getCurrencyRate().postValue(response);
                    }
                });
    }

    /**
     * Set while a copy-list request is in flight; requestCopyOrders returns at once while it is
     * true.
     */
    private boolean copyLoading = false;

    /**
     * 功  能：请求【自采列表】
     */
    public void requestCopyOrders(final String code) {
        // A call made while busy is dropped; the in-flight request's response still schedules the
        // next poll if copy polling is on.
        if (copyLoading) {
            return;
        }
        // Removing the queued poll before sending keeps a single poll chain: the response below
        // schedules the next one, so a manual request restarts the 2-minute timer instead of
        // adding a second timer.
        handler.removeMessages(MSG_COPY_POLL);

        copyLoading = true;

        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/copy/order/list", params,
                new JsonCallback<List<LeverageCopyOrder>>() {
                    @Override
                    public void onResult(HttpResponse<List<LeverageCopyOrder>> response) {

                        // Cleared before publishing, because an observer that requests again must
                        // not hit the busy guard.
                        copyLoading = false;

                        // Posts to the field directly, so getCopyOrders must have been called
                        // before the response arrives.
                        copyOrders.postValue(response);

                        // The next poll is queued only inside this callback, whether the response
                        // succeeded or failed. The interval therefore runs from this response to
                        // the next request, and a request whose callback never runs ends the
                        // cycle.
                        if (copyPolling) {
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            // The code travels in the message Bundle, and handleMessage reads it
                            // back to repeat the same request.
                            data.putString("code", code);
                            msg.setData(data);
                            msg.what = MSG_COPY_POLL;
                            handler.sendMessageDelayed(msg, COPY_POLL_INTERVAL_MS);
                        }

                    }
                });
    }

    /**
     * Busy flag for the hold-list request, set and cleared the same way as copyLoading.
     */
    private boolean holdLoading = false;

    /**
     * 功  能：请求(模拟用户)【持仓列表】
     */
    public void requestSimulatedHoldList(final int simulation, final int abTestType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("simulation", String.valueOf(simulation));
        params.put("abTestType", String.valueOf(abTestType));

        if (holdLoading) {
            return;
        }

        // Same single-chain rule as the copy list: a manual call cancels the queued poll, and this
        // request's response queues the next one 3000 ms later.
        handler.removeMessages(MSG_HOLD_POLL);

        holdLoading = true;

        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/hold/list", params,
                new JsonCallback<AccountInfo>() {
                    @Override
                    public void onResult(HttpResponse<AccountInfo> response) {
                        // Cleared before publishing for the same reason as `copyLoading`: an
                        // observer may request again during dispatch.
                        holdLoading = false;
                        // Posts to the field directly, so getHoldList must have been called before
                        // the response arrives.
                        holdList.postValue(response);

                        // With polling on, the next request goes out 3000 ms after this response
                        // with the same simulation and abTestType. The refresh period is therefore
                        // 3 s plus the time the request takes.
                        if (holdPolling) {
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putInt("simulation", simulation);
                            data.putInt("abTestType", abTestType);
                            msg.setData(data);
                            msg.what = MSG_HOLD_POLL;
                            handler.sendMessageDelayed(msg, HOLD_POLL_DELAY_MS);
                        }

                    }
                });
    }

    /**
     * Sends no parameters, and only when logged in. When the notify poll calls this while logged
     * out nothing is sent, but the handler still reschedules, so requests start by themselves once
     * the user logs in.
     */
    public void requestNotifyList() {

        if (!UserDao.isLoggedIn()) return;

        HashMap<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/notify/list", params,
                new JsonCallback<List<OptionOrderDetail>>() {
                    @Override
                    public void onResult(HttpResponse<List<OptionOrderDetail>> response) {
                        getNotifyList().postValue(response);
                    }
                });
    }

    /**
     * 功  能：获取所有行情的分类和关键字
     */
    public void requestProductTypes() {
        HashMap<String, String> params = new HashMap<>();
        // tradeType is fixed at 2 here, matching the value requestProductList sends.
        params.put("tradeType", String.valueOf(2));
        HttpHelper.enqueueWithParams("/app/exchange/product/types", params,
                new JsonCallback<ProductTypeConfig>() {
                    @Override
                    public void onResult(HttpResponse<ProductTypeConfig> response) {
                        getProductTypes().postValue(response);
                    }
                });
    }

    /**
     * 功  能：请求 产品行情列表
     */
    public void requestProductList(int simulation, String productType) {
        // The empty-type check comes after the busy check and before the flag is set, so an empty
        // type neither sends a request nor blocks later calls. Neither early return posts
        // anything.
        if (productLoading) return;
        if (StringUtils.isEmpty(productType)) return;
        productLoading = true;
        HashMap<String, String> params = new HashMap<>();

        // Logged-in users send their own simulation value. Logged-out users always send "0" and
        // add the dial code of AppConfig's current country when one is set; otherwise no telCode
        // is sent.
        if (UserDao.isLoggedIn()) {
            params.put("simulation", simulation + "");
        } else {
            params.put("simulation", "0");
            CountryInfo countryInfo = AppConfig.getInstance().getCurrentCountry();
            if (countryInfo != null)
                params.put("telCode", countryInfo.getTelCode());
        }
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("tradeType", "2");
        params.put("productType", productType);


        HttpHelper.enqueueWithParams("/app/exchange/product/list", params,
                new JsonCallback<List<LeverageTradeProduct>>() {
                    @Override
                    public void onResult(HttpResponse<List<LeverageTradeProduct>> response) {
                        // Cleared before publishing, so an observer can request another product
                        // type right away. The post writes the field directly, so getTradeProducts
                        // must have run first.
                        productLoading = false;
                        tradeProducts.postValue(response);
                    }
                });
    }


    /**
     * 功  能：购买限制校验
     */
    public void requestHaveLimit(String tradeType, String contractCode) {
        // A logged-out call returns without posting, so haveLimit keeps whatever value it last
        // held.
        if (!UserDao.isLoggedIn()) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("tradeType", tradeType);
        params.put("contractCode", contractCode);
        HttpHelper.enqueueWithParams("/user/ewallet/get/have/limit", params, new JsonCallback<AmountInfo>() {
            @Override
            public void onResult(HttpResponse<AmountInfo> response) {
                getHaveLimit().postValue(response);
            }
        });
    }

    /**
     * notifyPolling and copyPolling are private, but holdPolling is public. Other classes can
     * therefore read or clear it directly; clearing it ends the hold chain after the response that
     * is in flight.
     */
    private boolean notifyPolling;
    public boolean holdPolling;
    private boolean copyPolling;
    /**
     * Bound to the main looper, so every poll request starts on the main thread. Hold and copy
     * messages only repeat the request and leave rescheduling to its response, while the notify
     * branch reschedules itself here.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_HOLD_POLL) {
                // Both Bundle values were stored with putInt, so the Integer casts unbox back to
                // the original ints.
                requestSimulatedHoldList((Integer) msg.getData().get("simulation"), (Integer) msg.getData().get("abTestType"));
            }
            if (msg.what == MSG_COPY_POLL) {
                requestCopyOrders((String) msg.getData().get("code"));
            }
            if (msg.what == MSG_NOTIFY_POLL) {
                requestNotifyList();
                // The notify poll repeats every 10 s from this handler, whether or not the last
                // request answered, until stopPolling clears the flag.
                if (notifyPolling) {
                    sendEmptyMessageDelayed(MSG_NOTIFY_POLL, NOTIFY_DELAY_MS);
                }
            }


        }
    };

    /**
     * 标记通知轮询，延时发送通知消息
     */
    public void startNotifyPolling() {
        // Removing any pending message first means that calling start twice still leaves one
        // notify chain. The first request goes out only after 10 s.
        notifyPolling = true;
        handler.removeMessages(MSG_NOTIFY_POLL);
        handler.sendEmptyMessageDelayed(MSG_NOTIFY_POLL, NOTIFY_DELAY_MS);
    }


    /**
     * 功  能：开始轮询【自采列表】
     */
    public void startCopyPolling(String code) {
        // The first copy request is sent after the full 120000 ms interval, not at once. Removing
        // the pending message first keeps repeated starts from creating two chains.
        copyPolling = true;
        handler.removeMessages(MSG_COPY_POLL);
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("code", code);
        msg.setData(data);
        msg.what = MSG_COPY_POLL;
        handler.sendMessageDelayed(msg, COPY_POLL_INTERVAL_MS);
    }

    /**
     * 功  能：开始轮询(模拟用户)【持仓列表】
     */
    public void startHoldPolling(int simulation, int abTestType) {
        // Unlike the other starts, the first hold request follows after only 500 ms; each later
        // one comes 3000 ms after the previous response.
        holdPolling = true;
        handler.removeMessages(MSG_HOLD_POLL);

        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("simulation", simulation);
        data.putInt("abTestType", abTestType);
        msg.setData(data);
        msg.what = MSG_HOLD_POLL;
        handler.sendMessageDelayed(msg, 500);
    }


    /**
     * Stops the notify and hold polls only; the copy poll keeps running until stopCopyPolling is
     * called. A hold request already in flight still posts its response, but with holdPolling
     * false it queues nothing more.
     */
    public void stopPolling() {
        notifyPolling = false;
        holdPolling = false;
        handler.removeMessages(MSG_NOTIFY_POLL);
        handler.removeMessages(MSG_HOLD_POLL);
    }

    /**
     * 功  能：停止轮询【自采列表】
     */
    public void stopCopyPolling() {
        // Clearing the flag also stops a copy request that is in flight from queueing another poll
        // when its response arrives.
        copyPolling = false;
        handler.removeMessages(MSG_COPY_POLL);
    }

    /**
     * 功  能：修改持仓订单 止损价/止盈价 全局(旧接口)
     */
    public void updateStopPrices(String orderId, double stopProfit, double stopLoss, double stopProfitRatio, double stopLossRatio) {
        // All four values are sent through String.valueOf(double), so 5 goes out as "5.0". The
        // ratios are sent to the v3 endpoint alongside the absolute values.
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("orderId", orderId);
        params.put("stopProfit", String.valueOf(stopProfit));
        params.put("stopLoss", String.valueOf(stopLoss));
        params.put("stopProfitRatio", String.valueOf(stopProfitRatio));
        params.put("stopLossRatio", String.valueOf(stopLossRatio));
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/order/update/v3", params,
                new JsonCallback<Object>() {
                    @Override
                    public void onResult(HttpResponse response) {
                        // This LiveData is shared with updateOrderStops, so an observer cannot
                        // tell from the LiveData alone which method produced the response.
                        updateOrderResult.postValue(response);
                    }
                });
    }

    /**
     * 功  能：修改持仓订单止损价/止盈价  全局
     */
    public void updateOrderStops(String orderId, String stopProfit, String stopLoss,
                                 String stopProfitPrice, String stopLossPrice, boolean isSetStopProfit, boolean isSetStoploss) {
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("orderId", orderId);
        // The mode is read from the static `LoginActivity.stopPlType` at call time; value 1 means
        // price mode, anything else amount mode.
        params.put("stopPLType", String.valueOf(LoginActivity.stopPlType));
        if (LoginActivity.stopPlType == 1) {
            // 价格跟价
            if (isSetStopProfit) {
                // Only the profit price is re-parsed and formatted as a double string; the loss
                // price below is sent exactly as passed in.
                params.put("stopProfitPrice", String.valueOf(NumberUtils.parseDoubleSafe(stopProfitPrice)));
            } else {
                // Price mode sends an empty string for an unset stop, whereas amount mode sends
                // "0", so the two modes mark "no stop" differently.
                params.put("stopProfitPrice", "");
            }

            if (isSetStoploss) {
                params.put("stopLossPrice", stopLossPrice);
            } else {
                params.put("stopLossPrice", "");
            }

        } else {
            // 金额跟价
            if (isSetStopProfit) {
                // As in price mode, only the profit value is normalised through parseDoubleSafe;
                // the loss amount is sent exactly as passed in.
                params.put("stopProfit", String.valueOf(NumberUtils.parseDoubleSafe(stopProfit)));
            } else {
                params.put("stopProfit", "0");
            }

            if (isSetStoploss) {
                params.put("stopLoss", stopLoss);
            } else {
                params.put("stopLoss", "0");
            }
        }
        // Unlike updateStopPrices, this goes to the v4 path. Its response is posted into the same
        // updateOrderResult.
        HttpHelper.enqueueWithParams("/order/update/v4", params,
                new JsonCallback<Object>() {
                    @Override
                    public void onResult(HttpResponse response) {
                        updateOrderResult.postValue(response);
                    }
                });
    }


    //添加自采商品
    public void addOptional(final int tradeType, String product) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("tradeType", String.valueOf(tradeType));
        parms.put("product", product);
        HttpHelper.enqueueWithParams("/api/product/optional/add", parms, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                // On success the body is replaced with the product code, so observers learn which
                // product was added; a failed response keeps its own data.
                if (response.isSuccess()) {
                    response.setData(product);
                }
                getOptionalAddResult().postValue(response);
            }
        });
    }

    /**
     * 功  能：一键平仓(所有持仓订单)
     */
    public void requestBatchClose() {

        // A logged-out call returns without posting, so the batch-close result is never published
        // for a guest.
        if (!UserDao.isLoggedIn()) return;

        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/notify/batch/close", new HashMap<>(),
                new JsonCallback<String>() {
                    @Override
                    public void onResult(HttpResponse<String> response) {
                        getBatchCloseResult().postValue(response);
                    }
                });
    }

    //平仓订单
    public void requestCloseOrder(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("orderId", orderId);
        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/order/close", params,
                new JsonCallback<LeverageTradeOrder>() {
                    @Override
                    public void onResult(HttpResponse response) {
                        // Posts to the field directly, so getCloseOrderResult must have been
                        // called before the response arrives.
                        closeOrderResult.postValue(response);
                    }
                });
    }

    //购买
    public void createOrder(String productId, String amount, boolean isUseStopProfit, boolean isUseStopLoss, String stopLoss, String stopProfit, int type, int simulation, String isPushClose, String leverageRatio, String price, String stopLossPrice, String stopProfitPrice) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("type", String.valueOf(type));
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("simulation", simulation + "");
        params.put("isPushClose", isPushClose);
        params.put("price", price);


        // createType chooses the parameter name for the quantity: 1 sends it as volume, 2 as lots
        // and 3 as amount. Any other value sends no quantity key but still reports createType.
        if (LoginActivity.createType == 1) {
            params.put("volume", amount);
        } else if (LoginActivity.createType == 2) {
            params.put("lots", amount);
        } else if (LoginActivity.createType == 3) {
            //金额+数量
            params.put("amount", amount);
        }

        params.put("createType", LoginActivity.createType + "");


        params.put("leverageRatio", leverageRatio);

        // stopPLType is added when either stop is used, with the same value both times. If neither
        // stop is used no stop keys are sent at all, unlike updateOrderStops, which always sends
        // them.
        if (isUseStopProfit) {
            params.put("stopPLType", LoginActivity.stopPlType + "");
            if (LoginActivity.stopPlType == 1) {
                params.put("stopProfitPrice", stopProfitPrice);
            } else {
                // 金额跟价
                params.put("stopProfit", stopProfit);
            }
        }

        if (isUseStopLoss) {
            params.put("stopPLType", LoginActivity.stopPlType + "");
            if (LoginActivity.stopPlType == 1) {
                params.put("stopLossPrice", stopLossPrice);
            } else {
                // 金额跟价
                params.put("stopLoss", stopLoss);
            }
        }


        HttpHelper.enqueueWithParams("/order/create/v4", params, new JsonCallback<OptionOrder2>() {
            @Override
            public void onResult(HttpResponse response) {
                // Posts to the field directly, so getCreateOrderResult must have been called
                // before the response arrives.
                createOrderResult.postValue(response);
            }
        });
    }

    //取消自采商品、期权
    public void deleteOptional(int tradeType, String product) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("tradeType", String.valueOf(tradeType));
        parms.put("product", product);
        HttpHelper.enqueueWithParams("/api/product/optional/delete", parms, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                if (response.isSuccess()) {
                    // As in addOptional, a success carries the product code so the observer knows
                    // which entry was removed.
                    response.setData(product);
                }
                getOptionalDeleteResult().postValue(response);
            }
        });
    }

    /**
     * Fixes createType at 3 and always sends the amount, both stop amounts and both ratios as
     * double strings, ignoring LoginActivity's createType and stopPlType. Its response shares
     * createOrderResult with createOrder.
     */
    public void createOrderWithRatios(String productId,
                                      String amount,
                                      double stopLoss,
                                      double stopProfit,
                                      int type,
                                      int simulation,
                                      String isPushClose,
                                      String leverageRatio,
                                      String price,
                                      double stopProfitRatio,
                                      double stopLossRatio) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("amount", amount);
        params.put("type", String.valueOf(type));
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("stopLoss", String.valueOf(stopLoss));
        params.put("stopProfit", String.valueOf(stopProfit));
        params.put("simulation", simulation + "");
        params.put("isPushClose", isPushClose);
        params.put("price", price);
        params.put("leverageRatio", leverageRatio);
        params.put("stopProfitRatio", String.valueOf(stopProfitRatio));
        params.put("stopLossRatio", String.valueOf(stopLossRatio));
        params.put("createType", "3");

        HttpHelper.enqueueWithParams("/order/create/v4", params, new JsonCallback<OptionOrder2>() {
            @Override
            public void onResult(HttpResponse response) {
                createOrderResult.postValue(response);
            }
        });
    }

    public MutableLiveData<HttpResponse<String>> getOptionalAddResult() {
        if (optionalAddResult == null) {
            optionalAddResult = new MutableLiveData<>();
        }
        return optionalAddResult;
    }

    public MutableLiveData<HttpResponse<AccountModels>> getHoldListAll() {
        if (holdListAll == null) {
            holdListAll = new MutableLiveData();
        }
        return holdListAll;
    }

    public MutableLiveData<HttpResponse<String>> getBatchCloseResult() {
        if (batchCloseResult == null) {
            batchCloseResult = new MutableLiveData<>();
        }
        return batchCloseResult;
    }

    public MutableLiveData<HttpResponse<LeverageTradeOrder>> getCloseOrderResult() {
        if (closeOrderResult == null) {
            closeOrderResult = new MutableLiveData<>();
        }
        return closeOrderResult;
    }

    public MutableLiveData<HttpResponse<OptionOrder2>> getCreateOrderResult() {
        if (createOrderResult == null) {
            createOrderResult = new MutableLiveData<>();
        }
        return createOrderResult;
    }

    public MutableLiveData<HttpResponse<CurrencyRate>> getCurrencyRate() {
        if (currencyRate == null) {
            currencyRate = new MutableLiveData<>();
        }
        return currencyRate;
    }

    public void requestConfirmSwitch() {
        HttpHelper.enqueue("/user/switch/order/confirm/update", new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse response) {
                // Posts to the field directly, so getConfirmSwitchResult must have been called
                // before the response arrives.
                confirmSwitchResult.postValue(response);
            }
        });
    }

    public void requestSimulationUser() {
        HttpHelper.enqueue("/app/wp/exchange/trade/user/simulation/v2", new JsonCallback<TradeConfig>() {
            @Override
            public void onResult(HttpResponse response) {
                // Posts to the field directly, so getSimulationUser must have been called before
                // the response arrives.
                simulationUser.postValue(response);
            }
        });
    }
}
