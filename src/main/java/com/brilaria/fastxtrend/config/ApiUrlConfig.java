/*
 * Supplies the app's network addresses: mutable host fields, final H5 and document page URLs, and
 * many bare request paths, all steered by one server base URL kept in SharedPreferences. When the
 * class loads, serverBaseUrl is read first. The static block then calls setUrlMode(2), which sets
 * every host field to that base (imSocketUrl with a ws scheme) and rebuilds apiUrl through
 * toServer. Only after that does it append fixed paths to the hosts to build the final page URLs.
 * applyServerSetting rereads the setting and reruns setUrlMode, which refreshes the hosts and
 * apiUrl but leaves the final page URLs as they were built at class load.
 */
package com.brilaria.fastxtrend.config;

/**
 * Every member is static, so the host fields are one shared state for the whole process. Code that
 * reads baseUrl, ossUrl, imSocketUrl or apiUrl sees whatever the most recent setUrlMode call
 * wrote, and code that reads a final page URL sees the value fixed when the class first loaded.
 */
public class ApiUrlConfig {
    private static final String logTag = "AndroidAPIConfig";

    /**
     * Neither config JSON URL passes through toServer or setUrlMode, so both keep their literal
     * hosts whatever serverBaseUrl holds. This differs from apiUrl, whose host is always replaced.
     */
    public static final String ossConfigJsonUrl = "https://config-bucket.example/domain.json";
    /**
     * Has the same file path as ossConfigJsonUrl on a different host. Like it, this value is a
     * compile-time constant that the server setting never rewrites.
     */
    public static final String testOssConfigJsonUrl = "https://test-config-bucket.example/domain.json";
    //api 地址
    public static String apiUrl = "https://mobile-api.im-service.example/gen_ft211_204";
    private static final String initialApiUrl = apiUrl;
    /**
     * Null until the static block's setUrlMode(2) runs. After any setUrlMode call it holds
     * serverBaseUrl exactly, whatever mode was passed. No derived URL in this class is built on
     * it.
     */
    public static String baseUrl;
    /**
     * Feeds only customerServiceUrl and aboutUsUrl among the derived URLs.
     */
    public static String staticUrl;
    /**
     * Its only use within this class is as the root of rechargeCssUrl, and that is read once in
     * the static block. Later changes to siteUrl reach only code that reads the field directly.
     */
    public static String siteUrl;
    /**
     * h5BaseUrl and ossUrl name the same host in every mode, but in mode 0 h5BaseUrl uses https
     * while ossUrl uses http. Merging them would change the scheme of passwordLoginUrl in test
     * mode. passwordLoginUrl is the only derived URL built on h5BaseUrl.
     */
    public static String h5BaseUrl;
    /**
     * Overwritten with serverBaseUrl by every setUrlMode call. Nothing in this class builds on it.
     */
    public static String allocUrl;
    /**
     * Root of every derived URL from clientAgreementUrl through bonus99Url, so those all carry
     * the mode 2 host regardless of later mode changes.
     */
    public static String ossUrl;

    /**
     * Takes serverBaseUrl unchanged, so after any setUrlMode call the IM HTTP host and the API
     * host are the same string. The branch-specific IM hosts are replaced by the override at the
     * end of setUrlMode.
     */
    public static String imApiUrl;
    /**
     * The only host field not set to serverBaseUrl verbatim. setUrlMode maps a leading http to ws,
     * so an https base yields wss and an http base yields ws.
     */
    public static String imSocketUrl;
    /**
     * Blank final, so Java requires exactly one assignment during class initialization, and the
     * static block makes it. Its value depends neither on the URL mode nor on the server setting.
     */
    public static final String rsaPublicKey;

    /**************************************************** H5地址 ****************************************************/
    /**
     * 密码登录
     */
    public static final String passwordLoginUrl;

    /**
     * Built from siteUrl rather than ossUrl when the static block runs. Being final, it keeps the
     * base read at class load even after applyServerSetting changes serverBaseUrl and siteUrl.
     */
    public static final String rechargeCssUrl;

    /**
     * 客服中心
     */
    public static final String customerServiceUrl;

    /**
     * 关于我们
     */
    public static final String aboutUsUrl;
    /**
     * This and the next three legal PDFs share the ossUrl root plus /aboutus/ehamarkets/. Each is
     * a blank final assigned once in the static block, so its path text lives there rather than on
     * the declaration.
     */
    public static final String clientAgreementUrl;
    /**
     * Its host is whatever serverBaseUrl held at class load. A later applyServerSetting call does
     * not reach it, because only the mutable host fields are reassigned.
     */
    public static final String orderExecutionPolicyUrl;
    public static final String privacyPolicyUrl;
    /**
     * Like the other final page URLs, it never changes after class initialization. Code that must
     * follow a server change made at runtime has to build the URL from ossUrl itself instead of
     * reading this field.
     */
    public static final String riskDisclosureUrl;

    /**
     * H5的PayPal指南
     */
    public static final String paypalGuideUrl;
    /**
     * Paypal转账凭证pdf模板
     */
    public static final String paypalProofTemplateUrl;
    /**
     * 杠杆说明
     */
    public static final String leverageInfoUrl;
    /**
     * 签到
     */
    public static final String checkInRuleUrl;
    /**
     * 限价规则说明
     */
    public static final String limitRuleUrl;
    /**
     * 资深守关者的说明跳转
     */
    public static final String barrierRuleUrl;
    /**
     * 快速排行榜规则文档
     */
    public static final String fastRankingRuleUrl;
    /**
     * 综合排行榜规则文档
     */
    public static final String marketRankingRuleUrl;
    /**
     * 翻膊礼惠
     */
    public static final String cardRuleUrl;
    /**
     * 交易任务规则说明
     */
    public static final String tradeTaskRuleUrl;
    /**
     * vip等级跳转说明
     */
    public static final String vipLevelRuleUrl;
    /**
     * 安全中心
     */
    public static final String securityCenterUrl;
    /**
     * overnight fee
     */
    public static final String overnightFeeUrl;
    /**
     * Recaptcha验证页面url
     */
    public static final String recaptchaUrl;
    /**
     * 奖金体验金所有奖金
     */
    public static final String allBonusUrl;
    /**
     * 奖金体验金常规奖金
     */
    public static final String generalBonusUrl;
    /**
     * 奖金体验金特别奖金
     */
    public static final String specialBonusUrl;
    /**
     * 奖金体验金Quick99奖金
     */
    public static final String quickBonusUrl;
    /**
     * 奖金体验金探索者奖金
     */
    public static final String discoverBonusUrl;
    /**
     * 奖金体验金Bonus99奖金
     */
    public static final String bonus99Url;

