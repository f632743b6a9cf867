/*
 * Opens the customer-service chat through the chat SDK and keeps the app's unread-message badge in
 * step with it. Opening a chat needs per-user metadata, which is read from shared preferences or
 * fetched from the helpline endpoint and cached there. startChat then sets the language and device
 * info and makes sure the SDK session belongs to the current user before opening the chat. The
 * unread count lives in OptionTradeMainEChatAct.unreadMessageCount, is announced with a CountEvent
 * on EventBus, and is passed to the help web page as a query parameter.
 */
package com.brilaria.fastxtrend.module.im;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.ICore;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.blankj.utilcode.util.ThreadUtils;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.event.CountEvent;
import com.brilaria.fastxtrend.module.im.entity.HelplineObj;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;


import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;
import prefs.SpUtils;
import logging.Logger;

public class EChatOnlineHelper {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static EChatOnlineHelper instance = new EChatOnlineHelper();

    private EChatOnlineHelper() {
    }

    public static final int LOGIN_TYPE_GUEST = 0;
    public static final int LOGIN_TYPE_USER = 1;
    public static final String LOG_TAG = "OnLineHelper";

    /**
     * Preference keys are this prefix followed by a user identifier, giving one cached metadata
     * string per user.
     */
    String metadataKeyPrefix = "echat_metadata";
    String pendingMessage = null;

    /**
     * Clears the loading indicator shown by openChatFromLogin before any SDK call. Language tags
     * are reduced to "vi" only for Vietnamese, so "vi-VN" becomes "vi", while other tags pass
     * through unchanged.
     */
    private void startChat(final BaseActivity context, String metadata) {
        context.dismissLoading();
        final ChatParamConfig chatParamConfig = new ChatParamConfig();
        String currentLan = LanguageUtils.getLanguage(context);
        if ("vi".equals(currentLan.split("-")[0])) {
            currentLan = "vi";
        }
        Logger.d(LOG_TAG, "language===" + currentLan);
        EChatSDK.getInstance().setLan(currentLan);
        chatParamConfig.setMyData(buildDeviceInfo(context));
        final String metaData = metadata;
        // If the SDK already reports a login, the chat opens at once. Otherwise the old connection
        // is closed, the current user logs in with the metadata, and the chat opens in the login
        // callback whatever its result flag, using the same fixed chat id as the first branch.
        EChatSDK.getInstance().isLogin(UserDao.getCurrentUserId(), new ICore.StatusCallback() {
            @Override
            public void onStatus(boolean loggedIn, String userId) {
                Logger.d(LOG_TAG, "判断是否登录了=" + loggedIn + "=s=" + userId);
                if (loggedIn) {
                    //当前已经是登录了
                    EChatSDK.getInstance().openChat(context, 525868L, chatParamConfig, null);
                } else {
                    //如果没有登录就先结束登录在登陆 再开启会话
                    EChatSDK.getInstance().cloeConnection(new ICore.StatusCallback() {
                        @Override
                        public void onStatus(boolean isLogin, String name) {
                            //退出登录后再登录
                            EChatSDK.getInstance().userLogin(UserDao.getCurrentUserId(), metaData, new ICore.StatusCallback() {
                                @Override
                                public void onStatus(boolean isLogin, String name) {
                                    Logger.d(LOG_TAG, "=登录成功了吗=" + isLogin + "=msg=" + name);
                                    EChatSDK.getInstance().openChat(context, 525868L, chatParamConfig, null);
                                }
                            });
                        }
                    });
                }
            }
        });

    }

