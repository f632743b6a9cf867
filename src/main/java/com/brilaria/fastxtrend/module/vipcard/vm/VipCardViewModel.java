/*
 * Backs the VIP card and e-wallet reward screens by turning each server call into a value on a
 * LiveData that a screen observes. Each request method checks the login state first. It then
 * enqueues a request through HttpHelper and posts the whole HttpResponse, failures included, to
 * the matching holder through its lazy getter. postValue is used because it may be called from any
 * thread. Views call the getter to observe and the request method to trigger a load, in either
 * order, because both reach the same lazily created instance. receiveEwallet is the one method
 * that hands its result to a Handler.Callback instead of a LiveData.
 */
package com.brilaria.fastxtrend.module.vipcard.vm;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletGuideInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardConfig;
import com.brilaria.fastxtrend.module.vipcard.entity.CardDialogInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOverview;
import com.brilaria.fastxtrend.module.vipcard.entity.CardPackage;
import com.brilaria.fastxtrend.module.vipcard.entity.CardProfitSummary;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.SingleLiveEvent;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.List;

public class VipCardViewModel extends ViewModel {
    /**
     * Each holder stays null until its getter first runs. Request callbacks post through the
     * getters, never through these fields, so a response that arrives before any observer exists
     * still has an instance to land on.
     */
    private MutableLiveData<HttpResponse<CardCenterInfo>> unusedTabs;
    private MutableLiveData<HttpResponse<CardOverview>> tabType;
    private MutableLiveData<HttpResponse<List<CardPackage>>> cards;
    private MutableLiveData<HttpResponse<ClaimReceive>> ewalletReceiveByType;
    private MutableLiveData<HttpResponse<List<CardOrder>>> calendar;
    private MutableLiveData<HttpResponse<CardProfitSummary>> recordDetail;
    private MutableLiveData<HttpResponse<List<CardOrder>>> records;
    private MutableLiveData<HttpResponse<List<CardConfig>>> buyTabs;
    private MutableLiveData<HttpResponse<EwalletGuideInfo>> ewalletGuide;
    /**
     * Both guide-content requests post to this one event. An observer can only tell the flagged
     * variant apart by the tradeReward value set on the data.
     */
    private SingleLiveEvent<HttpResponse<CardDialogInfo>> guideContent;
    private MutableLiveData<HttpResponse<String>> buyResult;
    private MutableLiveData<HttpResponse<ClaimReceive>> ewalletReceiveAll;

    /**
     * Later calls return the instance created by the first call, so a screen that observes before
     * requesting sees the result of a later request.
     */
    public SingleLiveEvent<HttpResponse<CardDialogInfo>> getGuideContent() {
        if (guideContent == null) {
            guideContent = new SingleLiveEvent<>();
        }
        return guideContent;
    }
    public MutableLiveData<HttpResponse<String>> getBuyResult() {
        if (buyResult == null) {
            buyResult = new MutableLiveData<>();
        }
        return buyResult;

    }
    public MutableLiveData<HttpResponse<ClaimReceive>> getEwalletReceiveAll() {
        if (ewalletReceiveAll == null) {
            ewalletReceiveAll = new MutableLiveData<>();
        }
        return ewalletReceiveAll;
    }


    public MutableLiveData<HttpResponse<EwalletGuideInfo>> getEwalletGuide() {
        if (ewalletGuide == null) {
            ewalletGuide = new MutableLiveData<>();
        }
        return ewalletGuide;
    }

    public MutableLiveData<HttpResponse<List<CardPackage>>> getCards() {
        if (cards == null) {
            cards = new MutableLiveData<>();
        }
        return cards;
    }

    public MutableLiveData<HttpResponse<CardOverview>> getTabType() {
        if (tabType == null) {
            tabType = new MutableLiveData<>();
        }
        return tabType;
    }

    public MutableLiveData<HttpResponse<CardCenterInfo>> getUnusedTabs() {
        if (unusedTabs == null) {
            unusedTabs = new MutableLiveData<>();
        }
        return unusedTabs;
    }

    public MutableLiveData<HttpResponse<List<CardOrder>>> getCalendar() {
        if (calendar == null) {
            calendar = new MutableLiveData<>();
        }
        return calendar;
    }
    public MutableLiveData<HttpResponse<ClaimReceive>> getEwalletReceiveByType() {
        if (ewalletReceiveByType== null) {
            ewalletReceiveByType= new MutableLiveData<>();
        }
        return ewalletReceiveByType;
    }

    public MutableLiveData<HttpResponse<CardProfitSummary>> getRecordDetail() {
        if (recordDetail == null) {
            recordDetail = new MutableLiveData<>();
        }
        return recordDetail;
    }

    public MutableLiveData<HttpResponse<List<CardOrder>>> getRecords() {
        if (records == null) {
            records = new MutableLiveData<>();
        }
        return records;
    }



    public MutableLiveData<HttpResponse<List<CardConfig>>> getBuyTabs() {
        if (buyTabs == null) {
            buyTabs = new MutableLiveData<>();
        }
        return buyTabs;
    }


