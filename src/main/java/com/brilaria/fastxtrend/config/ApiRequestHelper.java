/*
 * Builds the parameter maps sent with API requests and reacts to error codes in API responses.
 * buildSignedParams starts from buildCommonParams, merges in the caller's parameters and then adds
 * an auth value from signParams over the merged map. buildDefaultParams builds the same map
 * without the language fallback and without a signature. On the error side, checkResponseSuccess
 * parses a response body and passes its errorCode to handleAuthError, which logs the user out and
 * opens LoginActivity for the two login-required codes. SILENT_ERROR_CODES is filled once in the
 * static block and read by isSilentErrorCode, which handleErrorResult uses to decide whether to
 * show the error-code dialog.
 */
package com.brilaria.fastxtrend.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.utils.UserAccountHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import account.AccountHelper;

import org.json.JSONObject;

public class ApiRequestHelper {
    /**
     * Keys used by the builders below: t, deviceId, sourceId, device, v and language go into each
     * common or default map, tradeToken only when a trade token exists, and auth only through
     * buildSignedParams.
     */
    public static final String TIMESTAMP_PARAM = "t";
    public static final String AUTH_PARAM = "auth";
    public static final String DEVICE_ID_PARAM = "deviceId";
    public static final String SOURCE_ID_PARAM = "sourceId";
    public static final String DEVICE_TYPE_VALUE = "1";
    public static final String VERSION_PARAM = "v";
    public static final String LANGUAGE_PARAM = "language";
    public static final String TRADE_TOKEN_PARAM = "tradeToken";
    public static final String DEVICE_PARAM = "device";
    public static final long MILLIS_PER_SECOND = 1_000L;
    public static final String KEY_PARAM = "key";
    public static final String CODE_PARAM = "code";
    public static final String CODE_KEY_PARAM = "codeKey";
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_HKD = "HKD";
    public static  final  String DEVICE_TYPE_PARAM = "deviceType";

    // HTTP Header Constants
    public static final String COOKIE_HEADER = "Cookie";
    public static final String SET_COOKIE_HEADER = "Set-Cookie";

    public static String cachedValue = null;

