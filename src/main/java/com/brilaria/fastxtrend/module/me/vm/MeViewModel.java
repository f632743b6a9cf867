/*
 * Backs the signed-in user's "me" screens by sending HTTP requests through HttpHelper and exposing
 * each reply as a LiveData that the screens observe. Each fetch or update method builds a string
 * parameter map, enqueues the request, and its JsonCallback posts the whole HttpResponse to a
 * matching LiveData, so observers receive failed replies as well as successful ones. Most methods
 * return early, posting nothing, when UserDao reports no current user. Account info can also be
 * polled: startPolling schedules a message on a main-looper Handler, handleMessage calls
 * refreshAccountInfo, and each reply schedules the next message while the shared polling flag
 * stays true. The requesting flag keeps at most one account request in flight, and stopPolling or
 * stopAllPolling end the cycle.
 */
package com.brilaria.fastxtrend.module.me.vm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.me.entity.BrandInfo;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.entity.CheckCodeInfo;
import com.brilaria.fastxtrend.module.me.entity.DocumentGroup;
import com.brilaria.fastxtrend.module.me.entity.ExpiringBalance;
import com.brilaria.fastxtrend.module.me.entity.LanguageWrapper;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.MarginRatioConfig;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.entity.TradeCreateConfig;
import com.brilaria.fastxtrend.module.me.entity.TradeTypeSetting;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.entity.UserTradeSettings;
import com.brilaria.fastxtrend.module.me.entity.WelfareStatus;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeViewModel extends ViewModel {
    private static final String TAG = "d";
    /**
     * Gap between one account-info reply and the next polled request: 5 * 1000 = 5000 ms. The
     * first tick from startPolling uses a shorter 500 ms delay instead.
     */
    private static final int DELAY_MS = 5 * 1000;

    /**
     * True from the moment an account-info request is sent until its callback runs.
     * fetchAccountInfo drops any call made while it is set, so polling ticks and direct calls
     * never overlap.
     */
    private boolean requesting = false;
    /**
     * Read by the account-info callback to decide whether to schedule another tick. startPolling
     * sets it, and both stop methods clear it. Clearing it also stops a request that is already in
     * flight from scheduling a follow-up.
     */
    public boolean polling = false;
    /**
     * Message code used to schedule, match and remove polling ticks on refreshHandler. Every
     * scheduled account refresh uses this value, so removeMessages with it cancels all pending
     * ticks.
     */
    private int refreshWhat = 16;

    /**
     * Because the Handler is bound to the main looper, each polling tick and its
     * refreshAccountInfo call run on the main thread, whatever thread scheduled the message.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == refreshWhat) {
                // Reads the simulation flag stored in the message bundle and falls back to 0 when
                // the key is absent. For example, startPolling(1) stores 1, so this tick requests
                // account info with simulation 1.
                int simulation = msg.getData().getInt("simulation", 0);
                refreshAccountInfo(simulation);
            }
        }
    };


    /**
     * Some of these LiveData fields are created eagerly and some are left null. Each has a getter
     * that creates it on first use, so screens and callbacks should go through the getter rather
     * than the field.
     */
    private MutableLiveData<HttpResponse<UserAccountInfo>> accountInfoLiveData;
    private MutableLiveData<HttpResponse<LanguageWrapper>> languageLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<String>> nickNameLiveData;
    private MutableLiveData<HttpResponse<UserTradeSettings>> bindMobileLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<MarginAccountInfo>> balanceLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<Object>> emailUpdateLiveData;
    private MutableLiveData<HttpResponse<Object>> emailInsertLiveData;
    private MutableLiveData<HttpResponse<String>> emailCodeLiveData;
    private MutableLiveData<HttpResponse<CheckCodeInfo>> whetherCheckCodeLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<TradeCreateConfig>> tradeConfigLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<TradeTypeSetting>> tradeSettingLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<List<BrandInfo>>> socialMediaLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<DocumentGroup>> profileOtherLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpResponse<UserProfile>> basicInfoLiveData;
    private MutableLiveData<HttpResponse<RechargeConfig2>> rechargeAmountLiveData;
    private MutableLiveData<HttpResponse<MarginRatioConfig>> pushSwitchListLiveData;
    private MutableLiveData<HttpResponse<List<RechargeOrder>>> rechargeRecordLiveData;
    private MutableLiveData<HttpResponse<List<CashOutRecord>>> cashOutListLiveData;
    private MutableLiveData<HttpResponse<WelfareStatus>> pushSwitchingLiveData;
    private MutableLiveData<HttpResponse<String>> marginRatioLiveData;
    private MutableLiveData<HttpResponse<List<ExpiringBalance>>> unusedRecordLiveData = new MutableLiveData<>();

    /**
     * Lazy getter. A null field is replaced by a new MutableLiveData, and the same instance is
     * returned from then on, so observers and the request callback share one object. The other
     * getters below follow this pattern.
     */
    public MutableLiveData<HttpResponse<CheckCodeInfo>> getWhetherCheckCodeLiveData() {
        if (whetherCheckCodeLiveData == null) {
            whetherCheckCodeLiveData = new MutableLiveData<>();
        }
        return whetherCheckCodeLiveData;
    }

    public MutableLiveData<HttpResponse<List<CashOutRecord>>> getCashOutListLiveData() {
        if (cashOutListLiveData == null) {
            cashOutListLiveData = new MutableLiveData<>();
        }
        return cashOutListLiveData;
    }

    /**
     * Requests the balance for the given simulation flag. abTestType is 0 here and source is
     * always "2". Like the other fetches guarded by hasCurrentUser, it returns without posting
     * anything when no user is signed in.
     */
    public void fetchBalance(int simulation) {
        fetchBalance(simulation, 0);
    }

    /**
     * The credit variant: the e-wallet switch with credit enabled passes abTestType 2.
     */
    public void fetchBalance(int simulation, int abTestType) {
        // Sign-in guard. With no current user the method returns before building any parameters,
        // so the balance LiveData keeps its previous value.
        UserDao userDao = new UserDao(MyApplication.getContext());
        boolean currentUser = userDao.hasCurrentUser();
        if (!currentUser) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The currency comes from the shared AppConfig at the moment of the call, so a currency
        // change only affects requests sent afterwards.
        params.put("currency", AppConfig.getInstance().getCurrency());
        params.put("simulation", String.valueOf(simulation));
        params.put("abTestType", String.valueOf(abTestType));
        params.put("source", "2");
        HttpHelper.enqueueWithParams("/user/info/account/balance", params, new JsonCallback<MarginAccountInfo>() {
            @Override
            public void onResult(HttpResponse<MarginAccountInfo> response) {
                // The reply is posted whether or not it succeeded, so observers must check the
                // response themselves. postValue delivers on the main thread, and if several posts
                // arrive before it runs, observers see only the last one.
                getBalanceLiveData().postValue(response);
            }
        });
    }

    public void fetchRechargeAmounts() {
        Map<String, String> params = new HashMap<>();
        // Sends the recharge screen's version constant so the server returns amount options for
        // that version. No sign-in check is made here.
        params.put("versionNo", String.valueOf(CashInNewAct.VERSION_NO));
        HttpHelper.enqueueWithParams("/app/recharge/amount/list/v3", params, new JsonCallback<RechargeConfig2>() {
            @Override
            public void onResult(HttpResponse<RechargeConfig2> response) {
                getRechargeAmountLiveData().postValue(response);
            }
        });
    }

    /**
     * 推送消息点击打开时调用
     */
    public void reportPushOpen(int pushType) {
        // This call has no callback or LiveData. sendAndForget only reports the event, and nothing
        // observes the result. The push type is sent as its decimal string, for example 3 becomes
        // "3".
        Map params = new HashMap();
        params.put("pushType", "" + pushType);
        HttpHelper.sendAndForget("/app/firebase/push/open/notify", params);
    }

    public void fetchProfileOther(String source) {
        UserDao userDao = new UserDao(MyApplication.getContext());
        boolean currentUser = userDao.hasCurrentUser();
        if (!currentUser) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The caller's source string is sent unchanged, and the reply goes to the profile-other
        // LiveData.
        params.put("source", source);
        HttpHelper.enqueueWithParams("/user/profile/other/select", params, new JsonCallback<DocumentGroup>() {
            @Override
            public void onResult(HttpResponse<DocumentGroup> response) {
                getProfileOtherLiveData().postValue(response);
            }
        });
    }

    public MutableLiveData<HttpResponse<DocumentGroup>> getProfileOtherLiveData() {
        if (profileOtherLiveData == null) {
            profileOtherLiveData = new MutableLiveData<>();
        }
        return profileOtherLiveData;
    }

    public void fetchRechargeRecords(
            int page, String status) {
        // Builds the page query. For example, page 2 with an empty status gives {page: "2",
        // pageSize: "20"}, while status "1" adds status: "1". Leaving out status lets the server
        // return records of every status.
        Map params = new HashMap();
        params.put("page", "" + page);
        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }
        // The page size is fixed at 20, so a caller can treat a page with fewer than 20 items as
        // the last one.
        params.put("pageSize", "20");
        HttpHelper.enqueueWithParams("/app/recharge/record/v3", params, new JsonCallback<List<RechargeOrder>>() {
            @Override
            public void onResult(HttpResponse<List<RechargeOrder>> response) {
                getRechargeRecordLiveData().postValue(response);
            }
        });
    }

    public MutableLiveData<HttpResponse<List<RechargeOrder>>> getRechargeRecordLiveData() {
        if (rechargeRecordLiveData == null) {
            rechargeRecordLiveData = new MutableLiveData<>();
        }
        return rechargeRecordLiveData;
    }

    public MutableLiveData<HttpResponse<RechargeConfig2>> getRechargeAmountLiveData() {
        if (rechargeAmountLiveData == null) {
            rechargeAmountLiveData = new MutableLiveData<>();
        }
        return rechargeAmountLiveData;
    }

    public void fetchSocialMedia() {
        UserDao userDao = new UserDao(MyApplication.getContext());
        boolean currentUser = userDao.hasCurrentUser();
        if (!currentUser) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // This endpoint needs no parameters, but an empty map is still passed to
        // enqueueWithParams.
        HttpHelper.enqueueWithParams("/api/banner/social/media/list", params, new JsonCallback<List<BrandInfo>>() {
            @Override
            public void onResult(HttpResponse<List<BrandInfo>> response) {
                getSocialMediaLiveData().postValue(response);
            }
        });
    }

    public MutableLiveData<HttpResponse<List<BrandInfo>>> getSocialMediaLiveData() {
        if (socialMediaLiveData == null) {
            socialMediaLiveData = new MutableLiveData<>();
        }
        return socialMediaLiveData;
    }

    public void fetchTradeConfig() {
        UserDao userDao = new UserDao(MyApplication.getContext());
        boolean currentUser = userDao.hasCurrentUser();
        if (!currentUser) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/user/ext/wp/trade/config", params, new JsonCallback<TradeCreateConfig>() {
            @Override
            public void onResult(HttpResponse<TradeCreateConfig> response) {
                getTradeConfigLiveData().postValue(response);
            }
        });
    }

    public void fetchUnusedRecords(int useType) {
        UserDao userDao = new UserDao(MyApplication.getContext());
        boolean currentUser = userDao.hasCurrentUser();
        if (!currentUser) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // useType is sent as its decimal string. It selects which unused e-wallet records are
        // returned to the unused-record LiveData.
        params.put("useType", "" + useType);
        HttpHelper.enqueueWithParams("/user/ewallet/get/ewallet/unuse/record"
                , params, new JsonCallback<List<ExpiringBalance>>() {
                    @Override
                    public void onResult(HttpResponse<List<ExpiringBalance>> response) {
                        getUnusedRecordLiveData().postValue(response);
                    }
                });
    }

    public MutableLiveData<HttpResponse<List<ExpiringBalance>>> getUnusedRecordLiveData() {
        if (unusedRecordLiveData == null) {
            unusedRecordLiveData = new MutableLiveData<>();
        }
        return unusedRecordLiveData;
    }


    public MutableLiveData<HttpResponse<TradeCreateConfig>> getTradeConfigLiveData() {
        if (tradeConfigLiveData == null) {
            tradeConfigLiveData = new MutableLiveData<>();
        }
        return tradeConfigLiveData;
    }

    public MutableLiveData<HttpResponse<TradeTypeSetting>> getTradeSettingLiveData() {
        if (tradeSettingLiveData == null) {
            tradeSettingLiveData = new MutableLiveData<>();
        }
        return tradeSettingLiveData;
    }

    public void fetchAccountInfo(
            int simulation
            , int abTestType) {
        try {
            // A call made while a request is in flight returns at once. That caller receives the
            // in-flight request's reply through the same account-info LiveData.
            if (requesting) {
                return;
            }
            // Sign-in guard. It comes after the requesting check and before the flag is set, so a
            // signed-out call leaves requesting false and schedules no tick.
            boolean hasCU = UserDao.getInstance().hasCurrentUser();
            if (!hasCU) {
                return;
            }
            requesting = true;
            // Removes any queued polling tick before sending, so a scheduled refresh cannot fire
            // while this request runs. After that, the callback is the only place the next tick is
            // scheduled.
            refreshHandler.removeMessages(refreshWhat);

            Map<String, String> params = new HashMap<>();
            params.put("currency", AppConfig.getInstance().getCurrency());
            params.put("simulation", String.valueOf(simulation));
            params.put("abTestType", String.valueOf(abTestType));
            params.put("source", "2");

            // The simulation and abTestType parameters are the same as in fetchBalance, but the
            // reply is a UserAccountInfo from the account endpoint.
            HttpHelper.enqueueWithParams("/user/info/account/v2", params, new JsonCallback<UserAccountInfo>() {
                @Override
                public void onResult(HttpResponse<UserAccountInfo> response) {
                    // The flag is cleared before the reply is posted, so an observer that reacts
                    // by calling fetchAccountInfo again is not dropped by the guard.
                    requesting = false;
                    getAccountInfoLiveData().postValue(response);
                    // Each reply schedules exactly one new tick 5000 ms later, keeping the same
                    // simulation value. The cycle therefore runs reply, wait 5 s, request, reply,
                    // until polling is cleared.
                    if (polling) {
                        Message message = new Message();
                        message.what = refreshWhat;
                        Bundle bundle = new Bundle();
                        // The value is stored under the key that handleMessage reads back with
                        // getInt, so the next tick repeats the same simulation mode.
                        bundle.putSerializable("simulation", simulation);
                        message.setData(bundle);
                        //发送内容到主线程队列中去
                        refreshHandler.sendMessageDelayed(message, DELAY_MS);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while building or enqueueing the request is printed and
            // swallowed, so the caller sees no error and nothing is posted.
            e.printStackTrace();
        }
    }

    public void fetchCashOutList(
            int page, String status) {
        Map params = new HashMap();
        params.put("page", "" + page);
        // Same paging rules as the recharge records: status is added only when non-empty, and the
        // page size is fixed at 20.
        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }
        params.put("pageSize", "20");
        HttpHelper.enqueueWithParams("/app/cashOut/india/list/v3", params, new JsonCallback<List<CashOutRecord>>() {
            @Override
            public void onResult(HttpResponse<List<CashOutRecord>> response) {
                getCashOutListLiveData().postValue(response);
            }
        });
    }

    public void sendEmailCode(String sourceOfEntry, String email) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // email is always sent, while sourceOfEntry is sent only when non-empty, so a null or ""
        // entry source is left out entirely.
        if (StringUtils.isNotEmpty(sourceOfEntry)) {
            params.put("sourceOfEntry", sourceOfEntry);
        }

        HttpHelper.enqueueWithParams("/user/info/insert/email/sendcode", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                getEmailCodeLiveData().postValue(response);
            }
        });
    }

    public MutableLiveData<HttpResponse<String>> getEmailCodeLiveData() {
        if (emailCodeLiveData == null) {
            emailCodeLiveData = new MutableLiveData<>();
        }
        return emailCodeLiveData;
    }

    public void fetchBasicInfo() {
        // With no current user nothing is requested and the basic-info LiveData keeps its last
        // value.
        if (!UserDao.getInstance().hasCurrentUser()) {
            return;
        }

        HttpHelper.enqueueWithParams("/user/info/select/basicinfo",
                                     new HashMap<>(),
                                     new JsonCallback<UserProfile>() {
                                         @Override
                                         public void onResult(HttpResponse<UserProfile> response) {
                                             getBasicInfoLiveData().postValue(response);
                                         }
                                     });
    }

    public MutableLiveData<HttpResponse<UserProfile>> getBasicInfoLiveData() {
        if (basicInfoLiveData == null) {
            basicInfoLiveData = new MutableLiveData<>();
        }

        return basicInfoLiveData;
    }

    /**
     * 获取推送开关列表
     */
    public void fetchPushSwitches() {
        if (!UserDao.getInstance().hasCurrentUser()) {
            return;
        }
        // Sends an empty parameter map. The reply is posted unchanged to the push-switch-list
        // LiveData.
        HttpHelper.enqueueWithParams("/user/push/switch/list",
                                     new HashMap<>(),
                                     new JsonCallback<MarginRatioConfig>() {
                                         @Override
                                         public void onResult(HttpResponse<MarginRatioConfig> response) {
                                             getPushSwitchListLiveData().postValue(response);
                                         }
                                     });
    }

    public void updateMarginRatio(String ratio) {
        if (!UserDao.getInstance().hasCurrentUser()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The ratio string is sent exactly as the caller supplied it, with no parsing or range
        // check in this method.
        params.put("ratio", ratio);

        HttpHelper.enqueueWithParams("/user/marginratio/logOff",
                                     params,
                                     new JsonCallback<String>() {
                                         @Override
                                         public void onResult(HttpResponse<String> response) {
                                             // On success, the reply's data is replaced with the
                                             // ratio that was sent, so observers can read the
                                             // applied value from the response. A failed reply is
                                             // posted as the server returned it.
                                             if (response.isSuccess()) {
                                                 response.setData(ratio);
                                             }
                                             getMarginRatioLiveData().postValue(response);
                                         }
                                     });
    }

    public MutableLiveData<HttpResponse<String>> getMarginRatioLiveData() {
        if (marginRatioLiveData == null) {
            marginRatioLiveData = new MutableLiveData<>();
        }
        return marginRatioLiveData;
    }

    public MutableLiveData<HttpResponse<MarginRatioConfig>> getPushSwitchListLiveData() {
        if (pushSwitchListLiveData == null) {
            pushSwitchListLiveData = new MutableLiveData<>();
        }
        return pushSwitchListLiveData;
    }

    /**
     * 推送开关
     *
     * @param status true 时传 "0", 否则传 "1"
     */
    public void updatePushSwitch(boolean status, String code) {
        if (!UserDao.getInstance().hasCurrentUser()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("status", status ? "0" : "1");
        params.put("code", code);

        HttpHelper.enqueueWithParams("/user/push/switch/switching",
                                     params,
                                     new JsonCallback<WelfareStatus>() {
                                         @Override
                                         public void onResult(HttpResponse<WelfareStatus> response) {
                                             // On success, the posted data is a WelfareStatus
                                             // built from the request's own code and status string
                                             // rather than from the server body. For example,
                                             // status true with code "A" yields status "0" and
                                             // code "A".
                                             if (response.isSuccess()) {
                                                 WelfareStatus welfareStatus = new WelfareStatus();
                                                 welfareStatus.setCode(code);
                                                 welfareStatus.setStatus(status ? "0" : "1");
                                                 response.setData(welfareStatus);
                                                 response.setData(welfareStatus);

                                             }
                                             getPushSwitchingLiveData().postValue(response);
                                         }
                                     });
    }

    public MutableLiveData<HttpResponse<WelfareStatus>> getPushSwitchingLiveData() {
        if (pushSwitchingLiveData == null) {
            pushSwitchingLiveData = new MutableLiveData<>();
        }
        return pushSwitchingLiveData;
    }

    /**
     * TYPE_1 对应 createType
     * TYPE_2 对应 stopPLType
     * TYPE_3 对应 plShowType
     */
    public void updateTradeSetting(int type, String value) {
        boolean currentUser = new UserDao(MyApplication.getContext()).hasCurrentUser();
        if (!currentUser) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Only the field selected by type is sent. For example, TYPE_2 with "1" sends {stopPLType:
        // "1"}. For any other type the map stays empty and the request is still sent.
        if (type == TradeTypeSetting.TYPE_1) {
            params.put("createType", value);
        } else if (type == TradeTypeSetting.TYPE_2) {
            params.put("stopPLType", value);
        } else if (type == TradeTypeSetting.TYPE_3) {
            params.put("plShowType", value);
        }

        HttpHelper.enqueueWithParams("/user/ext/wp/trade/setting",
                                     params,
                                     new JsonCallback<TradeTypeSetting>() {
                                         @Override
                                         public void onResult(HttpResponse<TradeTypeSetting> response) {
                                             if (response.isSuccess()) {
                                                 // On success, the posted setting records the type
                                                 // and puts the same value in all three fields, so
                                                 // observers should use getType to know which field
                                                 // was actually changed.
                                                 TradeTypeSetting tradeTypeSetting =
                                                         new TradeTypeSetting();
                                                 tradeTypeSetting.setType(type);
                                                 tradeTypeSetting.setPlShowType(value);
                                                 tradeTypeSetting.setCreateType(value);
                                                 tradeTypeSetting.setStopPLType(value);

                                                 response.setData(tradeTypeSetting);
                                             }
                                             getTradeSettingLiveData().postValue(response);
                                         }
                                     });
    }

    public void startPolling(int simulation) {
        // The flag must be set before the first tick, because the account-info callback only
        // reschedules while it is true.
        polling = true;
        // Clears any pending tick first, so repeated startPolling calls leave exactly one tick
        // queued rather than several parallel chains.
        refreshHandler.removeMessages(refreshWhat);

        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("simulation", simulation);
        message.setData(bundle);
        message.what = refreshWhat;
        //发送内容到主线程队列中去
        refreshHandler.sendMessageDelayed(message, 500);

    }

    public void stopPolling() {
        // Clearing the flag also stops a request that is already in flight from scheduling another
        // tick once its reply arrives. removeMessages drops any tick still queued.
        polling = false;
        refreshHandler.removeMessages(refreshWhat);
    }

    /**
     * 修改邮件
     */
    public void updateEmail(String email, String sourceOfEntry) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // sourceOfEntry is left out when empty, the same as in sendEmailCode and insertEmail.
        if (StringUtils.isNotEmpty(sourceOfEntry)) {
            params.put("sourceOfEntry", sourceOfEntry);
        }

        HttpHelper.enqueueWithParams("/user/profile/update/email",
                                     params,
                                     new JsonCallback<Object>() {
                                         @Override
                                         public void onResult(HttpResponse<Object> response) {
                                             getEmailUpdateLiveData().postValue(response);
                                         }
                                     });
    }

    public MutableLiveData<HttpResponse<Object>> getEmailUpdateLiveData() {
        if (emailUpdateLiveData == null) {
            emailUpdateLiveData = new MutableLiveData<>();
        }
        return emailUpdateLiveData;
    }

    /**
     * 修改语言
     */
    public void updateLanguage(String setLanguage) {
        Map<String, String> params = new HashMap<>();
        // The chosen language is sent under setLanguage, and the server's reply is posted
        // unchanged to the language LiveData.
        params.put("setLanguage", setLanguage);

        HttpHelper.enqueueWithParams("/user/info/update/language",
                                     params,
                                     new JsonCallback<LanguageWrapper>() {
                                         @Override
                                         public void onResult(HttpResponse<LanguageWrapper> response) {
                                             getLanguageLiveData().postValue(response);
                                         }
                                     });
    }

    public MutableLiveData<HttpResponse<LanguageWrapper>> getLanguageLiveData() {
        if (languageLiveData == null) {
            languageLiveData = new MutableLiveData<>();
        }
        return languageLiveData;
    }

    /**
     * 修改昵称
     */
    public void updateNickName(String nickName) {
        // The LinkedHashMap keeps uuid ahead of nickName in iteration order, unlike the HashMap
        // used elsewhere.
        HashMap<String, String> params = new LinkedHashMap<>();
        // The user id is read from UserDao's current user at call time. This method makes no
        // hasCurrentUser check before reading it.
        params.put("uuid", UserDao.getInstance().getCurrentUser().getUserId());
        params.put("nickName", nickName);

        HttpHelper.enqueueWithParams("/user/info/update/nickName",
                                     params,
                                     new JsonCallback<String>() {
                                         @Override
                                         public void onResult(HttpResponse<String> response) {
                                             getNickNameLiveData().postValue(response);
                                         }
                                     });
    }

    public MutableLiveData<HttpResponse<String>> getNickNameLiveData() {
        if (nickNameLiveData == null) {
            nickNameLiveData = new MutableLiveData<>();
        }
        return nickNameLiveData;
    }

    public void checkWhetherCode() {
        UserDao userDao = new UserDao(MyApplication.getContext());
        boolean currentUser = userDao.hasCurrentUser();
        if (!currentUser) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // No parameters are sent. The server identifies the user, and the reply goes to the
        // check-code LiveData.
        HttpHelper.enqueueWithParams("/user/info/whether/check/code", params, new JsonCallback<CheckCodeInfo>() {
            @Override
            public void onResult(HttpResponse<CheckCodeInfo> response) {
                getWhetherCheckCodeLiveData().postValue(response);
            }
        });
    }

    /**
     * 绑定邮件
     */
    public void insertEmail(String email, String code, String sourceOfEntry) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // The email and code are always sent together, and the reply is posted to the email-insert
        // LiveData, separate from the email-update reply.
        params.put("code", code);
        if (StringUtils.isNotEmpty(sourceOfEntry)) {
            params.put("sourceOfEntry", sourceOfEntry);
        }

        HttpHelper.enqueueWithParams("/user/info/insert/email",
                                     params,
                                     new JsonCallback<Object>() {
                                         @Override
                                         public void onResult(HttpResponse<Object> response) {
                                             getEmailInsertLiveData().postValue(response);
                                         }
                                     });
    }

    public MutableLiveData<HttpResponse<Object>> getEmailInsertLiveData() {
        if (emailInsertLiveData == null) {
            emailInsertLiveData = new MutableLiveData<>();
        }
        return emailInsertLiveData;
    }

    /**
     * 绑定手机号码
     */
    public void bindMobile(String code, String telCode, String mobileNum) {
        Map<String, String> params = new HashMap<>();
        // The code is sent only when non-empty, while telCode and mobileNum are always included.
        if (!StringUtils.isEmpty(code)) {
            params.put("code", code);
        }
        params.put("telCode", telCode);
        params.put("mobileNum", mobileNum);

        HttpHelper.enqueueWithParams("/user/info/binding/mobile/v2"
                , params, new JsonCallback<UserTradeSettings>() {
                    @Override
                    public void onResult(HttpResponse<UserTradeSettings> response) {
                        getBindMobileLiveData().postValue(response);
                    }
                });
    }

    public MutableLiveData<HttpResponse<UserTradeSettings>> getBindMobileLiveData() {
        if (bindMobileLiveData == null) {
            bindMobileLiveData = new MutableLiveData<>();
        }
        return bindMobileLiveData;
    }

    public void stopAllPolling() {
        // Clearing the flag first stops an in-flight account request from rescheduling. The
        // following calls then empty the handler's queue.
        polling = false;
        refreshHandler.removeMessages(refreshWhat);
        // Passing null removes every message and callback queued on this handler, not only the
        // polling ticks, so nothing scheduled here survives.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    public MutableLiveData<HttpResponse<MarginAccountInfo>> getBalanceLiveData() {
        if (balanceLiveData == null) {
            balanceLiveData = new MutableLiveData<>();
        }
        return balanceLiveData;
    }

    public MutableLiveData<HttpResponse<UserAccountInfo>> getAccountInfoLiveData() {
        if (accountInfoLiveData == null) {
            accountInfoLiveData = new MutableLiveData<>();
        }
        return accountInfoLiveData;
    }

    public void refreshAccountInfo(int simulation) {
        // Polling ticks always use abTestType 0, so a refresh started from a tick does not repeat
        // a different abTestType passed to an earlier direct fetchAccountInfo call.
        fetchAccountInfo(simulation, 0);
    }
}
