/*
 * Decides whether the option-trade finger guides may be shown, and stores the per-user flags
 * behind that decision. The static checks read three things: the current user's registration type
 * and lead stage from UserDao, what OptionTradeMainAct is showing, and boolean flags in SpUtils.
 * Each flag key is a fixed prefix plus the current user id, so every account has its own flags.
 * Writers such as setLeverageGuideShown and setQuickGuideDone fill the same keys the readers use.
 * A lazily created singleton keeps NoviceTradeCheck objects keyed by user id or "visitor", pruned
 * to the current user whenever one is fetched.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.NoviceTradeCheck;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;

/**
 * Mixes static helpers with one instance, which is reachable only through getInstance because the
 * constructor is private; that instance owns processMap.
 */
public class NoviceProcessUtils {

    public static final String TAG = "NoviceProcessUtils";

    public static boolean enableLeverageGuide;
    public static boolean enableQuickGuide;
    public static boolean enableNoviceTips;
    public static boolean reopenFromPush;
    public static final String TYPE_INDEX_MODE = "1";
    public static final String TYPE_QUICK_MODE = "2";

    public static String lastTradeType = "0";

    /**
     * Keyed by the current user id, or "visitor" when the id is empty; after getNoviceProcess it
     * holds exactly the current user's entry.
     */
    private Map<String, NoviceTradeCheck> processMap = new HashMap<>();