    // 签名密钥常量
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * API错误码常量
     */
    public static final String ERROR_CODE_10103 = "10103";
    public static final String ERROR_CODE_72027 = "72027";
    public static final String ERROR_CODE_10018 = "10018";
    public static final String ERROR_CODE_10071 = "10071";
    public static final String ERROR_CODE_10031 = "10031";
    public static final String ERROR_CODE_10070 = "10070";
    public static final String ERROR_CODE_10032 = "10032";
    public static final String ERROR_CODE_10107 = "10107";
    public static final String ERROR_CODE_10008 = "10008";
    public static final String ERROR_CODE_10108 = "10108";
    public static final String ERROR_CODE_10026 = "10026";
    public static final String ERROR_CODE_72010 = "72010";
    public static final String ERROR_CODE_10034 = "10034";
    public static final String ERROR_CODE_50054 = "50054";
    public static final String ERROR_CODE_10036 = "10036";
    public static final String ERROR_CODE_60003 = "60003";
    public static final String ERROR_CODE_10037 = "10037";
    public static final String ERROR_CODE_60004 = "60004";
    public static final String ERROR_CODE_10105 = "10105";
    public static final String ERROR_CODE_100003 = "100003";
    public static final String ERROR_CODE_10113 = "10113";
    public static final String ERROR_CODE_40008 = "40008";
    public static final String ERROR_CODE_10052 = "10052";
    public static final String ERROR_CODE_40009 = "40009";
    public static final String ERROR_CODE_10006 = "10006";
    public static final String ERROR_CODE_40010 = "40010";
    public static final String ERROR_CODE_10007 = "10007";
    public static final String ERROR_CODE_50058 = "50058";
    public static final String ERROR_CODE_20002 = "20002";
    public static final String ERROR_CODE_30050 = "30050";
    public static final String ERROR_CODE_80011 = "80011";
    public static final String ERROR_CODE_10035 = "10035";
    public static final String ERROR_CODE_10043 = "10043";
    public static final String ERROR_CODE_10041 = "10041";
    public static final String ERROR_CODE_10042 = "10042";
    public static final String ERROR_CODE_70038 = "70038";
    public static final String ERROR_CODE_60001 = "60001";
    public static final String ERROR_CODE_80030 = "80030";
    public static final String ERROR_CODE_10058 = "10058";
    public static final String ERROR_CODE_80026 = "80026";
    public static final String ERROR_CODE_10059 = "10059";
    public static final String ERROR_CODE_80027 = "80027";
    public static final String ERROR_CODE_10061 = "10061";
    public static final String ERROR_CODE_80028 = "80028";
    public static final String ERROR_CODE_10062 = "10062";
    public static final String ERROR_CODE_80029 = "80029";
    public static final String ERROR_CODE_10063 = "10063";
    public static final String ERROR_CODE_80031 = "80031";
    public static final String ERROR_CODE_70034 = "70034";
    public static final String ERROR_CODE_72026 = "72026";
    public static final String ERROR_CODE_30018 = "30018";
    public static final String ERROR_CODE_100006 = "100006";
    public static final String ERROR_CODE_30022 = "30022";
    public static final String ERROR_CODE_100007= "100007";
    public static final String ERROR_CODE_30026 = "30026";
    public static final String ERROR_CODE_100008= "100008";
    public static final String ERROR_CODE_30029 = "30029";
    public static final String ERROR_CODE_20008= "20008";
    public static final String ERROR_CODE_30037 = "30037";
    public static final String ERROR_CODE_31006= "31006";
    public static final String ERROR_CODE_30031 = "30031";
    public static final String ERROR_CODE_30033 = "30033";
    public static final String ERROR_CODE_30038 = "30038";
    public static final String ERROR_CODE_30039 = "30039";
    public static final String ERROR_CODE_31000 = "31000";
    public static final String ERROR_CODE_31001 = "31001";
    public static final String ERROR_CODE_31002= "31002";
    public static final String ERROR_CODE_31003 = "31003";
    public static final String ERROR_CODE_72000 = "72000";
    public static final String ERROR_CODE_72001 = "72001";
    public static final String ERROR_CODE_72002 = "72002";
    public static final String ERROR_CODE_72003 = "72003";
    public static final String ERROR_CODE_72004 = "72004";
    public static final String ERROR_CODE_72007 = "72007";
    public static final String ERROR_CODE_50060 = "50060";
    public static final String ERROR_CODE_72019= "72019";
    public static final String ERROR_CODE_72020 = "72020";
    public static final String ERROR_CODE_72021 = "72021";
    public static final String ERROR_CODE_72022 = "72022";
    public static final String ERROR_CODE_72023 = "72023";
    public static final String ERROR_CODE_72024 = "72024";
    public static final String ERROR_CODE_72025 = "72025";
    /**
     * handleAuthError acts on only these two codes. Matching is exact string equality, so leading
     * zeros count and "17" would match neither.
     */
    public static final String LOGIN_REQUIRED_CODE_00017 = "00017"; // 请登录后操作(00017)
    public static final String LOGIN_REQUIRED_CODE_00016 = "00016"; // 请登录后操作(00016)
    public static final String SESSION_EXPIRED_CODE = "00001";
    public static final String ERROR_CODE_00019 = "00019";
    public static final String ERROR_CODE_00018 = "00018";
    public static final String ERROR_CODE_00020 = "00020";
    public static final String ERROR_CODE_00024 = "00024";
    public static final String ERROR_CODE_00025 = "00025";
    /**
     * isSpecialErrorCode reads this and SESSION_EXPIRED_CODE.
     */
    public static final String NOT_FOUND_CODE = "404";
    public static final String UNKNOWN_ERROR_CODE = "99999";

