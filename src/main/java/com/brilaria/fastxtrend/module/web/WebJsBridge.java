/*
 * Maps action keys sent by web page JavaScript to native Android behaviour, and reports back to
 * the page by running a JavaScript call. handleAction parses the JSON parameter string into
 * JsCallParams and stores its callback id in static state. It then compares the key against a
 * fixed set of action constants, handling the first match and returning. sendJsCallback later
 * reads the stored id as the event name, so it answers the most recent request handleAction
 * parsed. Most branches check the concrete host activity type to decide which fragment container
 * or source field to change.
 */
package com.brilaria.fastxtrend.module.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.me.event.AuthEvent;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;

import jsbridge.JsCallParams;


import org.json.JSONException;
import org.json.JSONObject;
import logging.Logger;

public class WebJsBridge {

    static String logTag = "d";
    /**
     * 注册
     */
    static String ACTION_LOGIN_IN = "loginIn";

    static String ACTION_SAVE_IMG = "saveimg";

    static String ACTION_RAZORPAY = "razorpay";

    /**
     * Name of the page-level JavaScript function that sendJsCallback calls, passing the result
     * object as its only argument.
     */
    static String JS_CALLBACK_FUNCTION = "$emit";

    /**
     * Written by handleAction and read by sendJsCallback as the event name. Because the field is
     * static, it holds only the latest request's id, shared across all WebViews.
     */
    static String callbackId = "";