    /**
     * Any network other than Wi-Fi is reported as "4G". If a put fails, the fields added so far
     * are still returned as JSON.
     */
    private String buildDeviceInfo(BaseActivity context) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("brand", android.os.Build.BRAND);//手机品牌
            jsonObject.put("model", android.os.Build.MODEL);//手机型号
            jsonObject.put("systemVersion", android.os.Build.VERSION.RELEASE);//安卓系统版本
            jsonObject.put("appVersion", AppConfig.getInstance(context).getVersionName());//app版本
            jsonObject.put("network", NetworkUtils.isWifiConnected(context) ? "wifi" : "4G");//设备网络状态
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 打开客服窗口
     */
    public void openChatFromLogin(final BaseActivity context) {
        // The loading indicator shown here is cleared in startChat, which each branch reaches
        // either directly or after the request in requestChatConfig.
        context.showLoading(null);
        if (new UserDao(context).hasCurrentUser()) {//当前用户是登录用户
            String userId = new UserDao(context).getCurrentUser().getUserId();
            String metadata = SpUtils.getString(context, metadataKeyPrefix + userId);
            // With cached metadata, the badge is cleared and announced before the chat opens.
            // Without it, the metadata is fetched first and the chat opens from the response.
            if (StringUtils.isNotEmpty(metadata)) {
                //当前有metaData
                OptionTradeMainEChatAct.unreadMessageCount = 0;
                EventBus.getDefault().post(new CountEvent());
                startChat(context, metadata);
            } else {//从接口获取metaData
                requestChatConfig(context, true);
            }

        } else {//当前用户是游客登录的
            // Guests open the chat with empty metadata.
            startChat(context, "");
        }

    }

    public static EChatOnlineHelper getInstance() {
        return instance;
    }

    /**
     * Metadata stays empty when the request fails or returns no data, and only a non-empty value
     * is cached, under the prefix plus the current user's uuid, or under the bare prefix when no
     * user is logged in. With isOpenChat false, a cached fetch triggers an unread-count refresh.
     * With it true, the chat opens even with empty metadata, which also clears the loading
     * indicator.
     */
    public void requestChatConfig(final BaseActivity context, final boolean isOpenChat) {
        HttpHelper.enqueue("/news/api/helpline/echat/click", new JsonCallback<HelplineObj>() {
            @Override
            public void onResult(HttpResponse<HelplineObj> response) {
                String metaData = "";
                if (response.isSuccess()) {
                    HelplineObj helplineObj = response.getData();
                    if (null != helplineObj) {
                        metaData = helplineObj.getMetadata();
                    }
                }
                if (StringUtils.isNotEmpty(metaData)) {
                    UserDao userDao = new UserDao(context);
                    String userId = "";
                    if (userDao.hasCurrentUser()) {
                        userId = userDao.getCurrentUser().getUuid();
                    }
                    SpUtils.putString(context, metadataKeyPrefix + userId, metaData);
                    if (!isOpenChat) {
                        refreshUnreadCount();
                    }
                }
                if (isOpenChat) {
                    startChat(context, metaData);
                }

            }
        });
    }

    public void refreshUnreadCount() {
        // Reads the SDK's total unread count on a background thread. A null result is stored as 0,
        // and a CountEvent is posted in both cases so that badges redraw.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                Logger.log(LOG_TAG,"Echat 未读消息数量："+unreadCount);
                if (unreadCount != null) {
                    OptionTradeMainEChatAct.unreadMessageCount = unreadCount;
                    EventBus.getDefault().post(new CountEvent());
                } else {
                    OptionTradeMainEChatAct.unreadMessageCount = 0;
                    EventBus.getDefault().post(new CountEvent());
                }
            }

            @Override
            public Integer doInBackground() throws Throwable {
                return EChatSDK.getInstance().getAllUnreadCount();
            }
        });

    }

    /**
     * 帮助中心
     *
     * @param context
     */
    public void openHelpline(Context context) {
        // The current badge count goes into the URL, so a count of 3 gives customerServiceUrl
        // followed by "?UnreadCount=3". A null context opens nothing.
        if (null != context) {
            WebActivity.start(context, context.getString(R.string.s2_4), ApiUrlConfig.customerServiceUrl + "?UnreadCount=" + OptionTradeMainEChatAct.unreadMessageCount);
        }
    }

    /**
     * 直接打开获取webView 链接地址
     *
     * @param context
     */
    public void openWebHelp(final BaseActivity context) {
        openWebHelpWithCallback(context, null);
    }

    public void openWebHelpWithCallback(final BaseActivity context, Handler.Callback callback) {
        // Builds the same page title and URL as openHelpline.
        WebActivity.start(context, context.getString(R.string.s2_4), ApiUrlConfig.customerServiceUrl + "?UnreadCount=" + OptionTradeMainEChatAct.unreadMessageCount);
    }
}