    /**
     * Returns true only when all of these hold: the user is B8, B9 or A10; the lead stage is -1, 4
     * or 11; OptionTradeGuide.currentStep is -1; the guide image on OptionTradeMainAct is not
     * visible; and the per-user leverage finger flag is set. Two later checks can still turn it
     * off while another guide dialog is up.
     */
    public static boolean shouldShowLeverageGuide() {

        // B8、B9 和 A10 用户有效
        boolean isB8B9Available = NoviceProcessUtils.isB8OrB9Type() || NoviceProcessUtils.isA10Type() ? true : false;
        // 注册后流程阶段为 -1、4、11
        boolean isFirstStep = NoviceProcessUtils.isLeadSpecialStage();
        // 期权引导当前未显示
        boolean isCurrentGuideHide = (OptionTradeGuide.currentStep == -1);

        boolean showRightNow = isB8B9Available && isFirstStep && isCurrentGuideHide;

        // The top activity drives both the early image check and the dialog checks below; if it is
        // not OptionTradeMainAct, all of them are skipped.
        BaseActivity activity = (BaseActivity) BaseActivity.getTopActivity();
        // 期权首页的引导图片可见时不展示
        if (activity instanceof OptionTradeMainAct) {
            ImageView guideImageView = ((OptionTradeMainAct) activity).guideImageView;
            if (guideImageView != null && guideImageView.getVisibility() == View.VISIBLE) {
                // Returns before the preference is read, so a visible guide image overrides every
                // other condition.
                return false;
            }
        }

        // Same key that setLeverageGuideShown writes and isOptionTradeGuideShown reads.
        boolean leverageGuideEnabled = SpUtils.getBoolean(MyApplication.getAppContext(), "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId());

        showRightNow = showRightNow && leverageGuideEnabled;

        // Wrapped in try because it dereferences optionTradeEventBus and its dialogs on the
        // activity; any exception is logged and leaves showRightNow unchanged.
        try {
            // A10 用户的引导动画正在展示时不再展示
            if ((NoviceProcessUtils.isA10Type() && !NoviceProcessUtils.isLeadSpecialStage()
                    && activity instanceof OptionTradeMainAct)) {
                boolean isQuoteGudie = false;
                // && binds tighter than ||, so this reads as (guideDialog exists and is showing)
                // or (creditGuidePopup exists and is showing).
                if (((OptionTradeMainAct) activity).optionTradeEventBus.guideDialog != null && ((OptionTradeMainAct) activity).optionTradeEventBus.guideDialog.isShowing() ||
                        ((OptionTradeMainAct) activity).optionTradeEventBus.creditGuidePopup != null && ((OptionTradeMainAct) activity).optionTradeEventBus.creditGuidePopup.isShowing()) {
                    isQuoteGudie = true;
                }
                if (isQuoteGudie) {
                    showRightNow = false;

                    Logger.d(TAG, "特殊处理A10 小手动画展示!!");
                }
            }

        } catch (Exception e) {
            Logger.d(TAG, "特殊处理异常!!");
        }
        // getDialog() is dereferenced without its own null test, so any exception raised here is
        // caught below and the result is kept.
        try {
            // B8、B9 用户的引导弹窗正在展示时不再展示
            if (NoviceProcessUtils.isB8OrB9Type() && NoviceProcessUtils.isLeadSpecialStage() && activity instanceof OptionTradeMainAct) {
                if (((OptionTradeMainAct) activity).guideEndDialogUtil != null && ((OptionTradeMainAct) activity).guideEndDialogUtil.getDialog().isShowing()) {
                    // Only the quote-guide part of a showing end dialog blocks the finger guide;
                    // other content in that dialog leaves the result alone.
                    boolean isQuoteGudie = ((OptionTradeMainAct) activity).guideEndDialogUtil.isQuoteGuideShowing();
                    if (isQuoteGudie) {
                        showRightNow = false;
                        Logger.d(TAG, "特殊处理 B8!!");
                    }
                }
            }
        } catch (Exception e) {
            Logger.d(TAG, "特殊处理异常 B8!!");
        }
        return showRightNow;
    }

    /**
     * Same decision as shouldShowLeverageGuide, with two differences. The running-guide test uses
     * OptionTradeGuideUtil.currentStep instead of OptionTradeGuide.currentStep. The stored flag is
     * the quick finger key that setQuickGuideShown writes.
     */
    public static boolean shouldShowQuickGuide() {

        // B8、B9 和 A10 用户有效
        boolean isB8B9Available = NoviceProcessUtils.isB8OrB9Type() || NoviceProcessUtils.isA10Type() ? true : false;
        // 注册后流程阶段为 -1、4、11
        boolean isFirstStep = NoviceProcessUtils.isLeadSpecialStage();
        // 期权引导当前未显示
        boolean isCurrentGuideHide = (OptionTradeGuideUtil.currentStep == -1);

        boolean showRightNow = isB8B9Available && isFirstStep && isCurrentGuideHide;

        BaseActivity activity = (BaseActivity) BaseActivity.getTopActivity();
        // 期权首页的引导图片可见时不展示
        if (activity instanceof OptionTradeMainAct) {
            ImageView guideImageView = ((OptionTradeMainAct) activity).guideImageView;
            if (guideImageView != null && guideImageView.getVisibility() == View.VISIBLE) {
                return false;
            }
        }

        // isQuickGuideShown reads this same key.
        boolean quickGuideEnabled = SpUtils.getBoolean(MyApplication.getAppContext(), "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId());

        showRightNow = showRightNow && quickGuideEnabled;

        try {
            // A10 用户的引导动画正在展示时不再展示
            if ((NoviceProcessUtils.isA10Type() && !NoviceProcessUtils.isLeadSpecialStage()
                    && activity instanceof OptionTradeMainAct)) {
                boolean isQuoteGudie = false;
                if (((OptionTradeMainAct) activity).optionTradeEventBus.guideDialog != null && ((OptionTradeMainAct) activity).optionTradeEventBus.guideDialog.isShowing() ||
                        ((OptionTradeMainAct) activity).optionTradeEventBus.creditGuidePopup != null && ((OptionTradeMainAct) activity).optionTradeEventBus.creditGuidePopup.isShowing()) {
                    isQuoteGudie = true;
                }
                if (isQuoteGudie) {
                    showRightNow = false;

                    Logger.d(TAG, "特殊处理A10 小手动画展示!!");
                }
            }

        } catch (Exception e) {
            Logger.d(TAG, "特殊处理异常!!");
        }
        try {
            // B8、B9 用户的引导弹窗正在展示时不再展示
            if (NoviceProcessUtils.isB8OrB9Type() && NoviceProcessUtils.isLeadSpecialStage() && activity instanceof OptionTradeMainAct) {
                if (((OptionTradeMainAct) activity).guideEndDialogUtil != null && ((OptionTradeMainAct) activity).guideEndDialogUtil.getDialog().isShowing()) {
                    boolean isQuoteGudie = ((OptionTradeMainAct) activity).guideEndDialogUtil.isQuoteGuideShowing();
                    if (isQuoteGudie) {
                        showRightNow = false;
                        Logger.d(TAG, "特殊处理 B8!!");
                    }
                }
            }
        } catch (Exception e) {
            Logger.d(TAG, "特殊处理异常 B8!!");
        }
        return showRightNow;
    }

    /**
     * 注册后阶段 14
     *
     * @return
     */
    public static boolean isLeadStage14() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // False when no user is logged in; otherwise the lead stage must be exactly 14.
        return userInfo != null && 14 == userInfo.getRegisterAfterLead();
    }

    /**
     * 注册后阶段 13
     *
     * @return
     */
    public static boolean isLeadStage13() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        return userInfo != null && 13 == userInfo.getRegisterAfterLead();
    }