    /**
     * The server setting: one base URL that every host of the app points at (API, quote host, H5
     * and static pages, IM, the DNS probe). It is read from SharedPreferences file
     * {@link #SERVER_PREFS}, key {@link #KEY_SERVER_BASE_URL} (for example "http://127.0.0.1:8080"),
     * when this class loads and again by {@link #applyServerSetting} at application start; a run or
     * a test writes it before MyApplication starts. Unset, it is {@link #DEFAULT_SERVER_BASE_URL}.
     */
    public static final String SERVER_PREFS = "server_setting";
    /**
     * Read with SharedPreferences.getString. A value stored under this key with a non-String type
     * makes getString throw ClassCastException, which at class load surfaces as an
     * ExceptionInInitializerError.
     */
    public static final String KEY_SERVER_BASE_URL = "server_base_url";
    /**
     * Fallback used when there is no context, no stored value, or an empty string. It has no
     * trailing slash, the same form readServerBaseUrl gives stored values, so path concatenation
     * gives one slash either way.
     */
    public static final String DEFAULT_SERVER_BASE_URL = "http://127.0.0.1:8080";
    /**
     * This field initializer sits before the static block, so the field is set when setUrlMode(2)
     * runs there. If it moved below the block, setUrlMode would see null and its replaceFirst
     * would throw NullPointerException, failing class initialization. If MyApplication.appContext
     * is still null when the class first loads, the default is used until applyServerSetting reads
     * the preferences.
     */
    public static String serverBaseUrl = readServerBaseUrl(com.brilaria.fastxtrend.app.MyApplication.appContext);

    /**
     * Resolves the base URL in three steps: a null context gives the default, a missing or empty
     * stored value gives the default, and any other value is returned with trailing slashes
     * removed. Whitespace is not trimmed, so a stored value with spaces is returned as is.
     */
    private static String readServerBaseUrl(android.content.Context context) {
        // A null context skips the preferences lookup entirely rather than throwing. That lets
        // this run during class loading while MyApplication.appContext is unset. MODE_PRIVATE
        // opens the app-private file named by SERVER_PREFS.
        String url = context == null ? null : context.getSharedPreferences(SERVER_PREFS, android.content.Context.MODE_PRIVATE)
                .getString(KEY_SERVER_BASE_URL, null);
        return url == null || url.isEmpty() ? DEFAULT_SERVER_BASE_URL : url.replaceAll("/+$", "");
    }

    /** Reads the server setting again and points the hosts of the given mode at it. */
    public static void applyServerSetting(android.content.Context context, int mode) {
        // Must come before setUrlMode, because setUrlMode copies serverBaseUrl into every host and
        // into apiUrl. Calling them in the other order would apply the previous base and pick up
        // the new one only on the next call.
        serverBaseUrl = readServerBaseUrl(context);
        // Rebuilds the mutable hosts and apiUrl only. The final page URLs, such as
        // passwordLoginUrl and the ossUrl pages, were fixed in the static block and keep the base
        // read at class load. The mode chooses a branch in setUrlMode whose hosts the closing
        // override then replaces.
        setUrlMode(mode);
    }

    /** The same URL with its scheme and host replaced by the server setting's, e.g. for a DoH resolver. */
    public static String toServer(String url) {
        // URI.create throws IllegalArgumentException on a string that isn't valid URI syntax. The
        // URI is used only to find the raw authority, which keeps any user info and port
        // undecoded. For initialApiUrl the authority is "mobile-api.im-service.example".
        java.net.URI u = java.net.URI.create(url);
        // Keeps everything after the first occurrence of the authority (path, query and fragment)
        // in raw form. For initialApiUrl that is "/gen_ft211_204". A URL with no authority makes
        // getRawAuthority return null, and indexOf then throws NullPointerException.
        String rest = url.substring(url.indexOf(u.getRawAuthority()) + u.getRawAuthority().length());
        return serverBaseUrl + rest;
    }

    static {
        // Runs first in the block because every derived URL below reads the host fields it sets.
        // With them still null, each concatenation would yield a string starting with "null". Mode
        // 2 selects the last branch, and the override then makes all hosts equal serverBaseUrl.
        setUrlMode(2);
        // Assigned here because a blank final static must be definitely assigned by the end of
        // class initialization. Its position after setUrlMode doesn't matter, since it reads no
        // host field.
        rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7+Fi0DpCb9z9gW6eYa8w0SFuUQYA2ygNEJT8KrD9uLzulLsfbPaFf0aue/H2tqyBuT9QxQHd3RYKM/8YUEi0nSQ5HJd8p94uEnRfODvVg7vReSDYV5QYH2FeMYLPzrfnZmNEhvGfl24+SEjqwaqJ7RdmTO/76OmvLMZasfOpIWwIDAQAB";
        rechargeCssUrl = siteUrl + "/css/recharge.css";
        passwordLoginUrl = h5BaseUrl + "/trade211_login_auth/index.html?isMultipleWindows=1";
        // customerServiceUrl and aboutUsUrl use staticUrl rather than ossUrl. aboutUsUrl ends at a
        // directory path with no file name, so whatever opens it gets the server's default for
        // that path.
        customerServiceUrl = staticUrl + "/product/ehamarkets_cs/index.html";
        aboutUsUrl = staticUrl + "/product/ehamarkets_aboutus";
        clientAgreementUrl = ossUrl + "/aboutus/ehamarkets/Client_Agreement.pdf";
        orderExecutionPolicyUrl = ossUrl + "/aboutus/ehamarkets/Order_Execution_Policy.pdf";
        privacyPolicyUrl = ossUrl + "/aboutus/ehamarkets/Privacy_Policy.pdf";
        riskDisclosureUrl = ossUrl + "/aboutus/ehamarkets/Risk_Disclosure.pdf";
        // Paths under /h5/, /images/, /activity/ and /aboutus/ all hang off the same ossUrl root.
        // Whatever server serverBaseUrl names therefore answers for every one of these trees.
        paypalGuideUrl = ossUrl + "/h5/ewallet/paypal_indicate.html";
        paypalProofTemplateUrl = ossUrl + "/images/cashout/paypal/Proof_of_PayPal.pdf";
        leverageInfoUrl = ossUrl + "/h5/natant/lever.html";
        // The version segment sign_v3_rule is part of the literal path. Pointing at a different
        // rule page means editing this string, not any host field.
        checkInRuleUrl = ossUrl + "/activity/sign_v3_rule/rules.html";
        limitRuleUrl = ossUrl + "/h5/natant/limit.html";
        barrierRuleUrl = ossUrl + "/activity/barrier_rule/index.html";
        fastRankingRuleUrl = ossUrl + "/activity/ranking_rule/fast.html";
        marketRankingRuleUrl = ossUrl + "/activity/ranking_rule/market.html";
        cardRuleUrl = ossUrl + "/activity/card_rule/cardRules.html";
        // Built like its neighbours, ossUrl plus a fixed path. Its host therefore follows the
        // server setting read at class load.
        tradeTaskRuleUrl = ossUrl + "/activity/trade211_trade_task_rule/rules.html";
        vipLevelRuleUrl = ossUrl + "/activity/vip_level_rule/index.html";
        securityCenterUrl = ossUrl + "/activity/ehamarkets_security/index.html";
        overnightFeeUrl = ossUrl + "/activity/ehamarkets_overnight_fee/index.html";
        // The recaptcha page lives under ossUrl like the help pages, so it is fetched from the
        // configured server base and not from a separate host.
        recaptchaUrl = ossUrl + "/h5/recaptcha/eha.html";
        // The six bonus pages from here on differ only in the file name under /h5/bonus_balance/.
        // Moving that directory means editing all six strings.
        allBonusUrl = ossUrl + "/h5/bonus_balance/all.html";
        generalBonusUrl = ossUrl + "/h5/bonus_balance/general.html";
        specialBonusUrl = ossUrl + "/h5/bonus_balance/special.html";
        quickBonusUrl = ossUrl + "/h5/bonus_balance/quick.html";
        discoverBonusUrl = ossUrl + "/h5/bonus_balance/disvocer.html";
        // Last assignment in the block. Every blank final here must be assigned exactly once, so a
        // new final page URL needs its own line in this block or the class fails to compile.
        bonus99Url = ossUrl + "/h5/bonus_balance/bonus.html";
    }

