package com.brilaria.fastxtrend.config;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeResumeEvent;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Loads the app config of the user (/news/api/startup/common) after a login, a language change or
 * an account refresh: it goes to {@link ConfigManager} and the user's allTestType is stored with
 * the user, as the recharge screens do after a deposit.
 */
public class AppConfigHelper {

    /**
     * A password re-login (NormalPwdLoginAct) over the open trade screen: the config, and the
     * accounts the ended session was refused (the trade screen reloads them as on user_bal).
     */
    public static void onLoginSuccess(Context context) {
        requestConfig(context);
        EventBus.getDefault().post(new OptionTradeResumeEvent());
    }

    public static void requestConfig(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(context.getApplicationContext()));
        HttpHelper.enqueueWithParams(ApiUrlConfig.startupCommonPath, params, new JsonCallback<AppConfigInfo>() {
            @Override
            public void onResult(HttpResponse<AppConfigInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    ConfigManager.getInstance().setAppConfigInfo(response.getData());
                    UserInfo user = UserDao.getInstance().getCurrentUser();
                    if (user != null) {
                        user.setAllTestType(response.getData().getAllTestType());
                        UserDao.getInstance().saveUser(user);
                    }
                }
            }
        });
    }
}
