/*
 * Starts a top-up with payment method 3 by posting to the H5 recharge endpoint. On the main thread
 * it then either opens the returned payment page in RechargeWebAct or sends the user to a screen
 * chosen by the error code. Codes 10107, 10108 and 10052 each lead to one screen; any other
 * failure does nothing in this callback.
 */
package com.brilaria.fastxtrend.module.funds.util;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class RechargePayHelper {
    public static void payRecharge(final BaseActivity baseActivity, String rechargeSource) {
        // All values are strings. methodId 3 matches the "3" passed to CashInInfoWriteAct on code
        // 10052, and the currency is read from AppConfig when the call is made.
        HashMap<String, String> map = new HashMap<>();
        map.put("methodId", String.valueOf(3));
        map.put("currency", AppConfig.getInstance().getCurrency());
        map.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        map.put("rechargeSource", rechargeSource);
        map.put("dollarContinue", "1");
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", map, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> httpResponse) {
                // Needs both success and non-null data; a success with null data falls into the
                // else branch and is handled only if its error code matches one below.
                if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                    CashoutResponse response = httpResponse.getData();
                    RechargeWebAct.openRechargeFromActivity(baseActivity, response.getUrl(), response.getCallback(), response.getTipModel(), new ArrayList<>());
                } else {
                    if ("10107".equals(httpResponse.getErrorCode())) {
                        BindMobileAct.launch(baseActivity);
                        return;
                    }
                    if ("10108".equals(httpResponse.getErrorCode())) {
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo != null) {
                            // Needs the stored phone number and dialling code; with no current
                            // user the branch returns without opening any screen.
                            CreatePwdAct.startFromBind(baseActivity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            return;
                        }
                        return;
                    }
                    if ("10052".equals(httpResponse.getErrorCode())) {
                        CashInInfoWriteAct.startWithGeneralMessages(baseActivity, "0", "", "3", AppConfig.getInstance().getCurrency(), null, rechargeSource, "", "", "", true,null);
                        return;
                    }
                }
            }

            @Override
            protected boolean runOnMainThread() {
                // Returning true runs onResult on the main thread, so the activity launches above
                // happen on the UI thread.
                return true;
            }
        });
    }
}