    //0：测试环境，1、2：正式环境（2 的 IM 使用 https/wss）
    public static void setUrlMode(int isTest) {
        // Any value other than 0 or 1, including 2 and negatives, falls through to the last
        // branch.
        if (isTest == 0) {
            // Mode 0 mixes http and https hosts and uses IP-based IM hosts. All of these are
            // replaced by serverBaseUrl once the override below runs.
            baseUrl = "http://test-mobile.trading-platform.example";
            staticUrl = "http://test-static.trading-platform.example";
            siteUrl = "http://portal-site.example";
            h5BaseUrl = "https://test-oss.trading-platform.example";
            imApiUrl = "http://203.0.113.21:10000";
            imSocketUrl = "ws://203.0.113.21:10001";
            allocUrl = "http://test-alloc.allocation.example";
            ossUrl = "http://test-oss.trading-platform.example";
        } else if (isTest == 1) {
            baseUrl = "https://q.trading-platform.example";
            staticUrl = "https://static.broker-site.example";
            siteUrl = "https://portal-site.example";
            h5BaseUrl = "https://oss.broker-site.example";
            imApiUrl = "http://im-api.im-service.example";
            imSocketUrl = "ws://im-socket.im-service.example";
            allocUrl = "https://alloc.allocation.example";
            ossUrl = "https://oss.broker-site.example";
        } else {
            // Reached by the static block's setUrlMode(2) call and by any applyServerSetting call
            // with a mode other than 0 or 1.
            baseUrl = "https://q.trading-platform.example";
            staticUrl = "https://static.broker-site.example";
            siteUrl = "https://portal-site.example";
            h5BaseUrl = "https://oss.broker-site.example";
            imApiUrl = "https://im-api.im-service.example";
            imSocketUrl = "wss://im-socket.im-service.example";
            allocUrl = "https://alloc.allocation.example";
            ossUrl = "https://oss.broker-site.example";
        }
        // The server setting overrides every host above, so nothing leaves the configured server.
        baseUrl = staticUrl = siteUrl = h5BaseUrl = allocUrl = ossUrl = imApiUrl = serverBaseUrl;
        imSocketUrl = serverBaseUrl.replaceFirst("^http", "ws");
        // Rebuilt from initialApiUrl on each call, so the API path stays the same while its
        // scheme, host and port follow serverBaseUrl.
        apiUrl = toServer(initialApiUrl);
    }



