package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.accountlevel.activity.AccountLevelAct;
import com.brilaria.fastxtrend.module.bluntshut.activity.BluntShuntActivity;
import com.brilaria.fastxtrend.module.checkin.activity.CheckInActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.im.CustomerServiceAct;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.LossBackDialog;
import com.brilaria.fastxtrend.module.lotterydraw.fragment.LotteryDrawFragment;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailVerticalAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.openim.OpenImChatMessageAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LoginEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVSofFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.tradereward.activity.TradeRewardActivity;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.web.EventsWebActivity;
import com.brilaria.fastxtrend.module.web.HorizontalWebActivity;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import app.funds.CardVerifyInfo;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import logging.Logger;

/**
 * 打开activity的辅助方法
 */
public class OpenActivityUtil {
    /**
     * Path-to-activity-class-name table, filled once in the static block. buildIntent returns null
     * for any path missing from it, so an action that should open a screen through buildIntent
     * needs an entry here. Paths such as tradeRank, lossCompensateWindow, customerServicePre,
     * signPopupV4 and directGoCashin have no entry and are handled, if at all, only by the
     * branches of openUrl, openHorizontalUrl or openRechargeUrl.
     */
    public static Map<String, String> ACTIVITY_BY_ACTION;

    // action配置
    public static final String TAG                             = "OpenActivityUtil";
    /**
     * Prefixes accepted by parseActionParams, buildIntent and getActionPath, each of which removes
     * them before reading the path. openUrl, openHorizontalUrl, openRechargeUrl and openPushUrl
     * test only SCHEME_BKFXGO and SCHEME_TRADE211 when choosing between in-app dispatch and a web
     * page.
     */
    public static final String SCHEME_BKFXGO                   = "bkfxgo://";
    public static final String SCHEME_BKFXGO_ALT               = "bkfxgo://";
    public static final String SCHEME_BKFXGO_LEGACY            = "bkfxgo://";
    public static final String SCHEME_TRADE211                 = "trade211://";
    /**
     * Extra key under which buildActionIntent stores the rebuilt action url.
     */
    public static final String EXTRA_ACTION                    = "action";

    /**
     * Same text as the boolean extra key read by isGoHome; this path has no entry in
     * ACTIVITY_BY_ACTION.
     */
    public static final String ACTION_GO_HOME                  = "gohome";
    public static final String ACTION_MAIN                     = "main";
    public static final String ACTION_CUSTOMER_SERVICE         = "customerService";
    public static final String ACTION_CUSTOMER_SERVICE_PRE     = "customerServicePre";
    public static final String ACTION_TRADE                    = "trade";
    public static final String ACTION_WP_TRADE                 = "wpTrade";
    public static final String ACTION_BONUS_WP_TRADE           = "bonusWpTrade";
    public static final String ACTION_DIRECT_TRADE             = "directTrade";
    public static final String ACTION_BONUS_TRADE              = "bonusTrade";
    public static final String ACTION_CASHOUT                  = "cashout";
    public static final String ACTION_CASHIN                   = "cashin";
    public static final String ACTION_LEAD_TAB                 = "leadTab";
    public static final String ACTION_RECHARGE_TAB             = "rechargeTab";
    public static final String ACTION_RECHARGE_RECORD          = "rechargeRecord";
    public static final String ACTION_CASH_OUT_RECORD          = "cashOutRecord";
    public static final String ACTION_HISTORY_RECORD           = "historyRecord";
    /**
     * openUrl answers this path with a recharge-method dialog on the top activity; only callers
     * that go straight through buildIntent get CashInNewAct from the table.
     */
    public static final String ACTION_DIALOG_CASHIN            = "dialogCashin";
    /**
     * openUrl shows the gift-pack purchase fragment inside the current screen for this path, and
     * only when that screen is not portrait.
     */
    public static final String ACTION_CASHIN_UI3            = "cashinUI3";
    public static final String ACTION_LUCKY_DRAW              = "luckyDraw";


    /**
     * Of the five profile paths that isProfileAction accepts, only profileMain and aboutYou have
     * table entries.
     */
    public static final String ACTION_PROFILE_MAIN             = "profileMain";
    public static final String ACTION_ABOUT_YOU                = "aboutYou";
    public static final String ACTION_PROFILE_ECONOMIC         = "profileEconomic";
    public static final String ACTION_PROFILE_DOCUMENT         = "profileDocument";
    public static final String ACTION_PROFILE_TRADE_EXP        = "profileTradeExp";
    public static final String ACTION_POI                      = "poi";
    public static final String ACTION_POR                      = "por";
    public static final String ACTION_SOF                      = "sof";
    public static final String ACTION_SOURCE_OF_FINANCE        = "sourceOfFinance";
    /**
     * Review-screen paths. buildIntent also switches poi and por to these once the matching
     * submitted flag on OptionTradeMainEChatAct is set.
     */
    public static final String ACTION_POI_WAIT                 = "poiWait";
    public static final String ACTION_POR_WAIT                 = "porWait";
    /**
     * Recognised only by openRechargeUrl, which shows a RechargeMethodDialog for it instead of
     * starting an activity.
     */
    public static final String ACTION_DIRECT_GO_CASHIN         = "directGoCashin";


    public static final String ACTION_BIND_MAIL                = "bindMail";

    public static final String ACTION_PUSH_SETTING             = "pushSetting";
    public static final String ACTION_AI_NEWS                  = "aiNews";