    /**
     * When no user is logged in, the method returns without a request and without posting, so
     * observers keep whatever value they last received. Every request method below starts with the
     * same gate.
     */
    public void requestEwalletGuide() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueue("/user/card/ewallet/guide", new JsonCallback<EwalletGuideInfo>() {
            @Override
            public void onResult(HttpResponse<EwalletGuideInfo> rsp) {
                getEwalletGuide().postValue(rsp);
            }
        });
    }

    /**
     * The int is sent as its decimal text under "sourceType", for example 3 becomes "3".
     */
    public void requestGuideContent(int trendDetail) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sourceType", trendDetail + "");
        HttpHelper.enqueueWithParams("/user/card/guide/content/v2", hashMap, new JsonCallback<CardDialogInfo>() {
            @Override
            public void onResult(HttpResponse<CardDialogInfo> rsp) {
                getGuideContent().postValue(rsp);
            }
        });
    }

    /**
     * Sends the same request as requestGuideContent but stamps flagged onto the returned data
     * before posting.
     */
    public void requestGuideContentFlagged(int trendDetail,  boolean flagged) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sourceType", trendDetail + "");
        HttpHelper.enqueueWithParams("/user/card/guide/content/v2", hashMap, new JsonCallback<CardDialogInfo>() {
            @Override
            public void onResult(HttpResponse<CardDialogInfo> rsp) {
                CardDialogInfo data = rsp.getData();
                // A response without data, such as a failed call, is posted unchanged with nothing
                // stamped on it.
                if (data!=null) {
                    data.setTradeReward(flagged);
                }
                getGuideContent().postValue(rsp);
            }
        });
    }

    /**
     * 购买vip卡
     */
    public void buyCard(HashMap<String, String> hashMap) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueueWithParams("/user/card/buy/v2", hashMap, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> rsp) {
                getBuyResult().postValue(rsp);
            }
        });
    }

    public void requestTabType() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        // An empty map sends the call through the parameterised path with no parameters.
        HttpHelper.enqueueWithParams("/user/card/tab/type/v2", new HashMap<>(), new JsonCallback<CardOverview>() {
            @Override
            public void onResult(HttpResponse<CardOverview> rsp) {
                getTabType().postValue(rsp);
            }
        });
    }

    public void requestUnusedTabs() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueueWithParams("/user/card/unUse/tab", new HashMap<>(), new JsonCallback<CardCenterInfo>() {
            @Override
            public void onResult(HttpResponse<CardCenterInfo> rsp) {
                getUnusedTabs().postValue(rsp);
            }
        });

    }

    public void requestCalendar() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueue("/user/card/card/calendar/list", new JsonCallback<List<CardOrder>>() {
            @Override
            public void onResult(HttpResponse<List<CardOrder>> rsp) {
                getCalendar().postValue(rsp);
            }
        });

    }

    public void requestCardsByType(int cardType) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cardType", String.valueOf(cardType));
        // Results for every card type land on the same holder, so the most recent response
        // replaces the previous one whatever its type.
        HttpHelper.enqueueWithParams("/user/card/buy/tab/v2", hashMap, new JsonCallback<List<CardPackage>>() {
            @Override
            public void onResult(HttpResponse<List<CardPackage>> rsp) {
                getCards().postValue(rsp);
            }
        });
    }

    public void requestRecordDetail(int id, int status) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The card id is sent under the key "cardId", next to the status, both as decimal text.
        hashMap.put("cardId", id + "");
        hashMap.put("status", status + "");
        HttpHelper.enqueueWithParams("/user/card/buy/record/detail", hashMap, new JsonCallback<CardProfitSummary>() {
            @Override
            public void onResult(HttpResponse<CardProfitSummary> rsp) {
                getRecordDetail().postValue(rsp);
            }
        });
    }

    public void requestRecords(int page) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        // The page number comes from the caller, while the page size is fixed at "10" for every
        // call.
        hashMap.put("pageSize", "10");
        HttpHelper.enqueueWithParams("/user/card/buy/record/list", hashMap, new JsonCallback<List<CardOrder>>() {
            @Override
            public void onResult(HttpResponse<List<CardOrder>> rsp) {
                getRecords().postValue(rsp);
            }
        });
    }

    public void requestBuyTabs() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueue("/user/card/buy/tab", new JsonCallback<List<CardConfig>>() {
            @Override
            public void onResult(HttpResponse<List<CardConfig>> rsp) {
                getBuyTabs().postValue(rsp);
            }
        });
    }

    /**
     * 领用全部奖励
     */
    public void receiveAll() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The type is fixed at "1" here. receiveAllByType uses the same endpoint, but its results
        // go to a separate holder, so observers of one never see the other's response.
        hashMap.put("type","1");
        HttpHelper.enqueueWithParams("/user/ewallet/receive/all", hashMap, new JsonCallback<ClaimReceive>() {
            @Override
            public void onResult(HttpResponse<ClaimReceive> rsp) {
                getEwalletReceiveAll().postValue(rsp);
            }
        });
    }

    /**
     * 按类型领用全部奖励
     */
    public void receiveAllByType(String type) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // String.valueOf on a null type sends the text "null" rather than throwing.
        hashMap.put("type",String.valueOf(type));
        HttpHelper.enqueueWithParams("/user/ewallet/receive/all", hashMap, new JsonCallback<ClaimReceive>() {
            @Override
            public void onResult(HttpResponse<ClaimReceive> rsp) {
                getEwalletReceiveByType().postValue(rsp);
            }
        });
    }
    /**
     * 领用指定奖励
     */
   public void receiveEwallet(String id,String type, Handler.Callback callback) {
       if (!UserDao.isLoggedIn()) {
           return;
       }
       HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id",StringUtils.nullToEmpty(id));
        hashMap.put("type", String.valueOf(type));
       HttpHelper.enqueueWithParams("/user/ewallet/receive", hashMap, new JsonCallback<ClaimReceive>() {
           @Override
           public void onResult(HttpResponse<ClaimReceive> rsp) {
               if (callback != null) {
                   // handleMessage is called directly rather than through a Handler. It therefore
                   // runs on whatever thread delivers onResult, with the response in message.obj.
                   Message message = Message.obtain();
                   message.obj = rsp;
                   callback.handleMessage(message);
               }
           }
       });
    }

}