    /**
     * The list is public and mutable, so codes added at runtime are picked up by isSilentErrorCode
     * and, through it, by handleErrorResult.
     */
    public static List<String> SILENT_ERROR_CODES  = new ArrayList<>();

    static {
        SILENT_ERROR_CODES.add(ERROR_CODE_00019);
        SILENT_ERROR_CODES.add(ERROR_CODE_00018);
        SILENT_ERROR_CODES.add(ERROR_CODE_00020);
    }

    /**
     * 生成API请求签名
     * @param context 应用上下文
     * @param params 请求参数
     * @return 签名字符串
     */
    public static String signParams(Context context, Map<String, String> params) {
        // A TreeMap sorts the keys in natural String order, so the signature does not depend on
        // the caller's map order. Like any TreeMap with natural ordering, it throws
        // NullPointerException if params holds a null key.
        Map<String, String> tempMap = new TreeMap<>();
        tempMap.putAll(params);

        StringBuffer sb = new StringBuffer();
        Set<String> keySet = tempMap.keySet();
        Iterator<String> iter = keySet.iterator();
        // Only values are concatenated, with no keys and no separators, in sorted-key order.
        // Values that StringUtils.isEmpty reports as empty are skipped. For example, {t:"100",
        // deviceId:"abc", v:""} gives "abc" then "100", so the result is "abc100".
        while (iter.hasNext()) {
            String key = iter.next();
            String value = tempMap.get(key);
            if (!StringUtils.isEmpty(value)) {
                sb.append(value);
            }
        }
        // SIGN_SECRET is appended after all the values. Changing it changes every auth value this
        // method produces.
        String signString = sb.toString() + SIGN_SECRET;

        // The context argument is never read. The result depends only on the values in params and
        // the secret.
        return StringUtils.sign(signString);
    }

    /**
     * 构建包含签名的请求参数
     * @param context 应用上下文
     * @param appParameters 应用特定参数
     * @return 完整的请求参数Map
     */
    public static Map<String, String> buildSignedParams(Context context, Map<String, String> appParameters) {
        // The common map is built fresh on each call and is a LinkedHashMap, so the map returned
        // keeps insertion order.
        Map<String, String> parameters = buildCommonParams(context);
        if (appParameters != null && appParameters.size() > 0) {
            // putAll lets the caller's entries replace common ones with the same key. For example,
            // a caller-supplied "t" is the one that gets signed and sent.
            parameters.putAll(appParameters);
        }
        // The signature is computed before auth is added, so auth never signs itself. Any entry
        // added to the returned map afterwards is not covered by it.
        String auth = signParams(context, parameters);
        parameters.put(AUTH_PARAM, auth);
        return parameters;
    }