    public static final String ACTION_TRADE_UPGRADE             = "tradeUpgrade";
    public static final String ACTION_SIGN_POPUP_V3             = "signPopupV3";
    public static final String ACTION_SIGN_POPUP_V4             = "signPopupV4";
    public static final String ACTION_USER_CARD                 = "userCard";
    public static final String ACTION_TRADE_REWARD              = "tradeReward";
    public static final String ACTION_TRADE_REWARD_V2           = "tradeRewardV2";
    public static final String ACTION_USER_VIP_LEVEL            = "userVipLevel";
    /**
     * Both loss-compensation paths are handled by openUrl and openHorizontalUrl through
     * LossBackDialog on the top FragmentActivity; neither has a table entry.
     */
    public static final String ACTION_LOSS_COMPENSATE_WINDOW_RECORD   = "lossCompensateWindowRecord";
    public static final String ACTION_LOSS_COMPENSATE_WINDOW    = "lossCompensateWindow";
    public static final String ACTION_NOVICE_TASK               = "noviceTask";
    public static final String ACTION_TRADE_RANK                = "tradeRank";
    public static final String ACTION_LEVERAGE_RANK             = "leverageRank";
    /**
     * Paths are matched case-sensitively, so links must carry this value with exactly this
     * spelling.
     */
    public static final String ACTION_TRADE_RECHARGE_GIFT       = "tradeRechargeGIft";

    /**
     * buildIntent starts LoginActivity itself for register and login and then returns null.
     */
    public static final String ACTION_REGISTER                  = "register";
    public static final String ACTION_LOGIN                     = "login";

    public static final String ACTION_UPDATE_PASSWORD            = "updatePassword";

    public static final String ACTION_VIPCS                      = "vipcs";

    /**
     * Mapped to EventsWebActivity in the table, but openUrl posts an event for this path instead
     * of starting that activity.
     */
    public static final String ACTION_DOLLAR                      = "dollar";

    public static final String ACTION_EARN_GUARANTEE              = "earnGuarantee";
    public static final String ACTION_TRADE_CHANCE                = "tradeChance";
    public static final String ACTION_FRIEND_INVITE                  = "friendInvite";
    public static final String ACTION_FRIEND_INVITE_HOST                  = "friendInviteHost";
    public static final String ACTION_FRIEND_INVITE_GUEST                  = "friendInviteGuest";

    /**
     * action对应的打开的activiy
     */
    static {
        // Several unrelated paths point at OptionTradeMainAct; for those, the screen is already in
        // front and the real work is an event or field change done by openUrl. A key put twice
        // would keep the later class name.
        ACTIVITY_BY_ACTION = new HashMap<>();
        ACTIVITY_BY_ACTION.put(ACTION_CUSTOMER_SERVICE, CustomerServiceAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_TRADE, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_WP_TRADE, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_MAIN, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_NOVICE_TASK, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_PROFILE_MAIN, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_HISTORY_RECORD, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_RECHARGE_RECORD, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_RECHARGE_TAB, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_CASHOUT, CashOutAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_LEAD_TAB, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_LEVERAGE_RANK, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_TRADE_RECHARGE_GIFT, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_CASHIN, CashInNewAct.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_ABOUT_YOU, AboutYouAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_POI, FVPoiFirstAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_POR, FVPorFirstAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_SOF, FVSofFirstAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_SOURCE_OF_FINANCE, FVSofFirstAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_POI_WAIT, FvProfileReviewAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_POR_WAIT, FvProfileReviewAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_BIND_MAIL, AddEmailAct.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_PUSH_SETTING, OptionTradeMainAct.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_TRADE_UPGRADE, BluntShuntActivity.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_SIGN_POPUP_V3, CheckInActivity.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_USER_CARD, VipCardActivity.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_TRADE_REWARD, TradeRewardActivity.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_USER_VIP_LEVEL, AccountLevelAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_TRADE_REWARD_V2, TradeRewardActivity.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_REGISTER, LoginActivity.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_LOGIN, LoginActivity.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_DIALOG_CASHIN, CashInNewAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_UPDATE_PASSWORD, ResetPwdIndexAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_VIPCS, OpenImChatMessageAct.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_LUCKY_DRAW, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_CASHIN_UI3, OptionTradeMainAct.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_DOLLAR, EventsWebActivity.class.getName());

        ACTIVITY_BY_ACTION.put(ACTION_EARN_GUARANTEE, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_FRIEND_INVITE, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_FRIEND_INVITE_HOST, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_FRIEND_INVITE_GUEST, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_TRADE_CHANCE, OptionTradeMainAct.class.getName());
        ACTIVITY_BY_ACTION.put(ACTION_AI_NEWS, OptionTradeMainAct.class.getName());

    }