    //用户信息相关接口
    //发送注册验证码
    public static final String sendRegistSmsPath = "/user/info/send/regist/sms";
    //需手机验证码校验
    public static final String checkRegistSmsPath = "/user/info/check/regist/sms";
    //更新密码
    public static final String updatePasswordPath = "/user/info/update/password";
    //更新昵称
    public static final String updateNickNamePath = "/user/info/update/nickName";
    //更新头像
    public static final String updateAvatarPath = "/user/info/update/avatar";
    //更新language
    public static final String updateLanguagePath = "/user/info/update/language";
    //更新信用免责声明
    public static final String updateCreditDisclaimerPath = "/user/info/update/credit/disclaimer";
    //邮箱注册
    public static final String emailRegisterPath = "/user/info/email/register";
    //邮箱重置密码
    public static final String setPwdEmailPath = "/user/info/send/setPwd/email";
    //校验邮箱验证码
    public static final String checkEmailCodePath = "/user/info/check/email/code";
    //根据邮箱是否存在
    public static final String checkAccountEmailStatusPath = "/user/info/check/account/email/status";
    //邮箱登录
    public static final String emailLoginPath = "/user/info/email/login";
    //注册V2
    public static final String registerV2Path = "/user/info/register/v2";
    //根据手机号查询用户是否已存在
    public static final String checkAccountNumberStatusPath = "/user/info/check/account/number/status";
    //手机号验证码登录
    public static final String loginPath = "/user/info/login";
    //Google三方登录
    public static final String googleLoginPath = "/user/info/login/google";
    //apple三方登录
    public static final String appleLoginPath = "/user/info/login/apple";
    //facebook三方登录
    public static final String fbLoginPath = "/user/info/login/fb";
    //是否需要校验验证码
    public static final String whetherCheckCodePath = "/user/info/whether/check/code";
    //发送设置邮箱校验码
    public static final String infoInsertEmailSendCodePath = "/user/info/insert/email/sendcode";
    //设置邮箱
    public static final String infoInsertEmailPath = "/user/info/insert/email";
    //发送修改密码验证码
    public static final String sendUpdatePwdCodePath = "/user/info/send/updatePwd/code";
    //绑定手机号V2
    public static final String bindingMobileV2Path = "/user/info/binding/mobile/v2";
    //设置密码V2
    public static final String settingPwdV2Path = "/user/info/setting/pwd/v2";
    //设备启动上报
    public static final String deviceStartupImeiPath = "/user/info/device/startup/imei";
    //查询基础信息
    public static final String selectBasicInfoPath = "/user/info/select/basicinfo";
    //公用信息上报
    public static final String reportInfoCommonPath = "/user/report/info/common";
    //用户app列表
    public static final String userAppGetListPath = "/user/app/get/list";
    //获取已完结的体验金体验交易详细信息
    public static final String exchangeTradeHistoryDetailPath = "/app/option/exchange/trade/history/detail";
    //查询体验金体验交易列表
    public static final String exchangeTradeHistoryListPath = "/app/option/exchange/trade/history/list";
    //查询体验金体验交易持仓
    public static final String exchangeTradeHoldListPath = "/app/option/exchange/trade/hold/list";
    //是否展示创建按钮
    public static final String exchangeTradeCanTestPath = "/app/option/exchange/trade/can/test";
    //获取实时报价
    public static final String exchangeTradeUserSimulationV2Path = "/app/option/exchange/trade/user/simulation/v2";
    //V2版本获取实时报价
    public static final String wpExchangeTradeUserSimulationV2Path = "/app/wp/exchange/trade/user/simulation/v2";
    //体验金下单
    public static final String exchangeTradeOrderCreatePath = "/app/option/exchange/trade/order/create";
    //体验金下单V2
    public static final String exchangeTradeOrderCreateV2Path = "/app/option/exchange/trade/order/create/v2";
    //体验金下单V3
    public static final String wpExchangeTradeOrderCreateV3Path = "/app/wp/exchange/trade/order/create/v3";
    //体验金体验订单平仓
    public static final String wpExchangeTradeOrderClosePath = "/app/wp/exchange/trade/order/close";
    //挂单、修改盈利止损V2
    public static final String wpExchangeTradeOrderUpdateV3Path = "/app/wp/exchange/trade/order/update/v3";
    //体验交易根据状态获取跟单订单信息V2
    public static final String wpExchangeTradeCopyOrderListPath = "/app/wp/exchange/trade/copy/order/list";
    //体验交易根据状态获取订单信息V2
    public static final String wpExchangeTradeHoldListPath = "/app/wp/exchange/trade/hold/list";
    //查询V2已完结的体验金体验交易的详细信息
    public static final String wpExchangeTradeHistoryDetailPath = "/app/wp/exchange/trade/history/detail";
    //体验金体验查询挂单信息V2
    public static final String wpExchangeTradeDeferredListPath = "/app/wp/exchange/trade/deferred/list";
    //查询V2体验交易历史列表
    public static final String wpExchangeTradeHistoryListPath = "/app/wp/exchange/trade/history/list";
    //定时查询体验金体验交易持仓V2
    public static final String wpExchangeTradeHoldListAllPath = "/app/wp/exchange/trade/hold/list/all";
    //商品汇率信息v2
    public static final String wpExchangeTradeCurrencyRatePath = "/app/wp/exchange/trade/currency/rate";
    //定时查询体验金体验交易提醒信息
    public static final String exchangeTradeNotifyListPath = "/app/option/exchange/trade/notify/list";
    //展示体验交易提醒
    public static final String exchangeTradeNotifyShowPath = "/app/option/exchange/trade/notify/show";
    //定时查询体验金体验交易提醒信息
    public static final String wpExchangeTradeNotifyListPath = "/app/wp/exchange/trade/notify/list";
    //批量关闭体验金体验交易提醒V2
    public static final String wpExchangeTradeNotifyBatchClosePath = "/app/wp/exchange/trade/notify/batch/close";
    //关闭体验金体验交易提醒
    public static final String wpExchangeTradeNotifyClosePath = "/app/wp/exchange/trade/notify/close";
    //体验金体验交易挂单通知
    public static final String wpExchangeTradeUpdateNotifyStatusPath = "/app/wp/exchange/trade/update/notify/status";
    //批量关闭体验金体验交易提醒
    public static final String exchangeTradeNotifyBatchClosePath = "/app/option/exchange/trade/notify/batch/close";
    //经纪商自动恢复交易提示
    public static final String exchangeTradeSuspendedBouncedPath = "/app/option/exchange/trade/suspended/bounced";
    //交易公共广播提示
    public static final String tradeCommonBroadcastTipPath = "/app/trade/common/broadcast/tip";
    //商品类型
    public static final String exchangeProductTypesPath = "/app/exchange/product/types";
    //下单V4
    public static final String orderCreateV4Path = "/order/create/v4";
    //修改订单V4
    public static final String orderUpdateV4Path = "/order/update/v4";
    //wp交易配置
    public static final String extWpTradeConfigPath = "/user/ext/wp/trade/config";
    //wp交易设置
    public static final String extWpTradeSettingPath = "/user/ext/wp/trade/setting";
    //签到状态
    public static final String signStatusPath = "/user/sign/status";
    //签到列表
    public static final String signListPath = "/user/sign/list";
    //签到列表V2
    public static final String signListV2Path = "/user/sign/list/v2";
    //签到列表V3
    public static final String signListV3Path = "/user/sign/list/v3";
    //签到列表V4
    public static final String signListV4Path = "/user/sign/list/v4";
    //签到添加
    public static final String signAddPath = "/user/sign/add";
    //签到添加V2
    public static final String signAddV2Path = "/user/sign/add/v2";
    //签到添加V3
    public static final String signAddV3Path = "/user/sign/add/v3";
    //签到添加V4
    public static final String signAddV4Path = "/user/sign/add/v4";
    //礼包签到添加
    public static final String giftPackageSignAddPath = "/user/gift/package/sign/add";
    //活动首页弹窗v4
    public static final String activityEntranceV4Path = "/activity/entrance/v4";
    //翻牌活动信息
    public static final String cardOptionTipV3Path = "/user/card/option/tip/v3";
    //翻牌推荐列表
    public static final String cardProductListPath = "/user/card/product/list";
    //礼金使用跳转
    public static final String ewalletGetJumpTablePath = "/user/ewallet/get/jump/table";
    //牌面日历列表
    public static final String cardCalendarListPath = "/user/card/card/calendar/list";
    //翻牌引导内容V2
    public static final String cardGuideContentV2Path = "/user/card/guide/content/v2";
    //购买次数
    public static final String cardBuyCountPath = "/user/card/buy/count";
    //购买翻牌后通知
    public static final String cardBuyAfterNotifyPath = "/user/card/buy/after/notify";
    //购买翻牌V2
    public static final String cardBuyV2Path = "/user/card/buy/v2";
    //购买详情
    public static final String cardBuyRecordDetailPath = "/user/card/buy/record/detail";
    //购买详情V2
    public static final String cardBuyRecordDetailV2Path = "/user/card/buy/record/detail/v2";
    //新赠金提示V2
    public static final String ewalletGetNewCreditTipV2Path = "/user/ewallet/get/new/credit/tip/v2";
    //翻牌赠金引导
    public static final String cardEwalletGuidePath = "/user/card/ewallet/guide";
    //购买记录列表
    public static final String cardBuyRecordListPath = "/user/card/buy/record/list";
    //购买翻牌tab
    public static final String cardBuyTabPath = "/user/card/buy/tab";
    //购买翻牌tab V2
    public static final String cardBuyTabV2Path = "/user/card/buy/tab/v2";
    //用户当前天所有牌面
    public static final String cardTabPath = "/user/card/tab";
    //用户根据类型获取牌面
    public static final String cardTabTypeV2Path = "/user/card/tab/type/v2";
    //未翻牌列表
    public static final String cardUnUseTabPath = "/user/card/unUse/tab";
    //等级限制校验
    public static final String levelV2CheckLimitPath = "/user/level/v2/check/limit";
    //等级权益
    public static final String levelV2AuthorityPath = "/user/level/v2/authority";
    //等级交易校验
    public static final String levelV2CheckTradePath = "/user/level/v2/check/trade";
    //等级通知列表
    public static final String levelV2NotifyListPath = "/user/level/v2/notify/list";
    //等级中心
    public static final String levelV2HomePath = "/user/level/v2/home";
    //美元活动引导
    public static final String dollarGuidePath = "/activity/dollar/guide";
    //美元活动提示V2
    public static final String dollarTipV2Path = "/activity/dollar/tip/v2";
    //交易阶段任务列表
    public static final String tradeStageTaskListPath = "/activity/trade/stage/task/list";
    //交易阶段任务领取
    public static final String tradeStageTaskReceivePath = "/activity/trade/stage/task/receive";
    //交易阶段任务一键领取
    public static final String tradeStageTaskReceiveAllPath = "/activity/trade/stage/task/receive/all";
    //提示展示
    public static final String tipShowPath = "/user/tip/show";
    //未充值引导提示
    public static final String startupNotRechargeGuideTipPath = "/news/api/startup/not/recharge/guide/tip";
    //游客注册引导
    public static final String visitorRegisterGuidePath = "/app/visitor/register/guide";
    //美元活动引导提示
    public static final String dollarLeadTipPath = "/activity/dollar/lead/tip";
    //亏损补偿提示
    public static final String lossCompensateTipPath = "/activity/loss/compensate/tip";
    //亏损补偿记录
    public static final String lossCompensateRecordPath = "/activity/loss/compensate/record";
    //亏损补偿tab
    public static final String lossCompensateTabPath = "/activity/loss/compensate/tab";
    //收益保障
    public static final String earnGuaranteePath = "/activity/earn/guarantee";
    //注册引导更新
    public static final String extRegisterLeadUpdatePath = "/user/ext/register/lead/update";
    //校验设备登录
    public static final String checkEquipmentLoginPath = "/user/info/check/equipment/login";
    //新设备发送短信验证码
    public static final String sendNewEquipmentSmsPath = "/user/info/send/new/equipmen/sms";
    //用户详情
    public static final String userInfoDetailPath = "/user/info/detail";
    //用户详情
    public static final String infoDetailPath = "/user/info/detail";
    //资金来源详情
    public static final String fundsSourceDetailPath = "/user/funds/source/detail";
    //账户类型tab V2
    public static final String accountTypeTabV2Path = "/user/account/type/tab/v2";
    //推送开关弹窗展示
    public static final String pushSwitchShowWindowPath = "/user/push/switch/show/window";
    //提现分拆详情
    public static final String cashOutSplitListPath = "/app/cashOut/split/list";
    //上传用户版本信息
    public static final String firebaseUserVersionInformationPath = "/app/firebase/user/version/information";
    //推送打开记录
    public static final String firebasePushOpenNotifyPath = "/app/firebase/push/open/notify";
    //更新充值来源
    public static final String rechargeUpdateRechargeSourcePath = "/app/recharge/update/recharge/source";
    //提现第三方支付信息
    public static final String cashOutAggregationSplitListV4Path = "/app/cashOut/aggregation/split/list/v4";
    //提现第三方支付手续费
    public static final String cashOutAggregationFeePath = "/app/cashOut/aggregation/fee";
    //提现取消第三方
    public static final String cashOutAggregationCancelPath = "/app/cashOut/aggregation/cancel";
    //第三方提现转账
    public static final String cashOutAggregationTransferInsertV2Path = "/app/cashOut/aggregation/transfer/insert/v2";
    //提现查询第三方账号
    public static final String cashOutUserAggregationBanksV4Path = "/app/cashOut/user/aggregation/banks/v4";
    //公告banner
    public static final String bannerDataTrade211Path = "/api/banner/data/trade211";
    //资金流水记录
    public static final String fundsFlowListPath = "/user/account/funds/flow/list";
    //判断用户是否没有认证资料
    public static final String profileNoVerifyTipPath = "/user/info/profileNoVerifyTip";
    //添加自选
    public static final String productOptionalAddPath = "/api/product/optional/add";
    //删除自选
    public static final String productOptionalDeletePath = "/api/product/optional/delete";
    //社交媒体列表
    public static final String bannerSocialMediaListPath = "/api/banner/social/media/list";
    //截图分享
    public static final String activityScreenshotSharePath = "/activity/screenshot/share";
    //好友邀请首页
    public static final String friendInvitesIndexPath = "/activity/friend/invites/index";
    //好友邀请列表
    public static final String friendInvitesListPath = "/activity/friend/invites/list";
    //分享活动页任务列表
    public static final String friendInvitesTaskListPath = "/activity/friend/invites/task/list";
    //游客分享邀请任务列表
    public static final String friendInvitesGuestTaskListPath = "/activity/friend/invites/guest/task/list";
    //获取分享邀请消息push
    public static final String friendInvitesSendInvitePushPath = "/activity/friend/invites/send/invite/push";
    //分享拉人领取激活奖励
    public static final String friendInvitesAddRewardPath = "/activity/friend/invites/add/reward";
    //领取记录
    public static final String friendInvitesRewardRecordListPath = "/activity/friend/invites/reward/record/list";
    //抽奖广播
    public static final String luckydrawGetBroadcastPath = "/activity/luckydraw/get/broadcast";
    //执行抽奖
    public static final String luckydrawRunPath = "/activity/luckydraw/run";
    //资金来源更新
    public static final String fundsSourceUpdatePath = "/user/funds/source/update";
    //资金来源上传
    public static final String fundsSourceUploadPath = "/user/funds/source/upload";
    //可用保证金
    public static final String freeMarginAllPath = "/user/info/free/margin/all";
    //赠金额度
    public static final String ewalletGetHaveLimitPath = "/user/ewallet/get/have/limit";
    //交易经验调查状态
    public static final String surveyTradeExperienceStatusPath = "/user/survey/trade/experience/status";
    //交易经验调查更新
    public static final String surveyTradeExperienceUpdatePath = "/user/survey/trade/experience/update";
    //交易模式调查更新
    public static final String surveyTradeModeUpdatePath = "/user/survey/trade/mode/update";