    /**
     * Builds {"event": callbackId, "result": "ok", "data": {...}} and evaluates it in the page.
     * For example, with callbackId "cb1" and params {a=1}, the loaded URL is
     * javascript:$emit({"event":"cb1","result":"ok","data":{"a":"1"}}). Keys inside data follow
     * HashMap iteration order.
     */
    public static void sendJsCallback(WebView mIVWebView, HashMap<String, String> params) {
        // With no WebView there is no page to notify, so the callback is dropped.
        if (mIVWebView == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", callbackId);
            jsonObject.put("result", "ok");
            JSONObject data = new JSONObject();
            // With null params the "data" key is left out entirely; it is not sent as an empty
            // object.
            if (params != null) {
                Iterator<String> iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    data.put(key, params.get(key));
                }
                jsonObject.put("data", data);
            }
            Logger.d("invokJSCallback", jsonObject.toString());

            // Loading a javascript: URL evaluates the expression in the current page instead of
            // navigating away.
            mIVWebView.loadUrl("javascript:" + JS_CALLBACK_FUNCTION + "(" + jsonObject.toString() + ")");
        } catch (JSONException e) {
            // If building the JSON fails, the error is only printed and the page receives no
            // callback.
            e.printStackTrace();
        }
    }

    static String ACTION_FINISH = "finish";

    static String ACTION_EASEBUZZ = "easebuzz";
    /**
     * 打开系统浏览器
     */
    static String ACTION_OPEN_BROWSER = "openSystemBrowser";

    /**
     * 是否显示标题栏 true显示 false隐藏
     */
    public static String ACTION_IS_SHOW_TITLE = "isShowTitle";
    /**
     * 授权登录脚本调用
     */
    public static String ACTION_OAUTH_LOGIN = "oauthLogin";

    /**
     * 关闭资金安全弹窗
     */
    public static String ACTION_FINANCIAL_SECURITY_CLOSE = "financialSecurity_close";
    /**
     * 直接打开充值弹窗
     */
    public static String ACTION_FINANCIAL_SECURITY_OPEN_RECHARGE = "financialSecurity_openRecharge";


    /**
     * @param webView      发起调用的webView
     * @param appActionKey js传递过来的要调用本地代码的方法入参
     * @param params       js请求参数json字符串
     */
    public static void handleAction(BaseActivity mActivity, WebView webView, String appActionKey, String params) {

        Gson gson = new Gson();
        JsCallParams callParams = gson.fromJson(params, JsCallParams.class);
        // When parsing yields null, callbackId keeps the value from an earlier request.
        if (callParams != null) {
            // Stored before dispatch, so any later sendJsCallback addresses this request.
            callbackId = callParams.getCallbackId();

        }

        // Every action block ends with return, so only the first matching key runs. An unknown key
        // passes every check and does nothing.
        if (ACTION_LOGIN_IN.equals(appActionKey)) {
            // 跳转到注册
            OpenActivityUtil.openPath(mActivity, "bkfxgo://register");
            return;
        }

        if (ACTION_SAVE_IMG.equals(appActionKey)) {
            return;
        }

        if (ACTION_RAZORPAY.equals(appActionKey)) {
            return;
        }

        if (ACTION_FINISH.equals(appActionKey)) {
            // Inside WebActivity this key steps back through its goBack; any other host activity
            // is closed.
            if (mActivity instanceof WebActivity) {
                ((WebActivity) mActivity).goBack();
            } else {
                mActivity.finish();
            }
            return;
        }

        if (ACTION_EASEBUZZ.equals(appActionKey)) {
            return;
        }

        // Opens callParams' url in whatever app handles ACTION_VIEW, then finishes the current
        // activity.
        if (ACTION_OPEN_BROWSER.equals(appActionKey)) {

            // 打开系统浏览器
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // 设置Uri
            intent.setData(Uri.parse(callParams.getUrl()));
            // 打开浏览器
            mActivity.startActivity(intent);
            mActivity.finish();
            return;
        }

        if (ACTION_IS_SHOW_TITLE.equals(appActionKey)) {
            // Only these two web activities are expected to contain R.id.backLayout; other hosts
            // ignore the key.
            if (mActivity instanceof WebActivity || mActivity instanceof EventsWebActivity) {
                // The view change is posted to the view's queue so it runs after layout, when
                // getLayoutParams is populated.
                View view = mActivity.findViewById(R.id.backLayout);

                // 通过View的消息队列延后执行，此时可以取到布局参数
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // callParams is captured from the enclosing method; isShowTitle false
                        // hides the bar.
                        if (!callParams.isShowTitle()) {
                            //隐藏
                            view.setVisibility(View.INVISIBLE);
                            // The cast requires backLayout's parent to be a LinearLayout.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                            // INVISIBLE keeps the view in the layout, and its height shrinks to
                            // the status bar height, so the remaining space covers only the status
                            // bar area.
                            layoutParams.height = view.getResources().getDimensionPixelOffset(R.dimen.status_bar_height);
                            view.setLayoutParams(layoutParams);
                        } else {
                            //显示
                            view.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                            // WRAP_CONTENT restores the bar's natural measured height.
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            view.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
            return;
        }

        if (ACTION_OAUTH_LOGIN.equals(appActionKey)) {
            Logger.d(logTag, "拿到授权信息=" + gson.toJson(callParams));
            // Passes the token and result to EventBus subscribers of AuthEvent, then closes this
            // activity.
            EventBus.getDefault().post(new AuthEvent(callParams.getToken(), callParams.getResult()));
            mActivity.finish();
            return;
        }
        // 移除资金安全弹窗
        if (ACTION_FINANCIAL_SECURITY_CLOSE.equals(appActionKey)) {

            // Each cash-in layout holds the security popup fragment in a different container, so
            // the container id is chosen by activity type. Hosts not listed are left unchanged.
            if (mActivity instanceof CashInNewActV2 || mActivity instanceof CashInGiftPackAct) {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                // A null lookup means no fragment is in that container, so nothing is removed.
                if (fragment != null) {
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where commit would throw.
                    mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            } else if (mActivity instanceof CashInNewActV3) {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.framelayout_right);
                if (fragment != null) {
                    mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            } else if (mActivity instanceof CashInVerticalAct || mActivity instanceof CashInGiftPackVerticalAct) {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                if (fragment != null) {
                    mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            } else if (mActivity instanceof OptionTradeMainAct) {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                if (fragment != null) {
                    mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }


            return;
        }

        // 资金安全弹窗直接打开充值
        if (ACTION_FINANCIAL_SECURITY_OPEN_RECHARGE.equals(appActionKey)) {

            // The first step mirrors the close action: the popup fragment is removed from the
            // container that matches the activity type.
            if (mActivity instanceof CashInNewActV2 || mActivity instanceof CashInGiftPackAct || mActivity instanceof CashInNewActV3) {
                if (mActivity instanceof CashInNewActV3) {
                    Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.framelayout_right);
                    if (fragment != null) {
                        mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                } else {
                    Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                    if (fragment != null) {
                        mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
            } else if (mActivity instanceof CashInVerticalAct || mActivity instanceof CashInGiftPackVerticalAct) {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                if (fragment != null) {
                    mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            } else if (mActivity instanceof OptionTradeMainAct) {
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                if (fragment != null) {
                    mActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                // 根据待入金充值页联动控制跳转页面
                OptionTradeMainEChatAct mainAct = (OptionTradeMainAct) mActivity;
                RechargeEntryProtocols result = mainAct.startupProtocolModel;
                // The option trade screen decides from its own startupProtocolModel. If protocol
                // 24 contains "rechargeTab", it tags rechargeSource and posts OptionTradeEvent2
                // with code 21 rather than opening a screen. Otherwise CashInNewAct starts with
                // the fund-safety source.
                if(result!=null && result.getRechargeEntryProtocol24().contains("rechargeTab")){
                    mainAct.rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;

                    OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event2);
                } else {
                    CashInNewAct.start(mActivity, CashInNewAct.SOURCE_FUND_SAFE_H5);
                }
                // The option trade path ends here and skips the cash-in logic below.
                return;
            } else {
                // Any host not listed above ignores this action.
                return;
            }
            // From here on the host is one of the cash-in activities. If it was opened from one of
            // the four registration sources, only its source is tagged and the method returns
            // without reloading amounts.
            if (mActivity instanceof CashInNewActV2) {
                if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(((CashInNewActV2) mActivity).sourceOfEntry)
                        || CashInNewAct.SOURCE_REGISTER_AY.equals(((CashInNewActV2) mActivity).sourceOfEntry)
                        || AboutYouAct.sourceRegistGuide.equals(((CashInNewActV2) mActivity).sourceOfEntry)
                        || CashInNewAct.SOURCE_REGISTER.equals(((CashInNewActV2) mActivity).sourceOfEntry)) {
                    ((CashInNewActV2) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    return;
                }
            }
            // Each activity keeps its entry origin in a differently named field (source,
            // entrySource, originalSource). The tag goes to rechargeSource or source to match.
            if (mActivity instanceof CashInGiftPackAct) {
                if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(((CashInGiftPackAct) mActivity).source)
                        || CashInNewAct.SOURCE_REGISTER_AY.equals(((CashInGiftPackAct) mActivity).source)
                        || AboutYouAct.sourceRegistGuide.equals(((CashInGiftPackAct) mActivity).source)
                        || CashInNewAct.SOURCE_REGISTER.equals(((CashInGiftPackAct) mActivity).source)) {
                    ((CashInGiftPackAct) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    return;
                }
            } else if (mActivity instanceof CashInVerticalAct) {
                if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(((CashInVerticalAct) mActivity).entrySource)
                        || CashInNewAct.SOURCE_REGISTER_AY.equals(((CashInVerticalAct) mActivity).entrySource)
                        || AboutYouAct.sourceRegistGuide.equals(((CashInVerticalAct) mActivity).entrySource)
                        || CashInNewAct.SOURCE_REGISTER.equals(((CashInVerticalAct) mActivity).entrySource)) {
                    ((CashInVerticalAct) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    return;
                }
            } else if (mActivity instanceof CashInGiftPackVerticalAct) {
                // This activity reads and overwrites the same source field, so the registration
                // origin is replaced by the fund-safety value.
                if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(((CashInGiftPackVerticalAct) mActivity).source)
                        || CashInNewAct.SOURCE_REGISTER_AY.equals(((CashInGiftPackVerticalAct) mActivity).source)
                        || AboutYouAct.sourceRegistGuide.equals(((CashInGiftPackVerticalAct) mActivity).source)
                        || CashInNewAct.SOURCE_REGISTER.equals(((CashInGiftPackVerticalAct) mActivity).source)) {
                    ((CashInGiftPackVerticalAct) mActivity).source = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    return;
                }
            } else if (mActivity instanceof CashInNewActV3) {
                // CashInNewActV3 compares originalSource but writes to source, so its origin value
                // is kept.
                if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(((CashInNewActV3) mActivity).originalSource)
                        || CashInNewAct.SOURCE_REGISTER_AY.equals(((CashInNewActV3) mActivity).originalSource)
                        || AboutYouAct.sourceRegistGuide.equals(((CashInNewActV3) mActivity).originalSource)
                        || CashInNewAct.SOURCE_REGISTER.equals(((CashInNewActV3) mActivity).originalSource)) {
                    ((CashInNewActV3) mActivity).source = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    return;
                }
            }
            // For non-registration entries, the global startup protocol decides whether the
            // recharge happens on the main option trade screen or in the current activity. The
            // fallback branches match the no-config branch below.
            AppConfigInfo appConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
            if (appConfigInfo != null) {
                RechargeEntryProtocols leverageStopProfitLossModel = appConfigInfo.getStartupProtocolModel();
                // A null main screen sends control to the per-activity branches.
                OptionTradeMainEChatAct mainAct = BaseActivity.getOptionTradeMainAct();
                // Example: protocol 24 text containing "rechargeTab" with the main screen
                // available tags that screen and posts event 21. The current cash-in screen only
                // lost its popup fragment earlier.
                if (mainAct != null && leverageStopProfitLossModel != null && leverageStopProfitLossModel.getRechargeEntryProtocol24().contains("rechargeTab")) {
                    mainAct.rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;

                    // Uses the same event code 21 as the option trade branch above.
                    OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event2);
                } else if (mActivity instanceof CashInNewActV2) {
                    ((CashInNewActV2) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInNewActV2) mActivity).fundsViewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInGiftPackAct) {
                    ((CashInGiftPackAct) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInGiftPackAct) mActivity).fundsViewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInVerticalAct) {
                    ((CashInVerticalAct) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInVerticalAct) mActivity).fundsViewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInGiftPackVerticalAct) {
                    ((CashInGiftPackVerticalAct) mActivity).source = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInGiftPackVerticalAct) mActivity).viewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInNewActV3) {
                    ((CashInNewActV3) mActivity).source = CashInNewAct.SOURCE_FUND_SAFE_H5;
                }
            } else {
                // Without app config the per-activity path runs directly. Each cash-in screen is
                // tagged and reloads its recharge amounts for the fund-safety source, while
                // CashInNewActV3 is only tagged.
                if (mActivity instanceof CashInNewActV2) {
                    ((CashInNewActV2) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInNewActV2) mActivity).fundsViewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInGiftPackAct) {
                    ((CashInGiftPackAct) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInGiftPackAct) mActivity).fundsViewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInVerticalAct) {
                    ((CashInVerticalAct) mActivity).rechargeSource = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInVerticalAct) mActivity).fundsViewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInGiftPackVerticalAct) {
                    ((CashInGiftPackVerticalAct) mActivity).source = CashInNewAct.SOURCE_FUND_SAFE_H5;
                    ((CashInGiftPackVerticalAct) mActivity).viewModel.loadRechargeAmounts(CashInNewAct.SOURCE_FUND_SAFE_H5);
                } else if (mActivity instanceof CashInNewActV3) {
                    ((CashInNewActV3) mActivity).source = CashInNewAct.SOURCE_FUND_SAFE_H5;
                }
            }


        }

    }
}