    /**
     * 解析url中的参数
     *
     * @param url
     * @return
     */
    public static Map<String, String> parseActionParams(String url) {
        try {
            if (url == null) {
                return null;
            }

            if (url.trim().length() == 0) {
                return null;
            }

            url = url.trim();
            if (!(url.startsWith(SCHEME_BKFXGO) || url.startsWith(SCHEME_BKFXGO_ALT) || url.startsWith(SCHEME_BKFXGO_LEGACY) || url.startsWith(SCHEME_TRADE211))) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            url = StringUtils.replace(url, SCHEME_BKFXGO, "");
            url = StringUtils.replace(url, SCHEME_BKFXGO_ALT, "");
            url = StringUtils.replace(url, SCHEME_BKFXGO_LEGACY, "");
            url = StringUtils.replace(url, SCHEME_TRADE211, "");

            if (url.contains("?")) {
                // Only the text between the first and second '?' is read as the query; for
                // 'a?b=1?c=2' the pairs come from 'b=1' alone.
                String[] words = url.split("\\?");
                words[0].trim();
                if (words.length > 1) {

                    // 解析参数
                    String[] paramStrs = words[1].split("&");
                    for (int i = 0; i < paramStrs.length; i++) {
                        String paramStr = paramStrs[i].trim();
                        // Splitting on '=' keeps only the text between the first and second '=',
                        // so 'url=a=b' gives the value 'a'. Names and values are trimmed.
                        String[] keyValue = paramStr.split("=");
                        String paramName = keyValue.length > 0 ? keyValue[0].trim() : "";
                        String paramValue = keyValue.length > 1 ? keyValue[1].trim() : "";
                        paramValue = NumberUtils2.valueOrDefault(paramValue, "");
                        // Only a parameter named url, in any case, is percent-decoded as UTF-8,
                        // which lets a nested link travel encoded; other values stay as written. A
                        // malformed escape throws and makes the whole call return null.
                        if (paramName.equalsIgnoreCase("url")) {
                            if (paramValue.length() > 0) {
                                paramValue = URLDecoder.decode(paramValue, "utf-8");
                            }
                        }

                        // Pairs with an empty name are dropped, and a repeated name keeps its last
                        // value.
                        if (paramName.trim().length() > 0) {
                            params.put(paramName, paramValue);
                        }
                    }
                    return params;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成意图对象
     *
     * @param context
     * @param url     动作协议地址字符串,进行解码构造
     * @return
     */
    public static Intent buildIntent(Context context, String url) {
        // Builds the launch intent for an action url. It returns null for a blank or
        // foreign-scheme url, for a path missing from ACTIVITY_BY_ACTION, for paths whose screen
        // it starts itself, and after any exception. Building has side effects: some paths post
        // events or start activities here, so callers that use the result only to read extras
        // still trigger them.
        try {
            if (url == null) {
                return null;
            }

            if (url.trim().length() == 0) {
                return null;
            }

            url = url.trim();
            if (!(url.startsWith(SCHEME_BKFXGO)
                    || url.startsWith(SCHEME_BKFXGO_ALT)
                    || url.startsWith(SCHEME_BKFXGO_LEGACY)
                    || url.startsWith(SCHEME_TRADE211))) {
                return null;
            }

            // 删除固定前缀
            url = StringUtils.replace(url, SCHEME_BKFXGO, "");
            url = StringUtils.replace(url, SCHEME_BKFXGO_ALT, "");
            url = StringUtils.replace(url, SCHEME_BKFXGO_LEGACY, "");
            url = StringUtils.replace(url, SCHEME_TRADE211, "").trim();


            Intent intent = new Intent();
            if (url.contains("?")) {
                String[] words = url.split("\\?");
                // Flags are set again after the table lookup, so this earlier call matters only
                // when a later branch returns before that point.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                url = words[0].trim();
                if (words.length > 1) {

                    // 解析参数
                    String[] paramStrs = words[1].split("&");
                    for (int i = 0; i < paramStrs.length; i++) {
                        String paramStr = paramStrs[i].trim();
                        String[] keyValue = paramStr.split("=");
                        String paramName = keyValue.length > 0 ? keyValue[0].trim() : "";
                        String paramValue = keyValue.length > 1 ? keyValue[1].trim() : "";
                        paramValue = NumberUtils2.valueOrDefault(paramValue, "");
                        if (paramName.equalsIgnoreCase("url")) {
                            if (paramValue.length() > 0) {
                                paramValue = URLDecoder.decode(paramValue, "utf-8");
                            }
                        }

                        if (paramName.trim().length() > 0) {
                            // A repeated name overwrites the earlier extra, which is the same
                            // last-wins rule that parseActionParams uses.
                            intent.putExtra(paramName, paramValue);
                        }
                    }
                }
            }


            // Unknown paths stop here with null, so every branch below only ever sees a mapped
            // path.
            if (!ACTIVITY_BY_ACTION.containsKey(url)) {
                return null;
            }

            // setFlags replaces every earlier flag with CLEAR_TOP; NEW_TASK is added at the end
            // only when ActivityUtils.isAlive reports the context as not alive.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // profileMain posts OptionTradeEvent2 code 6 with expand set, and still returns an
            // intent for OptionTradeMainAct.
            if (url.equals(ACTION_PROFILE_MAIN)) {
                OptionTradeEvent2 event = new OptionTradeEvent2(6);
                event.setExpand(true);
                EventBus.getDefault().post(event);
            }
            // 处理若已提交则跳转到资料详情
            else if (url.equals(ACTION_POI)) {
                // Once poiSubmitted is set, the path becomes poiWait, so the lookup at the end
                // resolves to FvProfileReviewAct with type STATUS_1; otherwise FVPoiFirstAct
                // opens. The por branch does the same with porSubmitted, porWait and STATUS_2.
                if (OptionTradeMainEChatAct.poiSubmitted) {
                    url = ACTION_POI_WAIT;
                    intent.putExtra("type", CardVerifyInfo.STATUS_1);
                }
            } else if (url.equals(ACTION_POR)) {
                if (OptionTradeMainEChatAct.porSubmitted) {
                    url = ACTION_POR_WAIT;
                    intent.putExtra("type", CardVerifyInfo.STATUS_2);
                }
            } else if (url.equals(ACTION_POI_WAIT)) {
                intent.putExtra("type", CardVerifyInfo.STATUS_1);
            } else if (url.equals(ACTION_POR_WAIT)) {
                intent.putExtra("type", CardVerifyInfo.STATUS_2);
            } else if (url.equals(ACTION_PUSH_SETTING)) {
                OptionTradeEvent2 event = new OptionTradeEvent2(9);
                EventBus.getDefault().post(event);
            } else if (url.equals(ACTION_NOVICE_TASK)) {
                //当规则跳转到新手任务时,直接进入新手任务界面
                OptionTradeEvent2 event = new OptionTradeEvent2(19);
                EventBus.getDefault().post(event);
            } else if (url.equals(ACTION_REGISTER)) { //直接注册
                // Returning null after the screen has been started keeps openAction and the other
                // callers from starting a second one.
                LoginActivity.startForSignup(context);
                return null;
            } else if (url.equals(ACTION_LOGIN)) { //直接登录
                LoginActivity.startWithLastLogin(context);
                return null;
            } else if (url.equals(ACTION_UPDATE_PASSWORD)) { //打开重置密码界面
                ResetPwdIndexAct.launch(context, false);
                return null;
            } else if (url.equals(ACTION_BIND_MAIL)) {
                // Applies only to an Activity context. There is no intent when there is no current
                // user or when emailActive is 1; otherwise the portrait or landscape email screen
                // is picked from the requested orientation and the current email is passed along,
                // next to the query extras. A non-Activity context falls through to the
                // AddEmailAct table entry.
                if (context instanceof Activity) {
                    UserInfo user = UserDao.getInstance().getCurrentUser();
                    if (user == null) {
                        return null;
                    }
                    if (user.getEmailActive() == 1) {
                        return null;
                    }
                    if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        intent.setClassName(context, AddEmailVerticalAct.class.getName());
                    } else {
                        intent.setClassName(context, AddEmailLandscapeAct.class.getName());
                    }
                    intent.putExtra("email", user.getEmail());
                    if (!ActivityUtils.isAlive(context)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    return intent;
                }
            }else if (url.equals(ACTION_VIPCS)) {
                // Reports gift entry code 7 when the chat is opened from CashInGiftPackAct, or
                // from OptionTradeMainAct while its cash-in tab is checked; in every case the
                // intent still opens OpenImChatMessageAct.
                if (context instanceof CashInGiftPackAct) {
                    BuriedPointReporter.reportFirstEnterGift(7);
                } else if (context instanceof OptionTradeMainAct) {
                    if (((OptionTradeMainAct) context).cashInTabButton.isChecked()) {
                        BuriedPointReporter.reportFirstEnterGift(7);
                    }
                }
            }

            // The path may have been rewritten above, from poi to poiWait or from por to porWait,
            // so this lookup can differ from the check at the top.
            intent.setClassName(context, ACTIVITY_BY_ACTION.get(url));
            if (!ActivityUtils.isAlive(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取action路径
     *
     * @param context
     * @param url
     * @return
     */
    public static String getActionPath(Context context, String url) {
        try {
            if (url == null) {
                return null;
            }

            if (url.trim().length() == 0) {
                return null;
            }

            url = url.trim();
            if (!(url.startsWith(SCHEME_BKFXGO)
                    || url.startsWith(SCHEME_BKFXGO_ALT)
                    || url.startsWith(SCHEME_BKFXGO_LEGACY)
                    || url.startsWith(SCHEME_TRADE211))) {
                return null;
            }

            // 删除固定前缀
            url = StringUtils.replace(url, SCHEME_BKFXGO, "");
            url = StringUtils.replace(url, SCHEME_BKFXGO_ALT, "");
            url = StringUtils.replace(url, SCHEME_BKFXGO_LEGACY, "");
            url = StringUtils.replace(url, SCHEME_TRADE211, "");

            if (url.contains("?")) {
                String[] words = url.split("\\?");
                url = words[0].trim();
            }

            return url;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, and returns url as far as it had been modified.
        return url;
    }

    /**
     * 构造包含action参数的intent
     *
     * @param context      上下文
     * @param targetClass  要跳转的activity类型
     * @param actionPath   待编码的地址
     * @param actionParams 待编码的路径参数
     * @return
     */
    public static Intent buildActionIntent(Context context, Class targetClass,
                                           String actionPath, Map<String, String> actionParams) {
        StringBuffer sb;
        try {
            if (actionParams == null) {
                actionParams = new HashMap<String, String>();
            }

            sb = new StringBuffer();
            sb.append(SCHEME_BKFXGO);
            sb.append(actionPath);
            sb.append("?");

            int i = 0;
            for (String key : actionParams.keySet()) {
                if (i > 0) {
                    sb.append("&");
                }

                sb.append(key);
                sb.append("=");
                sb.append(actionParams.get(key));
                i++;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Intent intent = new Intent();
        intent.setClass(context, targetClass);
        intent.putExtra(EXTRA_ACTION, sb.toString());

        return intent;
    }


    /**
     * True only when the url's path is one of the five profile actions. A blank url, or one from
     * which getActionPath extracts no path, gives false.
     */
    public static boolean isProfileAction(Context context, String url) {
        if (StringUtils.isBlank(url)) {
            return false;
        }

        String action = OpenActivityUtil.getActionPath(context, url);
        if (StringUtils.isBlank(action)) {
            return false;
        }

        return ACTION_PROFILE_MAIN.equals(action)
                || ACTION_ABOUT_YOU.equals(action)
                || ACTION_PROFILE_ECONOMIC.equals(action)
                || ACTION_PROFILE_DOCUMENT.equals(action)
                || ACTION_PROFILE_TRADE_EXP.equals(action);
    }

    /**
     * @param context
     * @param url     带协议的url格式如下bkfxgo://customerService
     */
    public static void openAction(Context context, String url) {
        // Null context or a null intent from buildIntent does nothing; any side effects inside
        // buildIntent have still happened by then.
        if (context == null) {
            return;
        }
        Intent intent = buildIntent(context, url);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void openUrl(Context context, String url, String title) {
        if (context == null) {
            return;
        }

        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith(SCHEME_BKFXGO) || url.startsWith(SCHEME_TRADE211)) {
                // getActionPath ignores its context, so null is passed here.
                String path = getActionPath(null, url);
                if (ACTION_LOSS_COMPENSATE_WINDOW.equals(path)) {
                    // Needs the top activity to be a FragmentActivity, otherwise nothing is shown.
                    // The record variant below opens the same dialog on tab 1.
                    Activity activity = BaseActivity.getTopActivity();
                    if (activity instanceof FragmentActivity) {
                        LossBackDialog.showInfoTab(((FragmentActivity) activity).getSupportFragmentManager().beginTransaction());
                    }
                } else if (ACTION_LOSS_COMPENSATE_WINDOW_RECORD.equals(path)) {
                    Activity activity = BaseActivity.getTopActivity();
                    if (activity instanceof FragmentActivity) {
                        LossBackDialog.showOnTab(((FragmentActivity) activity).getSupportFragmentManager().beginTransaction(), 1);
                    }
                } else if (ACTION_DIALOG_CASHIN.equals(path)) {
                    // buildIntent serves only to parse the query into extras; nothing is started
                    // from it. Missing source, packageId or parentId become empty strings, and
                    // rechargeAmt is parsed with 0 passed as the default.
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    Activity activity = BaseActivity.getTopActivity();
                    if (intent != null && ActivityUtils.isAlive(activity)) {
                        String source = StringUtils.nullToEmpty(intent.getStringExtra("source"));
                        String packageId = StringUtils.nullToEmpty(intent.getStringExtra("packageId"));
                        double rechargeAmt = NumberUtils2.parseDouble(intent.getStringExtra("rechargeAmt"), 0);
                        String parentId = StringUtils.nullToEmpty(intent.getStringExtra("parentId"));
                        // The order carries packageId, the amount formatted by
                        // NumberUtils.formatPlain, a fixed "0" and source; parentId is set
                        // separately right after.
                        RechargeOrder rechargeOrder = new RechargeOrder(NumberUtils2.valueOrDefault(packageId, ""), "", NumberUtils.formatPlain(rechargeAmt), "0", source);
                        rechargeOrder.setParentId(parentId);
                        // The dialog is created on the top activity rather than on the passed
                        // context.
                        RechargeMethodDialog2 dialog = new RechargeMethodDialog2(activity, source, rechargeOrder);
                        dialog.setSecondaryDialog(null);
                    }
                } else if (ACTION_CASHIN_UI3.equals(path)) {//直接显示立即购买的缴费界面
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    Activity activity = BaseActivity.getTopActivity();
                    // Runs only when a top activity is alive and the orientation check passes. The
                    // check reads the passed context when it is an Activity and the top activity
                    // otherwise, and a portrait screen gets nothing.
                    if (intent != null && ActivityUtils.isAlive(activity) && (context instanceof Activity ? (Activity) context : activity).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                        String source = StringUtils.nullToEmpty(intent.getStringExtra("source"));
                        String buySource = StringUtils.nullToEmpty(intent.getStringExtra("buySource"));
                        String packageId = StringUtils.nullToEmpty(intent.getStringExtra("packageId"));
                        String percentage = StringUtils.nullToEmpty(intent.getStringExtra("percentage"));
                        String type = StringUtils.nullToEmpty(intent.getStringExtra("type"));
                        String minAmount = StringUtils.nullToEmpty(intent.getStringExtra("minAmount"));
                        String giveMaxAmt = StringUtils.nullToEmpty(intent.getStringExtra("giveMaxAmt"));
                        Bundle bundle = new Bundle();
                        RechargeGuide.Gift giftObj = new RechargeGuide.Gift();
                        // The type text is parsed as a double and cast to int, so '2.9' gives 2.
                        giftObj.setType((int) NumberUtils.parseDoubleOrZero(type));
                        giftObj.setMinAmount(minAmount);
                        giftObj.setGiveMaxAmt(giveMaxAmt);
                        // A non-empty buySource takes priority over source for tracking: with
                        // source=banner and no buySource, both the gift and the bundle carry
                        // 'banner'.
                        if (!StringUtils.isEmpty(buySource)) {//替换跟踪传递的来源
                            giftObj.setBuySource(buySource);
                            bundle.putString("buySource", buySource);
                        } else {
                            giftObj.setBuySource(source);
                            bundle.putString("buySource", source);
                        }
                        giftObj.setPackageId(packageId);
                        giftObj.setPercentage(percentage);
                        bundle.putSerializable("giftPackOptionObj", giftObj);
                        // The same packageId is stored under both packageId and rechargeGiftId,
                        // and requestType is always "1".
                        bundle.putString("packageId", giftObj.getPackageId());
                        bundle.putString("rechargeGiftId", giftObj.getPackageId());
                        bundle.putString("source", source);
                        bundle.putString("requestType", "1");

                        CashInGiftPackFragment fragment = CashInGiftPackFragment.newInstance(bundle);
                        // The fragment replaces the content of a container that depends on the top
                        // activity's type; for any other type it is created but never attached.
                        // commitAllowingStateLoss lets the commit go through after the activity
                        // has saved its state, but the change can then be lost when that state is
                        // restored.
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.fl_leverage_right_content_3, fragment)
                                    .commitAllowingStateLoss();
                        } else if (activity instanceof CashInNewActV3) {
                            ((CashInNewActV3) activity).getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.framelayout_unpaid, fragment)
                                    .commitAllowingStateLoss();
                        } else if (activity instanceof EventsWebActivity) {
                            // The ll_cashin container is made visible before the fragment is
                            // placed in it.
                            EventsWebActivity act = (EventsWebActivity) activity;
                            View lineCashIn = act.findViewById(R.id.ll_cashin);
                            if (lineCashIn != null) {
                                lineCashIn.setVisibility(View.VISIBLE);
                            }
                            act.getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.ll_cashin, fragment)
                                    .commitAllowingStateLoss();
                        }

                    }
                } else if (ACTION_CUSTOMER_SERVICE_PRE.equals(path)) {
                    // 打开客服的EChat
                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) context);
                } else if (ACTION_SIGN_POPUP_V4.equals(path)) {
                    // 立即签到需要切换到活动界面
                    OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                    // When the main trade activity is alive it is brought back to the front and
                    // its activity tab is checked. The auto sign-in flag is stored and event 25 is
                    // posted either way, with the flag written before the post so that a
                    // subscriber that reads it on delivery sees it set.
                    if (ActivityUtils.isAlive(act)) {
                        BaseActivity.backToMainTrade();

                        act.activityTabButton.setChecked(true);
                    }
                    //存储切换到活动界面参数
                    AppConfig.getInstance().setAutoOpenSignIn(true);
                    // 抛出事件由活动界面处理
                    OptionTradeEvent2 event = new OptionTradeEvent2(25);
                    EventBus.getDefault().post(event);
                } else if (ACTION_HISTORY_RECORD.equals(path)) {
                    // 持仓记录
                    OptionTradeEvent2 event = new OptionTradeEvent2(24);
                    // These record, rank and tab paths only post an event here. Their table
                    // entries matter only to callers that go through buildIntent directly, such as
                    // openAction or openPushUrl.
                    EventBus.getDefault().post(event);
                } else if (ACTION_RECHARGE_RECORD.equals(path)) {
                    // 充值流水
                    OptionTradeEvent2 event = new OptionTradeEvent2(2);
                    EventBus.getDefault().post(event);
                } else if (ACTION_RECHARGE_TAB.equals(path)) {
                    // 充值
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    // The recharge tab is used only when the main trade activity is alive and its
                    // rechargeTabEnabled field is set; the source is recorded on that activity
                    // before the intent starts.
                    OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                    if (intent != null && ActivityUtils.isAlive(act) && act.rechargeTabEnabled) {
                        act.rechargeSource = StringUtils.nullToEmpty(intent.getStringExtra("source"));
                        // setFlags drops the CLEAR_TOP that buildIntent set and leaves only
                        // NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        OptionTradeEvent2 event = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(event);
                    } else {
                        Intent cashInIntent = OpenActivityUtil.buildIntent(context, url.replace(ACTION_RECHARGE_TAB, ACTION_CASHIN));
                        if (cashInIntent != null) {
                            context.startActivity(cashInIntent);
                        }
                    }
                } else if (ACTION_TRADE_RECHARGE_GIFT.equals(path)) {
                    // 充值有礼
                    OptionTradeEvent2 event = new OptionTradeEvent2(20);
                    EventBus.getDefault().post(event);
                } else if (ACTION_LEVERAGE_RANK.equals(path)) {
                    // 杠杆排行榜
                    OptionTradeEvent2 event = new OptionTradeEvent2(11);
                    EventBus.getDefault().post(event);
                } else if (ACTION_TRADE_RANK.equals(path)) {
                    // 交易排行榜
                    OptionTradeEvent2 event = new OptionTradeEvent2(10);
                    EventBus.getDefault().post(event);
                } else if (ACTION_LEAD_TAB.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(22);
                    EventBus.getDefault().post(event);
                } else if (ACTION_LUCKY_DRAW.equals(path)) {
                    // Three steps: refresh the lottery fragment if it is already showing and
                    // openContinue is set; cache the params unless a clickLucky entry is already
                    // cached; then post event 23 to switch to the lottery only if it is neither
                    // showing nor marked opened in AppConfig.
                    Logger.d(TAG, "抽奖活动协议跳转 22222=");
                    boolean isShowLottery = false;//当前已经在抽奖活动
                    if (context instanceof OptionTradeMainAct) {
                        // The lottery counts as showing only for an OptionTradeMainAct context
                        // whose line_child_content holds an added OptionActivityListFragment with
                        // a LotteryDrawFragment in its rink_content child container.
                        Fragment lineChildContent = ((OptionTradeMainAct) context).getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                        if (lineChildContent != null && lineChildContent instanceof OptionActivityListFragment && lineChildContent.isAdded()) {
                            Fragment rinkContent = lineChildContent.getChildFragmentManager().findFragmentById(R.id.rink_content);
                            if (rinkContent instanceof LotteryDrawFragment) {
                                LotteryDrawFragment lotteryFragment = (LotteryDrawFragment) rinkContent;
                                isShowLottery = true;
                                Logger.d("PushJumpEventUtil", "当前展示的是抽奖活动Fragment");
                                Map<String, String> actionParams = OpenActivityUtil.parseActionParams(url);
                                if (actionParams != null && actionParams.containsKey("openContinue") && StringUtils.isNotEmpty(actionParams.get("openContinue"))) {
                                    lotteryFragment.refreshData();
                                }
                            }
                        }
                    }
                    Map<String, String> tempMap = AppConfig.getInstance().getCachedParams();
                    Map<String, String> actionParams = OpenActivityUtil.parseActionParams(url);
                    // A cached map that already holds clickLucky is left unchanged; otherwise it
                    // is replaced, with null when the url has no query.
                    if (tempMap != null && tempMap.containsKey("clickLucky")) {//已经点击抽奖活动
                        Logger.d(TAG, "tempMap.containsKey(\"clickLucky\")=");
                    } else {
                        //存储action参数用于抽奖参数
                        AppConfig.getInstance().setCachedParams(actionParams);
                    }

                    // The openContinue check inside this branch only logs; the switch happens
                    // whatever its value.
                    if (!isShowLottery && !AppConfig.getInstance().isLotteryOpened()) {
                        if (actionParams != null && actionParams.containsKey("openContinue") && StringUtils.isNotEmpty(actionParams.get("openContinue"))) {
                            Logger.d(TAG, "openContinue=" + actionParams.get("openContinue"));
                        }
                        // 切换到抽奖
                        OptionTradeEvent2 event = new OptionTradeEvent2(23);
                        EventBus.getDefault().post(event);
                    } else {
                        Logger.d(TAG, "抽奖活动协议跳转 3333333=");
                    }

                } else if (ACTION_BIND_MAIL.equals(path)) {
                    // Follows the bindMail rules of buildIntent, but starts the screen directly
                    // and copies no query pairs. A non-Activity context does nothing, and when
                    // NEW_TASK is needed it is the only flag set.
                    if (context instanceof Activity) {
                        UserInfo user = UserDao.getInstance().getCurrentUser();
                        if (user == null) {
                            return;
                        }
                        if (user.getEmailActive() == 1) {
                            return;
                        }
                        Intent intent = new Intent();
                        if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                            intent.setClassName(context, AddEmailVerticalAct.class.getName());
                        } else {
                            intent.setClassName(context, AddEmailLandscapeAct.class.getName());
                        }
                        intent.putExtra("email", user.getEmail());
                        if (!ActivityUtils.isAlive(context)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }

                else if (ACTION_DOLLAR.equals(path)) {
                    // Each of these paths posts its own event code and starts no activity.
                    OptionTradeEvent2 event = new OptionTradeEvent2(28);
                    EventBus.getDefault().post(event);
                } else if (ACTION_EARN_GUARANTEE.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(29);
                    EventBus.getDefault().post(event);
                } else if (ACTION_FRIEND_INVITE.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(31);
                    EventBus.getDefault().post(event);
                } else if (ACTION_FRIEND_INVITE_HOST.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(32);
                    EventBus.getDefault().post(event);
                } else if (ACTION_FRIEND_INVITE_GUEST.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(33);
                    EventBus.getDefault().post(event);
                } else if (ACTION_TRADE_CHANCE.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(34);
                    EventBus.getDefault().post(event);
                } else if (ACTION_AI_NEWS.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(35);
                    EventBus.getDefault().post(event);
                }
                else if (ACTION_WP_TRADE.equals(path)) {
                    // Applies query values to the main trade activity: a non-empty productType
                    // sets currency and a non-empty contactCode sets currentContractCode. If the
                    // leverage tab is checked, a LeverageHoldEvent is posted; otherwise
                    // checkHomeAccount(false) runs.
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                    if (act != null) {
                        String contactCode = StringUtils.nullToEmpty(intent.getStringExtra("contactCode"));
                        String productType = StringUtils.nullToEmpty(intent.getStringExtra("productType"));
                        String simulation = StringUtils.nullToEmpty(intent.getStringExtra("simulation"));

                        if (!StringUtils.isEmpty(productType)) {
                            act.currency = productType;
                        }

                        if (!StringUtils.isEmpty(contactCode)) {
                            act.currentContractCode = contactCode;
                        }

                        if (act.leverageTabButton.isChecked()) {
                            EventBus.getDefault().post(new LeverageHoldEvent(true, null));
                        } else {
                            act.checkHomeAccount(false);
                        }

                        // simulation 0, 9 or 2 switches the account type to that same value. A
                        // missing or non-numeric value parses to -1 and, like any other number,
                        // leaves the account type unchanged.
                        if (NumberUtils2.parseInt(simulation, -1) == 0) {
                            // 切换账号
                            act.switchAccountType(0);
                        } else if (NumberUtils2.parseInt(simulation, -1) == 9) {
                            // 切换账号
                            act.switchAccountType(9);
                        } else if (NumberUtils2.parseInt(simulation, -1) == 2) {
                            // 切换账号
                            act.switchAccountType(2);
                        }

                    }
                } else if (ACTION_TRADE.equals(path)) {
                    // The fields updated depend on the activity's wpTradeMode, and simulation is
                    // applied afterwards with the same 0, 9 or 2 rule as wpTrade.
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                    if (act != null) {
                        String contactCode = StringUtils.nullToEmpty(intent.getStringExtra("contactCode"));
                        String productType = StringUtils.nullToEmpty(intent.getStringExtra("productType"));
                        String simulation = StringUtils.nullToEmpty(intent.getStringExtra("simulation"));

                        // In wp mode, contactCode and productType go to currentContractCode and
                        // currency, a LoginEvent is always posted and checkHomeAccount(false)
                        // runs. Otherwise contactCode sets market, a non-empty productType sets
                        // amountKey, clears tradeProduct and posts a LoginEvent, and
                        // checkHomeAccount(true) runs.
                        if (act.wpTradeMode) {
                            if (!StringUtils.isEmpty(productType)) {
                                act.currency = productType;
                            }

                            if (!StringUtils.isEmpty(contactCode)) {
                                act.currentContractCode = contactCode;
                            }

                            EventBus.getDefault().post(new LoginEvent());
                            act.checkHomeAccount(false);
                        } else {
                            if (!StringUtils.isEmpty(contactCode)) {
                                act.market = contactCode;
                            }

                            if (!StringUtils.isEmpty(productType)) {
                                act.amountKey = productType;
                                act.tradeProduct = null;
                                EventBus.getDefault().post(new LoginEvent());
                            }

                            act.checkHomeAccount(true);
                        }

                        if (NumberUtils2.parseInt(simulation, -1) == 0) {
                            // 切换账号
                            act.switchAccountType(0);
                        } else if (NumberUtils2.parseInt(simulation, -1) == 9) {
                            // 切换账号
                            act.switchAccountType(9);
                        } else if (NumberUtils2.parseInt(simulation, -1) == 2) {
                            // 切换账号
                            act.switchAccountType(2);
                        }

                    }
                }

                else {
                    // Every path not handled above, including a foreign-scheme or unknown one,
                    // goes through buildIntent and starts only if it returns an intent.
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            } else {
                // Signed request params from ApiRequestHelper are appended to the page url, and
                // NEW_TASK lets a non-Activity context start the page.
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("url", UrlUtils.appendParams(url, ApiRequestHelper.buildSignedParams(context, null)));
                intent.putExtra("title", title);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Landscape counterpart of openUrl with fewer in-place cases: loss compensation, customer
     * service, recharge tab and trade. Other action paths go through buildIntent, and web urls
     * open HorizontalWebActivity with signed params.
     */
    public static void openHorizontalUrl(Context context, String url, String title) {
        if (context == null) {
            return;
        }

        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith(SCHEME_BKFXGO) || url.startsWith(SCHEME_TRADE211)) {
                String path = getActionPath(null, url);
                if (ACTION_LOSS_COMPENSATE_WINDOW.equals(path)) {
                    Activity activity = BaseActivity.getTopActivity();
                    if (activity instanceof FragmentActivity) {
                        LossBackDialog.showInfoTab(((FragmentActivity) activity).getSupportFragmentManager().beginTransaction());
                    }
                } else if (ACTION_LOSS_COMPENSATE_WINDOW_RECORD.equals(path)) {
                    Activity activity = BaseActivity.getTopActivity();
                    if (activity instanceof FragmentActivity) {
                        LossBackDialog.showOnTab(((FragmentActivity) activity).getSupportFragmentManager().beginTransaction(), 1);
                    }
                } else if (ACTION_CUSTOMER_SERVICE_PRE.equals(path)) {
                    // 打开客服的EChat
                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) context);
                } else if (ACTION_RECHARGE_TAB.equals(path)) {
                    // 充值
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                    if (intent != null && ActivityUtils.isAlive(act) && act.rechargeTabEnabled) {
                        act.rechargeSource = StringUtils.nullToEmpty(intent.getStringExtra("source"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        OptionTradeEvent2 event = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(event);
                    } else {
                        Intent cashInIntent = OpenActivityUtil.buildIntent(context, url.replace(ACTION_RECHARGE_TAB, ACTION_CASHIN));
                        if (cashInIntent != null) {
                            context.startActivity(cashInIntent);
                        }
                    }
                } else if (ACTION_TRADE.equals(path)) {
                    // Here trade only posts event 17, instead of changing fields on the main trade
                    // activity as openUrl does.
                    OptionTradeEvent2 event = new OptionTradeEvent2(17);
                    EventBus.getDefault().post(event);
                } else if (ACTION_TRADE.equals(path)) {
                    OptionTradeEvent2 event = new OptionTradeEvent2(4);
                    EventBus.getDefault().post(event);
                } else {
                    Intent intent = OpenActivityUtil.buildIntent(context, url);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(context, HorizontalWebActivity.class);
                intent.putExtra("url", UrlUtils.appendParams(url, ApiRequestHelper.buildSignedParams(context, null)));
                intent.putExtra("title", title);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * directGoCashin is checked before the empty-url test; a null url simply fails the check. For
     * it, a RechargeMethodDialog is built from the given source and order and linked to dialog
     * through setCashInDialog. Action urls otherwise go through buildIntent, and other urls open
     * WebActivity with signed params and the title.
     */
    public static void openRechargeUrl(Context context, String url, String title, String rechargeSource, RechargeOrder rechargeGiftObj, Dialog dialog) {
        if (context == null) {
            return;
        }

        if (ACTION_DIRECT_GO_CASHIN.equals(OpenActivityUtil.getActionPath(context, url))) {
            OpenActivityUtil.parseActionParams(url);
            RechargeMethodDialog rechargeDlg = new RechargeMethodDialog(context, rechargeSource, rechargeGiftObj, null);
            rechargeDlg.setCashInDialog(dialog);
            return;
        }

        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith(SCHEME_BKFXGO) || url.startsWith(SCHEME_TRADE211)) {
                Intent intent = OpenActivityUtil.buildIntent(context, url);
                if (intent != null) {
                    context.startActivity(intent);
                }
            } else {
                // Unlike openUrl, this web path sets no NEW_TASK flag.
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("url", UrlUtils.appendParams(url, ApiRequestHelper.buildSignedParams(context, null)));
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        }
    }


    /**
     * A non-empty pkey is tracked before any navigation. Action urls get a pushProductCode extra
     * on top of the intent from buildIntent; other urls open WebActivity with signed params and no
     * title.
     */
    public static void openPushUrl(Context context, String url, String productCode, String pkey) {
        if (context == null) {
            return;
        }
        if (StringUtils.isNotEmpty(pkey)) {//推送数据统计
            EventTracker.track(context, pkey);
        }

        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith(SCHEME_BKFXGO) || url.startsWith(SCHEME_TRADE211)) {
                Intent intent = OpenActivityUtil.buildIntent(context, url);
                if (intent != null) {
                    intent.putExtra("pushProductCode", productCode);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("url", UrlUtils.appendParams(url, ApiRequestHelper.buildSignedParams(context, null)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }


    /**
     * 根据路径和参数打开界面
     *
     * @param context
     * @param path
     * @param params
     */
    public static void openPathWithParams(Context context, String path, Map<String, String> params) {
        if ((path != null) && (path.startsWith("http:") || path.startsWith("https:"))) {
            OpenActivityUtil.openUrl(context, path, null);
            return;
        }

        StringBuffer sb = new StringBuffer();
        if ((path == null) || !path.startsWith("bkfxgo://")) {
            sb.append("bkfxgo://");
        }

        sb.append(path);

        if (path != null && path.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }

        sb.append(UrlUtils.encodeParams(params));

        String url = sb.toString();
        OpenActivityUtil.openUrl(context, url, null);
    }

    /**
     * 判断intent中是否制定要返回主页
     *
     * @param context
     * @param intent
     * @return
     */
    public static boolean isGoHome(Context context, Intent intent) {
        // Reads the gohome boolean extra, false when it is absent; the context is not used.
        return intent.getBooleanExtra("gohome", false);
    }

    /**
     * 打开路径
     *
     * @param context
     * @param path
     */
    public static void openPath(Context context, String path) {
        OpenActivityUtil.openUrl(context, "bkfxgo://" + path, null);
    }
}