    /*********************************************************提现区start*********************************************************************/
    //提现类型
    public static final String cashOutTypesPath = "/app/cashOut/types";
    //删除印度银行卡
    public static final String cashOutIndiaBankDeletePath = "/app/cashOut/india/bank/delete";
    //插入印度银行卡
    public static final String cashOutIndiaBankInsertPath = "/app/cashOut/india/bank/insert";
    //检测印度存金出金
    public static final String cashOutIndiaCheckConditionPath = "/app/cashOut/india/check/condition";
    //印度提现转账
    public static final String cashOutIndiaTransferInsertPath = "/app/cashOut/india/transfer/insert";
    //印度取消第三方
    public static final String cashOutIndiaTransferCancelPath = "/app/cashOut/india/transfer/cancel";
    //印度列表
    public static final String cashOutIndiaListV3Path = "/app/cashOut/india/list/v3";
    //查询印度银行卡，升级版
    public static final String cashOutIndiaUserBanksV2Path = "/app/cashOut/india/user/banks/v2";
    //越南插入银行账户
    public static final String cashOutVietnamBankInsertPath = "/app/cashOut/vietnam/bank/insert";
    //越南转账账户
    public static final String cashOutVietnamTransferInsertPath = "/app/cashOut/vietnam/transfer/insert";
    //越南删除银行账户
    public static final String cashOutVietnamBankDeletePath = "/app/cashOut/vietnam/bank/delete";
    //查询越南用户账户
    public static final String cashOutVietnamUserBanksPath = "/app/cashOut/vietnam/user/banks";
    //泰国插入银行账户
    public static final String cashOutThailandBankInsertPath = "/app/cashOut/thailand/bank/insert";
    //泰国转账
    public static final String cashOutThailandTransferInsertPath = "/app/cashOut/thailand/transfer/insert";
    //泰国删除银行账户
    public static final String cashOutThailandBankDeletePath = "/app/cashOut/thailand/bank/delete";
    //查询泰国用户账户
    public static final String cashOutThailandUserBanksPath = "/app/cashOut/thailand/user/banks";
    //菲律宾插入银行账户
    public static final String cashOutPhilippinesBankInsertPath = "/app/cashOut/philippines/bank/insert";
    //菲律宾转账
    public static final String cashOutPhilippinesTransferInsertPath = "/app/cashOut/philippines/transfer/insert";
    //菲律宾删除银行账户
    public static final String cashOutPhilippinesBankDeletePath = "/app/cashOut/philippines/bank/delete";
    //查询菲律宾用户账户
    public static final String cashOutPhilippinesUserBanksPath = "/app/cashOut/philippines/user/banks";
    //台湾插入银行账户
    public static final String cashOutTaiwanBankInsertPath = "/app/cashOut/taiwan/bank/insert";
    //台湾转账
    public static final String cashOutTaiwanTransferInsertPath = "/app/cashOut/taiwan/transfer/insert";
    //台湾删除银行账户
    public static final String cashOutTaiwanBankDeletePath = "/app/cashOut/taiwan/bank/delete";
    //查询台湾用户账户
    public static final String cashOutTaiwanUserBanksPath = "/app/cashOut/taiwan/user/banks";
    //香港插入银行账户
    public static final String cashOutHongkongBankInsertPath = "/app/cashOut/hongkong/bank/insert";
    //香港转账
    public static final String cashOutHongkongTransferInsertPath = "/app/cashOut/hongkong/transfer/insert";
    //香港删除银行账户
    public static final String cashOutHongkongBankDeletePath = "/app/cashOut/hongkong/bank/delete";
    //查询香港用户账户
    public static final String cashOutHongkongUserBanksPath = "/app/cashOut/hongkong/user/banks";
    //查询印尼用户银行卡
    public static final String whwpExchangeCashOutIndonesiaUserBanksPath = "/app/whwp/exchange/cashOut/indonesia/user/banks";
    //动态提现查询字段，不包括银行信息
    public static final String cashOutDynamicBankFiledsSelectPath = "/app/cashOut/dynamic/bank/fileds/select";
    //动态提现编辑银行卡
    public static final String cashOutDynamicBankInsertPath = "/app/cashOut/dynamic/bank/insert";
    //动态提现分页获取订单
    public static final String cashOutDynamicSplitListPath = "/app/cashOut/dynamic/split/list";
    //查询动态提现的银行卡账户
    public static final String cashOutDynamicUserBanksPath = "/app/cashOut/dynamic/user/banks";
    //动态转账
    public static final String cashOutDynamicTransferInsertPath = "/app/cashOut/dynamic/transfer/insert";
    //动态银行卡分行校验
    public static final String cashOutDynamicBankUpdateBranchNamePath = "/app/cashOut/dynamic/bank/update/branch/name";
    //菲律宾提现上传附件
    public static final String cashOutPhilippinesBankUploadPath = "/app/cashOut/philippines/bank/upload";
    //查询WIRE转账银行卡
    public static final String cashOutWireTransferCardListPath = "/app/cashOut/wireTransfer/cardList";
    //WIRE转账
    public static final String cashOutWireTransferInsertPath = "/app/cashOut/wireTransfer/insert";
    //WIRE转账银行卡插入
    public static final String cashOutWireTransferBankcardInsertPath = "/app/cashOut/wireTransfer/bankcard/insert";
    //电汇银行卡插入
    public static final String cashOutWireBankInsertPath = "/app/cashOut/wire/bank/insert";
    //提现取消
    public static final String cashOutCancelPath = "/app/cashOut/cancel";
    //第三方提现记录
    public static final String cashOutAggregationRecordPath = "/app/cashOut/aggregation/record";
    //电子钱包提现插入
    public static final String cashOutEwalletInsertPath = "/app/cashOut/ewallet/insert";
    //提现上传附件
    public static final String cashOutUploadPath = "/app/cashOut/upload";