    /**
     * 构建通用参数（包含基本系统参数）
     * @param context 应用上下文
     * @return 通用参数Map
     */
    public static Map<String, String> buildCommonParams(Context context) {
        // The context argument is ignored. Every value is read through the application context.
        Context app = MyApplication.getAppContext();
        Map<String, String> parameters = new LinkedHashMap<>();
        // 时间戳
        String t = System.currentTimeMillis() + "";
        parameters.put(TIMESTAMP_PARAM, t);
        // 设备id
        String deviceId = StringUtils.getDeviceUuid(app);
        // If getDeviceUuid gives an empty value or the all-zero UUID text, the id from getDeviceId
        // is sent instead.
        if (StringUtils.isEmpty(deviceId) || "00000000-0000-0000-0000-000000000000".equals(deviceId)) {
            deviceId = StringUtils.getDeviceId(app);
        }
        parameters.put(DEVICE_ID_PARAM, deviceId);
        // 渠道
        String sourceId = AppConfig.getInstance(app).getSourceId() + "";
        parameters.put(SOURCE_ID_PARAM, sourceId);
        // 设备类型
        parameters.put(DEVICE_PARAM, DEVICE_TYPE_VALUE);
        // app版本号
        String appVersion = AppConfig.getInstance(app).getVersion();
        parameters.put(VERSION_PARAM, appVersion);
        // 大盘
        String market = AppConfig.getInstance(app).getMarket();
        // The key for the market value is read from a string resource rather than a constant, so
        // it follows whatever that resource holds.
        parameters.put(app.getResources().getString(R.string.string_lable_market), market);
        // 交易所
        String exchange = AccountHelper.getExchangeId(app, AccountHelper.getAccountId(app)) + "";
        // The exchange id is turned into text by string concatenation, so a non-String id is sent
        // in its toString form.
        parameters.put("exchangeId", exchange + "");
        // 交易token
        String tradeToken = AppConfig.getInstance(app).getTradeToken(app);
        // The tradeToken key is omitted when there is no token, which also keeps it out of the
        // signature.
        if (!StringUtils.isEmpty(tradeToken)) {
            parameters.put(TRADE_TOKEN_PARAM, tradeToken);
        }

        // 时区偏移
        int offset = TimeZone.getDefault().getRawOffset();
        // getRawOffset is in milliseconds and excludes daylight saving. Dividing by 1000 sends
        // whole seconds. For example, UTC+8 gives 28800000, sent as "28800", and UTC-5 gives
        // "-18000".
        parameters.put("timeZoneOffset", String.valueOf(offset / 1000));
        parameters.put("remoteLoginTips", "1");
        parameters.put("currency", com.brilaria.fastxtrend.app.AppConfig.getInstance().getCurrency());
        // uuid is added whenever a current user exists. appToken is added only when it is
        // non-empty.
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo != null) {
            parameters.put("uuid", userInfo.getUuid());
            if (!StringUtils.isEmpty(userInfo.getAppToken())) {
                parameters.put("appToken", userInfo.getAppToken());
            }
        }