    /**
     * 注册后类型以 A 开头
     *
     * @return
     */
    public static boolean isRegisterAfterTypeA() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // True when a user exists and the type string begins with "A", so A10 and any other A type
        // match.
        return userInfo != null && userInfo.getRegisterAfterType().startsWith("A");
    }

    /**
     * 注册后阶段 10
     *
     * @return
     */
    public static boolean isLeadStage10() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // Performs the same check as hasLead10Stage.
        return userInfo != null && 10 == userInfo.getRegisterAfterLead();
    }

    /**
     * A10 用户
     *
     * @return
     */
    public static boolean isA10Type() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // The constant is on the left, so a null registration type gives false rather than an
        // exception.
        return userInfo != null && UserInfo.REGISTER_AFTER_TYPE_A10.equals(userInfo.getRegisterAfterType());
    }

    /**
     * B8、B9 用户
     *
     * @return
     */
    public static boolean isB8OrB9Type() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // Both comparisons put the constant first, so a null type simply fails each one.
        return userInfo != null && (UserInfo.REGISTER_AFTER_TYPE_B8.equals(userInfo.getRegisterAfterType()) ||
                UserInfo.REGISTER_AFTER_TYPE_B9.equals(userInfo.getRegisterAfterType()));
    }

    /**
     * 注册后流程阶段为 -1、4 或 11
     *
     * @return
     */
    public static boolean isLeadSpecialStage() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // -1, 4 and 11 are the only accepted stages; both shouldShow methods require this to be
        // true.
        return userInfo != null && (-1 == userInfo.getRegisterAfterLead()
                || 4 == userInfo.getRegisterAfterLead()
                || 11 == userInfo.getRegisterAfterLead());
    }

    /**
     * 注册后阶段 10
     *
     * @return
     */
    public static boolean hasLead10Stage() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        return userInfo != null && 10 == userInfo.getRegisterAfterLead();
    }

    /**
     * Marks exactly one guide as done for lead-10 users, chosen by the A/B configuration.
     */
    public static void applyLead10Guide() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // With no current user nothing is written.
        if (userInfo == null) {
            return;
        }

        if (10 == userInfo.getRegisterAfterLead()) {
            // A/B 测试类型为 1 时标记大盘引导已完成，否则标记快捷引导已完成
            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                NoviceProcessUtils.setLeverageGuideDone();
            } else {
                NoviceProcessUtils.setQuickGuideDone();
            }
        }
    }

    /**
     * 记录下用户上次选中的交易模式 "1"大盘 | "2" 快捷
     *
     * @param tradeType
     */
    public static void saveTradeMode(String tradeType) {
        Logger.d(TAG, "存储选中大盘模式还是快捷模式 tradeType=" + tradeType);
        // Stored in AppConfigStore rather than SpUtils. isTradeTypeQuick and isTradeTypeIndex read
        // this key with "" as the default, so before any save both return false.
        AppConfigStore.INSTANCE.putString("key_new_hande_process_trade_type_b8" + UserDao.getCurrentUserId(), tradeType);
    }


    /**
     * A/B 测试类型是否为 1
     *
     * @return
     */
    public boolean isAllTestTypeOne() {
        boolean result = false;

        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo != null) {
            // Gson returns null for a null or empty string, which leaves the result false; only
            // competitors equal to "1" (TYPE_INDEX_MODE) gives true.
            AbTestConfig abTestConfig = new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class);
            if (abTestConfig != null) {
                result = TYPE_INDEX_MODE.equals(abTestConfig.getCompetitors());
            }
        }

        return result;
    }

    /**
     * Keeps only the current user's entry; it is called from getNoviceProcess after the lookup.
     */
    public void removeStaleEntries() {
        // 遍历时用迭代器删除，foreach 循环中删除会报 ConcurrentModificationException
        Iterator<Map.Entry<String, NoviceTradeCheck>> it = processMap.entrySet().iterator();

        // 不是当前用户的数据直接移除
        while (it.hasNext()) {
            Map.Entry<String, NoviceTradeCheck> entry = it.next();
            // Recomputed for every entry with the same "visitor" fallback as getNoviceProcess, so
            // the entry just fetched survives. Example: with current id "42" and keys "visitor"
            // and "42", only "visitor" is removed.
            String key1 = StringUtils.isNotEmpty(UserDao.getCurrentUserId()) ? UserDao.getCurrentUserId() : "visitor";
            if (!key1.equals(entry.getKey())) {
                it.remove();
            }
        }
    }

    /**
     * Looks up or creates the current user's NoviceTradeCheck, then prunes the map, so switching
     * accounts discards the previous account's state. The object returned is the one stored in the
     * map, so changes to it persist while the same user stays current.
     */
    public NoviceTradeCheck getNoviceProcess() {

        NoviceTradeCheck noviceTradeCheck;
        String key = UserDao.getCurrentUserId();

        if (StringUtils.isEmpty(key)) {
            // An empty id means no logged-in user; guest state is shared under this one key.
            key = "visitor"; // 用户未登录状态,使用游客身份
        }

        if (processMap != null && processMap.containsKey(key)) {
            noviceTradeCheck = processMap.get(key);
        } else {
            noviceTradeCheck = new NoviceTradeCheck();
            processMap.put(key, noviceTradeCheck);
        }
        // 移除不是当前用户的数据
        removeStaleEntries();

        Logger.d(TAG, "查询本地缓存=" + "noviceProcessMap=" +
                processMap);
        return noviceTradeCheck;
    }

    /**
     * Private so that the only instance comes from SingletonHolder.
     */
    private NoviceProcessUtils() {

    }

    /**
     * 期权新手操作引导标志
     *
     * @return
     */
    public static boolean isOptionTradeGuideShown() {
        // Reads the flag written by setLeverageGuideShown, which also gates
        // shouldShowLeverageGuide.
        return SpUtils.getBoolean(MyApplication.getAppContext(), "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId());
    }

    /**
     * 期权快捷操作引导标志
     *
     * @return
     */
    public static boolean isQuickGuideShown() {
        // Reads the flag written by setQuickGuideShown, which also gates shouldShowQuickGuide.
        return SpUtils.getBoolean(MyApplication.getAppContext(), "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId());
    }

    public static NoviceProcessUtils getInstance() {
        // SingletonHolder is initialised on the first call, so the instance is created lazily; JVM
        // class initialisation runs once, even across threads.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 是否已标记不再弹出快捷交易引导
     */
    public static boolean isQuickGuideDone() {
        // Reads the key built from OptionTradeGuideUtil.hideGuideKey plus the user id, which is
        // the key setQuickGuideDone writes.
        return SpUtils.getBoolean(MyApplication.getAppContext(), OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId());
    }

    /**
     * 是否已标记不再弹出大盘交易引导
     */
    public static boolean isLeverageGuideDone() {
        // Reads the key that setLeverageGuideDone writes, suffixed with the current user id.
        return SpUtils.getBoolean(MyApplication.getAppContext(), OptionTradeGuide.displayedLeverageGuideKey + UserDao.getCurrentUserId());
    }

    /**
     * 不再弹出大盘交易引导
     */
    public static void setLeverageGuideDone() {
        // Called by applyLead10Guide; isLeverageGuideDone reads this key.
        SpUtils.putBoolean(MyApplication.getAppContext(), OptionTradeGuide.displayedLeverageGuideKey + UserDao.getCurrentUserId(), true);
    }

    /**
     * 不再弹出快捷交易引导
     */
    public static void setQuickGuideDone() {
        SpUtils.putBoolean(MyApplication.getAppContext(), OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
    }

    /**
     * 不再弹出期权引导结束弹窗
     */

    public static void setOptionTradeGuideDone(Context context) {
        // Writes through the caller's context rather than the application context used by most
        // writers here.
        SpUtils.putBoolean(context, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
    }
    /**
     * 当前模式：快捷
     */
    public static boolean isTradeTypeQuick() {
        // Needs an exact match on "2"; any other stored value, or none at all, gives false.
        return NoviceProcessUtils.TYPE_QUICK_MODE.equals(AppConfigStore.INSTANCE.getString("key_new_hande_process_trade_type_b8" + UserDao.getCurrentUserId(), ""));
    }

    /**
     * 当前模式：大盘
     */
    public static boolean isTradeTypeIndex() {
        // Needs an exact match on "1"; isTradeTypeQuick and this method are never both true.
        return NoviceProcessUtils.TYPE_INDEX_MODE.equals(AppConfigStore.INSTANCE.getString("key_new_hande_process_trade_type_b8" + UserDao.getCurrentUserId(), ""));
    }

    /**
     * 判断新手操作引导是否有效 | 是否是B8,9 或 A10
     */
    public static boolean isNoviceProcessActive() {
        // active starts true and changes only through setActive; while it is false this returns
        // false for every user type.
        return active && (NoviceProcessUtils.isB8OrB9Type() || NoviceProcessUtils.isA10Type());
    }

    public static void setLeverageGuideShown(boolean show) {
        // Stores the given value rather than always true, so passing false switches off the gate
        // in shouldShowLeverageGuide.
        SpUtils.putBoolean(MyApplication.getAppContext(), "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), show);
    }

    /**
     * 不再弹出大盘交易引导
     */

    public static void setLeverageGuideDoneFor(Context context) {
        // Writes the same key as setLeverageGuideDone, but through the given context.
        SpUtils.putBoolean(context, OptionTradeGuide.displayedLeverageGuideKey + UserDao.getCurrentUserId(), true);
    }

    public static void setQuickGuideShown(boolean show) {
        // Passing false switches off the gate in shouldShowQuickGuide.
        SpUtils.putBoolean(MyApplication.getAppContext(), "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId(), show);
    }

    public Map<String, NoviceTradeCheck> getProcessMap() {
        // Returns the live map, not a copy, so edits by the caller change the singleton's state.
        return processMap;
    }

    public void setProcessMap(Map<String, NoviceTradeCheck> noviceProcessMap) {
        // Replaces the whole map; the next getNoviceProcess prunes it down to the current user's
        // key.
        this.processMap = noviceProcessMap;
    }

    private static class SingletonHolder {
        private static final NoviceProcessUtils INSTANCE = new NoviceProcessUtils();
    }

    /** Registration lead 14: the deposit step of the registration guide (then the leverage page). */
    public static boolean isDepositGuideFlow() {
        return isLeadStage14();
    }

    /** Registration lead 6: the guide that ends on the leverage (demo) trade page. */
    public static boolean isDemoGuideFlow() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // Matches lead stage 6 only.
        return userInfo != null && 6 == userInfo.getRegisterAfterLead();
    }

    /** Registration lead 5: the guide that ends on the quick trade page. */
    public static boolean isQuickGuideFlow() {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // Matches lead stage 5 only.
        return userInfo != null && 5 == userInfo.getRegisterAfterLead();
    }

    /** Registration lead 13: the A10 guide, quick tab on the real account. */
    public static boolean isRealGuideFlow() {
        return isLeadStage13();
    }

    /** The novice guide (B8, B9 or A10) is on. */
    public static boolean isNoviceFlow() {
        return isNoviceProcessActive();
    }

    /** The current user's novice-trade state. */
    public static NoviceTradeCheck getNoviceConfig() {
        // Also creates the current user's entry if it is missing, and drops other users' entries.
        return getInstance().getNoviceProcess();
    }

    /** Off once an A10 registration reaches the questionnaire (AboutYouAct). */
    private static boolean active = true;

    /** Sets up the current user's novice state (and drops other users'). */
    public static void init(Context context) {
        // Called for its side effect: the current user's entry is created and other entries are
        // dropped; the returned object is discarded.
        getInstance().getNoviceProcess();
    }

    public static void setActive(boolean isActive) {
        // Both isNoviceProcessActive and isNoviceFlow read this flag.
        active = isActive;
    }
}