    //加密查询用户银行账户信息
    public static final String cashOutEncryptBankCardListPath = "/app/cashOut/get/encrypt/bank/card/list";
    //更新加密账户
    public static final String cashOutUpdateEncryptBankCardPath = "/app/cashOut/update/encrypt/bank/card";
    //信用卡列表
    public static final String cashOutCreditCardListPath = "/app/cashOut/creditCardList";
    //信用卡提现插入
    public static final String cashOutCreditInsertPath = "/app/cashOut/credit/insert";
    //检测银行卡并返回银行卡信息
    public static final String cashOutAddCardBeforeCheckV2Path = "/app/cashOut/add/card/before/check/v2";
    //提现详情
    public static final String cashOutDetailPath = "/app/cashOut/detail";
    //本币动态插入银行账户
    public static final String cashOutLocalCurrencyDynamicBankInsertV2Path = "/app/cashOut/local/currency/dynamic/bank/insert/v2";
    //本币动态分页获取订单
    public static final String cashOutLocalCurrencyDynamicSplitListPath = "/app/cashOut/local/currency/dynamic/split/list";
    //本币动态转账
    public static final String cashOutLocalCurrencyDynamicTransferInsertPath = "/app/cashOut/local/currency/dynamic/transfer/insert";
    //本币动态分行校验
    public static final String cashOutLocalCurrencyDynamicBankUpdateBranchNamePath = "/app/cashOut/local/currency/dynamic/bank/update/branch/name";
    //本币删除银行卡
    public static final String cashOutLocalCurrencyBankDeletePath = "/app/cashOut/local/currency/bank/delete";
    //本币动态查询银行卡
    public static final String cashOutLocalCurrencyDynamicUserBanksPath = "/app/cashOut/local/currency/dynamic/user/banks";
    //本币动态查询字段，不包括银行信息
    public static final String cashOutLocalCurrencyDynamicBankFiledsSelectV2Path = "/app/cashOut/local/currency/dynamic/bank/fileds/select/v2";
    /*********************************************************提现区end*********************************************************************/

