package com.brilaria.fastxtrend.module.vipcard.vm;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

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
    private i0_2<HttpResponse<CardCenterInfo>> unusedTabs;
    private i0_2<HttpResponse<CardOverview>> tabType;
    private i0_2<HttpResponse<List<CardPackage>>> cards;
    private i0_2<HttpResponse<ClaimReceive>> ewalletReceiveByType;
    private i0_2<HttpResponse<List<CardOrder>>> calendar;
    private i0_2<HttpResponse<CardProfitSummary>> recordDetail;
    private i0_2<HttpResponse<List<CardOrder>>> records;
    private i0_2<HttpResponse<List<CardConfig>>> buyTabs;
    private i0_2<HttpResponse<EwalletGuideInfo>> ewalletGuide;
    private SingleLiveEvent<HttpResponse<CardDialogInfo>> guideContent;
    private i0_2<HttpResponse<String>> buyResult;
    private i0_2<HttpResponse<ClaimReceive>> ewalletReceiveAll;

    public SingleLiveEvent<HttpResponse<CardDialogInfo>> getGuideContent() {
        if (guideContent == null) {
            guideContent = new SingleLiveEvent<>();
        }
        return guideContent;
    }
    public i0_2<HttpResponse<String>> getBuyResult() {
        if (buyResult == null) {
            buyResult = new i0_2<>();
        }
        return buyResult;

    }
    public i0_2<HttpResponse<ClaimReceive>> getEwalletReceiveAll() {
        if (ewalletReceiveAll == null) {
            ewalletReceiveAll = new i0_2<>();
        }
        return ewalletReceiveAll;
    }


    public i0_2<HttpResponse<EwalletGuideInfo>> getEwalletGuide() {
        if (ewalletGuide == null) {
            ewalletGuide = new i0_2<>();
        }
        return ewalletGuide;
    }

    public i0_2<HttpResponse<List<CardPackage>>> getCards() {
        if (cards == null) {
            cards = new i0_2<>();
        }
        return cards;
    }

    public i0_2<HttpResponse<CardOverview>> getTabType() {
        if (tabType == null) {
            tabType = new i0_2<>();
        }
        return tabType;
    }

    public i0_2<HttpResponse<CardCenterInfo>> getUnusedTabs() {
        if (unusedTabs == null) {
            unusedTabs = new i0_2<>();
        }
        return unusedTabs;
    }

    public i0_2<HttpResponse<List<CardOrder>>> getCalendar() {
        if (calendar == null) {
            calendar = new i0_2<>();
        }
        return calendar;
    }
    public i0_2<HttpResponse<ClaimReceive>> getEwalletReceiveByType() {
        if (ewalletReceiveByType== null) {
            ewalletReceiveByType= new i0_2<>();
        }
        return ewalletReceiveByType;
    }

    public i0_2<HttpResponse<CardProfitSummary>> getRecordDetail() {
        if (recordDetail == null) {
            recordDetail = new i0_2<>();
        }
        return recordDetail;
    }

    public i0_2<HttpResponse<List<CardOrder>>> getRecords() {
        if (records == null) {
            records = new i0_2<>();
        }
        return records;
    }



    public i0_2<HttpResponse<List<CardConfig>>> getBuyTabs() {
        if (buyTabs == null) {
            buyTabs = new i0_2<>();
        }
        return buyTabs;
    }


    public void requestEwalletGuide() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueue("/user/card/ewallet/guide", new JsonCallback<EwalletGuideInfo>() {
            @Override
            public void onResult(HttpResponse<EwalletGuideInfo> rsp) {
                getEwalletGuide().o(rsp);
            }
        });
    }

    public void requestGuideContent(int trendDetail) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sourceType", trendDetail + "");
        HttpHelper.enqueueWithParams("/user/card/guide/content/v2", hashMap, new JsonCallback<CardDialogInfo>() {
            @Override
            public void onResult(HttpResponse<CardDialogInfo> rsp) {
                getGuideContent().o(rsp);
            }
        });
    }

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
                if (data!=null) {
                    data.setTradeReward(flagged);
                }
                getGuideContent().o(rsp);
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
                getBuyResult().o(rsp);
            }
        });
    }

    public void requestTabType() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HttpHelper.enqueueWithParams("/user/card/tab/type/v2", new HashMap<>(), new JsonCallback<CardOverview>() {
            @Override
            public void onResult(HttpResponse<CardOverview> rsp) {
                getTabType().o(rsp);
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
                getUnusedTabs().o(rsp);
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
                getCalendar().o(rsp);
            }
        });

    }

    public void requestCardsByType(int cardType) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cardType", String.valueOf(cardType));
        HttpHelper.enqueueWithParams("/user/card/buy/tab/v2", hashMap, new JsonCallback<List<CardPackage>>() {
            @Override
            public void onResult(HttpResponse<List<CardPackage>> rsp) {
                getCards().o(rsp);
            }
        });
    }

    public void requestRecordDetail(int id, int status) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cardId", id + "");
        hashMap.put("status", status + "");
        HttpHelper.enqueueWithParams("/user/card/buy/record/detail", hashMap, new JsonCallback<CardProfitSummary>() {
            @Override
            public void onResult(HttpResponse<CardProfitSummary> rsp) {
                getRecordDetail().o(rsp);
            }
        });
    }

    public void requestRecords(int page) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("pageSize", "10");
        HttpHelper.enqueueWithParams("/user/card/buy/record/list", hashMap, new JsonCallback<List<CardOrder>>() {
            @Override
            public void onResult(HttpResponse<List<CardOrder>> rsp) {
                getRecords().o(rsp);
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
                getBuyTabs().o(rsp);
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
        hashMap.put("type","1");
        HttpHelper.enqueueWithParams("/user/ewallet/receive/all", hashMap, new JsonCallback<ClaimReceive>() {
            @Override
            public void onResult(HttpResponse<ClaimReceive> rsp) {
                getEwalletReceiveAll().o(rsp);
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
        hashMap.put("type",String.valueOf(type));
        HttpHelper.enqueueWithParams("/user/ewallet/receive/all", hashMap, new JsonCallback<ClaimReceive>() {
            @Override
            public void onResult(HttpResponse<ClaimReceive> rsp) {
                getEwalletReceiveByType().o(rsp);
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
                   Message message = Message.obtain();
                   message.obj = rsp;
                   callback.handleMessage(message);
               }
           }
       });
    }

}