        String language = LanguageUtils.getLanguage(app);
        // A language missing from LanguageConfig.supportedLanguages is replaced by "en-US", so the
        // server always receives one of the listed values or "en-US".
        if (!LanguageConfig.supportedLanguages.contains(language)) {
            // fall back to English when not supported
            language = "en-US";
        }
        parameters.put(LANGUAGE_PARAM, language);
        return parameters;
    }

    /**
     * It fills the same keys in the same order as buildCommonParams, except that language is sent
     * exactly as LanguageUtils returns it, without the fallback. No auth entry is added.
     */
    public static Map<String, String> buildDefaultParams(Context context) {
        Context app = MyApplication.getAppContext();
        Map<String, String> parameters = new LinkedHashMap<>();
        // 时间戳
        String t = System.currentTimeMillis() + "";
        parameters.put(TIMESTAMP_PARAM, t);
        // 设备id
        String deviceId = StringUtils.getDeviceUuid(app);
        if (StringUtils.isEmpty(deviceId) || "00000000-0000-0000-0000-000000000000".equals(deviceId)) {
            deviceId = StringUtils.getDeviceId(app);
        }
        parameters.put(DEVICE_ID_PARAM, deviceId);
        // 渠道
        String sourceId = AppConfig.getInstance(app).getSourceId() + "";
        parameters.put(SOURCE_ID_PARAM, sourceId);
        // 设备类型
        parameters.put(DEVICE_PARAM, DEVICE_TYPE_VALUE);
        // app版本号
        String appVersion = AppConfig.getInstance(app).getVersion();
        parameters.put(VERSION_PARAM, appVersion);
        // 大盘
        String market = AppConfig.getInstance(app).getMarket();
        parameters.put(app.getResources().getString(R.string.string_lable_market), market);
        // 交易所
        String exchange = AccountHelper.getExchangeId(app, AccountHelper.getAccountId(app)) + "";
        parameters.put("exchangeId", exchange + "");
        // 交易token
        String tradeToken = AppConfig.getInstance(app).getTradeToken(app);
        if (!StringUtils.isEmpty(tradeToken)) {
            parameters.put(TRADE_TOKEN_PARAM, tradeToken);
        }

        // 时区偏移
        int offset = TimeZone.getDefault().getRawOffset();
        parameters.put("timeZoneOffset", String.valueOf(offset / 1000));
        parameters.put("remoteLoginTips", "1");
        parameters.put("currency", com.brilaria.fastxtrend.app.AppConfig.getInstance().getCurrency());
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo != null) {
            parameters.put("uuid", userInfo.getUuid());
            if (!StringUtils.isEmpty(userInfo.getAppToken())) {
                parameters.put("appToken", userInfo.getAppToken());
            }
        }

        String language = LanguageUtils.getLanguage(app);
        parameters.put(LANGUAGE_PARAM, language);

        return parameters;
    }

    /**
     * 处理错误结果
     * @param context 上下文
     * @param errorCode 错误码
     * @param msg 错误信息
     * @return 是否静默处理
     */
    public static boolean handleErrorResult(Context context, String errorCode, String msg) {

        // Only codes in SILENT_ERROR_CODES open the password re-login page here. Every other code
        // returns false with nothing shown, leaving handling to the caller.
        boolean isSilent = isSilentErrorCode(errorCode);

        if(isSilent) {

            // The dialog needs an Activity, so the context is resolved to one through
            // InputViewUtils before showing it. The msg argument is not used.
            Activity activity = InputViewUtils.getActivity(context);

            DialogToastUtils.showErrorCodeDialog(activity, errorCode, null, null);
        }

        // A return of true tells the caller that the code was handled here, and false that nothing
        // was shown.
        return isSilent;
    }

    /**
     * 处理认证错误
     * @param context 上下文
     * @param errorCode 错误码
     * @return 是否已转到登录页
     */
    public static boolean handleAuthError(Context context, String errorCode) {
        // The method returns true only when the code is one of the two login-required codes and
        // the context is non-null. A null context returns false even for those codes.
        if ((LOGIN_REQUIRED_CODE_00017.equals(errorCode) ||
                LOGIN_REQUIRED_CODE_00016.equals(errorCode)) &&
                context != null) {
            // the session the server ended goes first: a stored user would take the login screen
            // straight back to the main screen, whose requests carry the dead token again
            new UserAccountHelper(context).logout();
            // Logout runs before the login screen starts. See the existing note on why this order
            // matters.
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * 检查响应成功标志
     * @param context 上下文
     * @param resultString 响应字符串
     */
    public static void checkResponseSuccess(Context context, String resultString) {
        try {
            JSONObject root = new JSONObject(resultString);
            // optBoolean gives false when "success" is missing or not a boolean, so such a body is
            // treated as a failure.
            boolean success = root.optBoolean("success");
            if (!success) {
                // optString gives an empty string when errorCode is missing, which matches neither
                // login code, so no redirect happens. The boolean result is discarded.
                handleAuthError(context, root.optString("errorCode"));
            }
        } catch (Exception e) {
            // Invalid JSON, or any other exception while parsing or redirecting, is caught and
            // printed here. Nothing reaches the caller, and the method has no result to report it.
            e.printStackTrace();
        }
    }

    public static boolean isSilentErrorCode(String errorCode) {

        // A null check comes first so a missing code counts as not silent.
        if (errorCode == null)
            return false;

        // Matching is exact string comparison against the list's current contents.
        if (SILENT_ERROR_CODES.contains(errorCode))
            return true;

        return false;
    }

    public static boolean isSpecialErrorCode(String errorCode) {
        // The constants are on the left of equals, so a null code returns false instead of
        // throwing.
        return NOT_FOUND_CODE.equals(errorCode)
                || SESSION_EXPIRED_CODE.equals(errorCode);
    }

    // BaseActivity 方法
    public static boolean handleResultCode(BaseActivity activity, String code, String msg) {
        return false;
    }

    public static boolean handleActivityError(BaseActivity activity, String errorCode, String msg) {
        return false;
    }

    public static boolean handleErrorCode(Context context, String errorCode) {
        return handleContextError(context, errorCode, null);
    }

    public static boolean handleContextError(Context context, String errorCode, String msg) {
        return false;
    }


}