    /*********************************************************充值区start*********************************************************************/
    //充值记录V3
    public static final String rechargeRecordV3Path = "/app/recharge/record/v3";
    //充值赠金列表tab V2
    public static final String rechargeGiftListTabV2Path = "/app/recharge/gift/list/tab/v2";
    //充值活动赠金列表tab V2
    public static final String rechargeGiftListActivityTabV2Path = "/app/recharge/gift/list/activity/tab/v2";
    //充值类型
    public static final String rechargeTypesPath = "/app/recharge/types";
    //充值类型
    public static final String rechargeTypeListPath = "/app/recharge/types";
    //未支付引导
    public static final String rechargeUnpaidGuidePath = "/app/recharge/unpaid/guide";
    //最近一次充值状态
    public static final String lastRechargeStatusPath = "/app/recharge/last/recharge/status";
    //充值赠金信息
    public static final String rechargeGiftInfoPath = "/app/recharge/gift/info";
    //充值赠金信息V2
    public static final String rechargeGiftInfoV2Path = "/app/recharge/gift/info/v2";
    //充值金额列表V3
    public static final String rechargeAmountListV3Path = "/app/recharge/amount/list/v3";
    //保存充值信息
    public static final String rechargeSaveInfoPath = "/app/recharge/save/info";
    //模拟账户充值
    public static final String rechargeDemoAmountAddPath = "/app/recharge/demo/amount/add";
    //模拟账户充值金额列表
    public static final String rechargeDemoAmountListPath = "/app/recharge/demo/amount/list";
    //H5支付V2
    public static final String rechargePayH5V2Path = "/app/recharge/pay/h5/v2";
    //模拟账户充值记录
    public static final String rechargeDemoRecordListPath = "/app/recharge/demo/record/list";
    //充值活动赠金V2
    public static final String rechargeActivityGiftV2Path = "/app/recharge/activity/gift/v2";
    //充值提醒
    public static final String rechargeRemindTipPath = "/app/recharge/remind/tip";
    //再次充值提示回调
    public static final String rechargeLeadAgainTipCallbackPath = "/app/recharge/lead/again/recharge/tip/callback";
    //充值活动赠金弹窗状态
    public static final String rechargeActivityGiftPopStatusPath = "/app/recharge/activity/gift/pop/status";
    //充值成功广播列表
    public static final String rechargeSuccessListBroadcastPath = "/app/recharge/success/list/broadcast";
    /*********************************************************充值区end*********************************************************************/

    /*********************************************************推送区start*********************************************************************/
    //查询推送开关设置状态
    public static final String pushSwitchListPath = "/user/push/switch/list";
    //设置开关状态
    public static final String pushSwitchSwitchingPath = "/user/push/switch/switching";
    /*********************************************************推送区end*********************************************************************/

    /*********************************************************聊天区start*********************************************************************/
    //im用户token及信息
    public static final String imCustomerInfoPath = "/app/im/customer/info";
    //im更新token
    public static final String imUpdateTokenPath = "/app/im/update/token";
    //im获取销售经理
    public static final String imSalesContactPath = "/app/im/sales/contact";
    //im点击记录
    public static final String imClickPath = "/app/im/click";
    //更改消息免打扰
    public static final String imMessageNoDisturbanceUpdatePath = "/app/im/message/nodisturbance/update";
    //im活动页跳转列表
    public static final String imActivePageJumpListPath = "/app/im/active/page/jump/list";
    //im客户卡片
    public static final String imClientCardPath = "/app/im/client/card";
    //im查询是否发送临时翻牌卡
    public static final String imSelectSendActiveCardPath = "/app/im/select/send/active/card";
    /*********************************************************聊天区end*********************************************************************/


    /*********************************************************特殊活动区start*********************************************************************/
    //抽奖首页
    public static final String luckydrawHomePath = "/activity/luckydraw/home";
    //历史抽奖列表
    public static final String luckydrawHisPath = "/activity/luckydraw/his";
    //查询连续抽奖奖励
    public static final String luckydrawContinuousRewardQueryPath = "/activity/luckydraw/continuous/reward/query";
    //领取连续抽奖奖励
    public static final String luckydrawContinuousRewardReceivePath = "/activity/luckydraw/continuous/reward/receive";
    //更多抽奖机会
    public static final String luckydrawMoreChancePath = "/activity/luckydraw/more/chance";
    //领取更多抽奖机会
    public static final String luckydrawMoreChanceReceivePath = "/activity/luckydraw/more/chance/receive";
    //更多抽奖机会兑换通道
    public static final String luckydrawMoreChanceExchangePath = "/activity/luckydraw/more/chance/exchange";
    //更多抽奖机会历史兑换
    public static final String luckydrawMoreChanceHisPath = "/activity/luckydraw/more/chance/his";
    //抽奖机会
    public static final String luckydrawChanceCountPath = "/activity/luckydraw/chance/count";
    //期权日排行榜
    public static final String rankingOptionDayPath = "/activity/ranking/option/day";
    //wp周排行榜
    public static final String rankingWpWeekPath = "/activity/ranking/wp/week";
    //守关者每日信息
    public static final String clearBarrierDayPath = "/activity/clearBarrier/day";
    //守关者每日领取奖励
    public static final String clearBarrierReceiveRewardDayPath = "/activity/clearBarrier/receive/reward/day";
    //守关者总览
    public static final String clearBarrierTotalPath = "/activity/clearBarrier/total";
    //守关者领取奖励
    public static final String clearBarrierReceiveRewardPath = "/activity/clearBarrier/receive/reward";
    //守关者未领取奖励
    public static final String clearBarrierGetUnclaimedPath = "/activity/clearBarrier/getUnclaimed";
    /*********************************************************特殊活动区end*********************************************************************/

    /*********************************************************fbs专用区start*********************************************************************/
    public static final String startupFbsBpListV2Path = "/news/api/startup/fbs/bp/list/v2";
    /**
     * Like every Path constant in this class, this is a compile-time constant beginning with a
     * slash and carrying no scheme or host. Because readServerBaseUrl removes trailing slashes,
     * joining serverBaseUrl with it gives one slash. The compiler inlines such constants into the
     * classes that use them, so changing a value requires recompiling those callers.
     */
    public static final String startupFbsBpConfirmV2Path = "/news/api/startup/fbs/bp/confirm/v2";
    /*********************************************************fbs专用区end*********************************************************************/


    /*********************************************************公用区start*********************************************************************/
    //公用字典
    public static final String startupCommonPath = "/news/api/startup/common";
    //公用推荐人查询与注册
    public static final String startupReferPath = "/news/api/startup/refer";
    //自动更新版本
    public static final String startupAutoUpdateVersionPath = "/news/api/startup/auto/update/version";
    //信息流
    public static final String transactionOpportunityListPath = "/news/api/transaction/opportunity/list";
    //信息流订阅
    public static final String transactionSubscibePath = "/news/api/transaction/subscibe";
    //信息流详情
    public static final String transactionDetailPath = "/news/api/transaction/detail";
    //最新消息公告
    public static final String latestNewsListPath = "/latest/news/list";
    //最新消息详情
    public static final String latestNewsDetailPath = "/latest/news/detail";
    //榜单
    public static final String billboardOptionProfitRankListPath = "/news/api/billboard/option/profit/rank/list";
    //当前日期期权收益排行榜
    public static final String billboardOptionProfitRankDatePath = "/news/api/billboard/option/profit/rank/date";
    //获取字典类
    public static final String dictNationalityPath = "/news/api/dict/nationality";
    //获取字典类
    public static final String dictCountryPath = "/news/api/dict/country";
    //客服悬浮窗
    public static final String echatClickPath = "/news/api/helpline/echat/click";
    //谷歌翻译
    public static final String translateGooglePath = "/app/translate/google";
    //安装信息上报
    public static final String startupInstallDataPath = "/news/api/startup/install/data";
    //启动初始化
    public static final String startupInitV4Path = "/news/api/startup/init/v4";
    //收益跑马灯
    public static final String billboardOptionProfitLampPath = "/news/api/billboard/option/profit/lamp";
    //下单确认开关查询
    public static final String switchOrderConfirmSelectPath = "/user/switch/order/confirm/select";
    //下单确认开关更新
    public static final String switchOrderConfirmUpdatePath = "/user/switch/order/confirm/update";
    /*********************************************************公用区end*********************************************************************/

    /*********************************************************验资区start*********************************************************************/

    //查询最新认证状态
    public static final String profileSelectBasicProfilePath = "/user/profile/select/basicprofile";
    //更新认证状态
    public static final String profileUpdateBasicProfilePath = "/user/profile/update/basicprofile";
    //查询个人其他认证信息
    public static final String profileOtherSelectPath = "/user/profile/other/select";
    //更新个人认证信息
    public static final String profileUpdatePath = "/user/profile/update";
    //查询经济情况与答题
    public static final String profileSelectEconomicQuePath = "/user/profile/select/economicque";
    //身份与地址证明查询
    public static final String profilePoiporSelectPath = "/user/profile/poipor/select";
    //身份与地址证明更新
    public static final String profilePoiporUpdatePath = "/user/profile/poipor/update";
    //身份与地址证明支持的图片
    public static final String profilePoiporSupportPicsPath = "/user/profile/poipor/supportPics";
    //校验提交次数
    public static final String commitNumPath = "/user/profile/check/commit/num";
    //关于用户签名
    public static final String profileSignatureUpdatePath = "/user/profile/signature/update";
    //关于用户图像上传
    public static final String profileUploadPath = "/user/profile/upload";
    //关于用户邮箱更新
    public static final String profileUpdateEmailPath = "/user/profile/update/email";
    //资金来源查询
    public static final String profileSofSelectAllPath = "/user/profile/sof/select/all";
    //查询是否有新增资金来源
    public static final String profileSofSelectPath = "/user/profile/sof/select";
    //删除资金来源
    public static final String profileSofDeletePath = "/user/profile/sof/delete";


    //账户余额
    public static final String accountBalancePath = "/user/info/account/balance";
    //账户信息V2
    public static final String accountV2Path = "/user/info/account/v2";
    //账户详情
    public static final String accountPath = "/user/info/account";
    //发送邮箱验证码
    public static final String emailSendCodePath = "/user/info/email/sendcode";
    //赠金交易首次停止提示
    public static final String ewalletExchangeTradeFirstStopTipPath = "/app/ewallet/exchange/trade/first/stop/tip";
    //商品列表
    public static final String whwpExchangeTradeCurrencyRatePathV3 = "/app/exchange/product/list";

    //发送手机验证码请求地址//V3
    public static final String sendRegistSmsV3Path = "/user/info/send/regist/sms/v3";

    /*********************************************************验资区end*********************************************************************/

    /*********************************************************账户信息区start*******************************************************************/
    //正常登出
    public static final String logOffPath = "/user/logOff/logOff";
    //正常登出，验证码确认
    public static final String logOffConfirmPath = "/user/logOff/logOffConfirm";
    //正常登出，问卷内容
    public static final String logOffQuestionnairePath = "/user/logOff/getQuestionnaire";
    //正常登出，新增问卷
    public static final String logOffAddQuestionnairePath = "/user/logOff/addQuestionnaire";
    //保证金预警登出
    public static final String marginRatioLogOffPath = "/user/marginratio/logOff";
    //重新登录token
    public static final String reLoginPath = "/user/info/reLogin";


    /*********************************************************优惠券区start*********************************************************************/
    //可用优惠券
    public static final String ewalletReceivePath = "/user/ewallet/receive";
    //可用优惠券ALL
    public static final String ewalletReceiveAllPath = "/user/ewallet/receive/all";
    //已领取的优惠券
    public static final String ewalletGetUnuseRecordPath = "/user/ewallet/get/ewallet/unuse/record";
    //已使用的优惠券
    public static final String ewalletRecordListPath = "/user/ewallet/record/list";
    /*********************************************************优惠券区end********************************************************************/

    /*********************************************************活动区start********************************************************************/
    //新手任务列表V2
    public static final String noviceTaskListV2Path = "/activity/novice/task/list/v2";
    //新手任务领取V2
    public static final String noviceTaskReceiveV2Path = "/activity/novice/task/receive/v2";
    //新手任务更新登录任务
    public static final String noviceTaskUpdateLoginTaskPath = "/activity/novice/task/update/login/task";
    //新手任务未领取奖励
    public static final String noviceTaskGetUnRewardPath = "/activity/novice/task/get/unReward";
    //充值赠送提示
    public static final String ewalletRechargeGiveTipPath = "/user/ewallet/recharge/give/tip";

    /*********************************************************活动区end********************************************************************/


}
