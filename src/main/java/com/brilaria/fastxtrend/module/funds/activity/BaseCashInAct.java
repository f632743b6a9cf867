/*
 * Holds shared deposit-screen logic that activity subclasses inherit: a list of preference-style
 * card keys, helpers that fill tip and recommendation text views from a RechargePackage3 and a
 * RechargeConfig, and analytics helpers that log show and click events per card type. Each display
 * helper looks up its views with findViewById on every call, so it only works once the layout
 * holding those ids has been set. The tracking helpers pick event names from the runtime class,
 * checking for CashInNewActV2 or CashInNewAct, so one call site logs different events in different
 * subclasses. findMatchingGuide picks the package that matches a typed amount.
 * appendSystemLanguage tags a recharge URL with the app language.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.event.SerializableEvent;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import prefs.SpUtils;


public class BaseCashInAct extends BaseActivity {
    /**
     * Built during instance field initialisation, after the static key fields are set, so it
     * captures their values at construction time; reassigning a public static key later does not
     * change lists already built.
     */
    protected List<String> cardKeys = buildCardKeys();

    /**
     * Public and non-final, so any class can reassign these keys; the suffixes 4 and 2 separate
     * three sets of weekly, monthly and sweekly keys.
     */
    public static String WEEKLY_CARD = "deposit_weekly_card";
    public static String MONTHLY_CARD = "deposit_monthly_card";
    public static String SWEEKLY_CARD = "deposit_sweekly_card";

    public static String WEEKLY_CARD4 = "deposit_weekly_card4";
    public static String MONTHLY_CARD4 = "deposit_monthly_card4";
    public static String SWEEKLY_CARD4 = "deposit_sweekly_card4";

    public static String WEEKLY_CARD2 = "deposit_weekly_card2";
    public static String MONTHLY_CARD2 = "deposit_monthly_card2";
    public static String SWEEKLY_CARD2 = "deposit_sweekly_card2";

    public int currentCardType;
    public String rechargeUrl;
    public boolean tipShown = false;

    /**
     * Returns a new list of twelve keys in fixed order: the nine keys declared here, then the
     * three source keys from CashInNewActV2.
     */
    private List<String> buildCardKeys() {
        List<String> cardKeys = new ArrayList<>();
        cardKeys.add(WEEKLY_CARD);
        cardKeys.add(MONTHLY_CARD);
        cardKeys.add(SWEEKLY_CARD);
        cardKeys.add(WEEKLY_CARD4);
        cardKeys.add(MONTHLY_CARD4);
        cardKeys.add(SWEEKLY_CARD4);
        cardKeys.add(WEEKLY_CARD2);
        cardKeys.add(MONTHLY_CARD2);
        cardKeys.add(SWEEKLY_CARD2);
        cardKeys.add(CashInNewActV2.SOURCE_DEPOSIT_WEEKLY_CARD);
        cardKeys.add(CashInNewActV2.SOURCE_DEPOSIT_MONTHLY_CARD);
        cardKeys.add(CashInNewActV2.SOURCE_DEPOSIT_SWEEKLY_CARD);
        return cardKeys;
    }

    /**
     * 是否是类型 1
     */
    public boolean isTypeOne(int cardSize) {
        // True only for exactly 1; 0, 2 or negative sizes give false.
        boolean detail = false;
        if (1 == cardSize) {
            detail = true;
        }
        return detail;
    }

    /**
     * 充值额
     */
    public void showCashInTip(RechargePackage3 rechargeGuideModelObj, RechargeConfig currentRechargeCurrencysObj) {
        // Either argument being null leaves all three views untouched.
        if (currentRechargeCurrencysObj == null || rechargeGuideModelObj == null) return;
        TextView tv_cashin_tip_title = findViewById(R.id.tv_cashin_tip_title);
        TextView tv_cashin_tip_content = findViewById(R.id.tv_cashin_tip_content);
        TextView tv_cashin_tip_deposit = findViewById(R.id.tv_cashin_tip_deposit);

        // Card types 1, 2 and 11 set identical texts; any other type changes nothing. The
        // content's third argument is the sum of eqPrice and giveAmount, each parsed with 0.0 as
        // the fallback: for example eqPrice "100" and giveAmount "20" give 120.0, which is then
        // passed to formatAmount.
        if (1 == rechargeGuideModelObj.getCardType()) {
            tv_cashin_tip_title.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_cashin_tip_content.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_cashin_tip_deposit.setText(getString(R.string.s3_57));
        } else if (2 == rechargeGuideModelObj.getCardType()) {
            tv_cashin_tip_title.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_cashin_tip_content.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_cashin_tip_deposit.setText(getString(R.string.s3_57));
        } else if (11 == rechargeGuideModelObj.getCardType()) {
            tv_cashin_tip_title.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_cashin_tip_content.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_cashin_tip_deposit.setText(getString(R.string.s3_57));
        }
    }

    /**
     * 充值额
     */
    public void showRecommendAmount(RechargePackage3 rechargeGuideModelObj, RechargeConfig currentRechargeCurrencysObj) {
        // Same texts as showCashInTip, but written into the recommendation views
        // (tv_recommend_amount and its describe and deposit views) instead of the tip views.
        if (currentRechargeCurrencysObj == null || rechargeGuideModelObj == null) return;
        TextView tv_recommend_amount = findViewById(R.id.tv_recommend_amount);
        TextView tv_recommend_amount_describe = findViewById(R.id.tv_recommend_amount_describe);
        TextView tv_deposit_recommend = findViewById(R.id.tv_deposit_recommend);

        // Each branch formats the title amount with formatLocalized and the content total as
        // eqPrice plus giveAmount; card types other than 1, 2 and 11 leave the views as they were.
        if (1 == rechargeGuideModelObj.getCardType()) {
            tv_recommend_amount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_recommend_amount_describe.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_deposit_recommend.setText(getString(R.string.s3_57));
        } else if (2 == rechargeGuideModelObj.getCardType()) {
            tv_recommend_amount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_recommend_amount_describe.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_deposit_recommend.setText(getString(R.string.s3_57));
        } else if (11 == rechargeGuideModelObj.getCardType()) {
            tv_recommend_amount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_recommend_amount_describe.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_deposit_recommend.setText(getString(R.string.s3_57));
        }
    }

    /**
     * 充值额
     */
    public void showRecommendAmountPlain(RechargePackage3 rechargeGuideModelObj, RechargeConfig currentRechargeCurrencysObj) {
        // Matches showRecommendAmount except in the title for card type 1.
        if (currentRechargeCurrencysObj == null || rechargeGuideModelObj == null) return;
        TextView tv_recommend_amount = findViewById(R.id.tv_recommend_amount);
        TextView tv_recommend_amount_describe = findViewById(R.id.tv_recommend_amount_describe);
        TextView tv_deposit_recommend = findViewById(R.id.tv_deposit_recommend);

        if (1 == rechargeGuideModelObj.getCardType()) {
            // For card type 1 the title receives getAmount() as it is, not passed through
            // formatLocalized; types 2 and 11 below still format it.
            tv_recommend_amount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), rechargeGuideModelObj.getAmount()));
            tv_recommend_amount_describe.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_deposit_recommend.setText(getString(R.string.s3_57));
        } else if (2 == rechargeGuideModelObj.getCardType()) {
            tv_recommend_amount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_recommend_amount_describe.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_deposit_recommend.setText(getString(R.string.s3_57));
        } else if (11 == rechargeGuideModelObj.getCardType()) {
            tv_recommend_amount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount())));
            tv_recommend_amount_describe.setText(getString(R.string.s3_56,
                    currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatLocalized(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils2.parseDouble(rechargeGuideModelObj.getEqPrice(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0))));
            tv_deposit_recommend.setText(getString(R.string.s3_57));
        }
    }

    // 新版统计：推荐卡片展示，类型 1、2、11
    public void trackCardShowNew(int cardType) {
        // Inside CashInNewActV2 and its subclasses the plain "_new" names are logged; any other
        // subclass logs the same names with "_v" appended. Card type 2 maps to event4 and type 11
        // to event3, so for example type 11 in CashInNewActV2 logs "deposit_pg_event3_show_new".
        if (this instanceof CashInNewActV2) {
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_show_new");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_show_new");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_show_new");
            }
        } else {
            // Unknown card types log no event in either branch.
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_show_new_v");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_show_new_v");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_show_new_v");
            }
        }
    }

    // 新版统计：推荐卡片点击，类型 1、2、11
    public void trackCardClickNew(int cardType) {
        // Same class split and type mapping as trackCardShowNew, with click names: type 2 outside
        // CashInNewActV2 logs "deposit_pg_event4_click_new_v".
        if (this instanceof CashInNewActV2) {
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_click_new");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_click_new");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_click_new");
            }
        } else {
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_click_new_v");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_click_new_v");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_click_new_v");
            }
        }
    }

    // 统计：推荐卡片展示，类型 1、2、11
    public void trackCardShow(int cardType) {
        // Checks CashInNewAct, not CashInNewActV2, so whether a subclass gets the "_v" suffix here
        // can differ from trackCardShowNew. Type 1 in CashInNewAct logs "deposit_pg_event1_show".
        if (this instanceof CashInNewAct) {
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_show");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_show");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_show");
            }
        } else {
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_show_v");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_show_v");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_show_v");
            }
        }
    }

    // 统计：推荐卡片点击，类型 1、2、11
    public void trackCardClick(int cardType) {
        // Uses the same CashInNewAct check and type mapping as trackCardShow; type 11 in another
        // subclass logs "deposit_pg_event3_click_v".
        if (this instanceof CashInNewAct) {
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_click");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_click");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_click");
            }
        } else {
            if (1 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event1_click_v");
            } else if (2 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event4_click_v");
            } else if (11 == cardType) {
                EventTracker.track(MyApplication.context, "deposit_pg_event3_click_v");
            }
        }
    }

    /**
     * 拼接systemLanguage
     *
     * @param url 原始URL
     * @return 拼接后的URL
     */
    public String appendSystemLanguage(String url) {
        // Null or empty input comes back unchanged, so no bare "?systemLanguage=" string is
        // produced.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Picks the separator from whether a query already exists: "pay" becomes
        // "pay?systemLanguage=" plus the language, and "pay?id=1" becomes
        // "pay?id=1&systemLanguage=" plus the language. The language value is appended as it is,
        // without URL encoding.
        if (url.contains("?")) {
            return url + "&systemLanguage=" + MyApplication.language;
        } else {
            return url + "?systemLanguage=" + MyApplication.language;
        }
    }

    /**
     * Event-bus style handler for SerializableEvent: it deletes the saved amount, stored under the
     * current user's id concatenated with "last_amount", and then blanks the amount field.
     */
    public void onEventMainThread(SerializableEvent event) {
        // 清空上次输入
        SpUtils.remove(MyApplication.context, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount");
        // The field is null-checked because a subclass layout may not contain et_amount; the saved
        // amount is removed whether or not the field exists.
        EditText et_amount = findViewById(R.id.et_amount);
        if (et_amount != null) {
            et_amount.setText("");
        }
    }

    /**
     * Returns false for every subclass that does not override it.
     */
    @Override
    protected boolean isPushEnabled() {
        return false;
    }


    /**
     * Walks the list in order and returns the first hit, or null when the list is empty or nothing
     * matches.
     */
    public RechargePackage3 findMatchingGuide(double inputAmount, List<RechargePackage3> rechargeGuideModels) {
        if (ListUtils.isEmpty(rechargeGuideModels)) return null;

        for (int i = 0; i < rechargeGuideModels.size(); i++) {
            RechargePackage3 rechargeGuideModelObj = rechargeGuideModels.get(i);

            // A TYPE_ONE package matches when the amount is above startAmount and at most amount,
            // both parsed with 0.0 as the fallback. With startAmount "100" and amount "500", an
            // input of 100 is rejected by the strict lower bound, while 100.01 and 500 match.
            if (RechargePackage3.TYPE_ONE.equals(rechargeGuideModelObj.getType())) {
                if (inputAmount > NumberUtils2.parseDouble(rechargeGuideModelObj.getStartAmount(), 0.0)
                        && inputAmount <= NumberUtils2.parseDouble(rechargeGuideModelObj.getAmount(), 0.0)) {
                    return rechargeGuideModelObj;
                }
            } else if (2 == rechargeGuideModelObj.getType().intValue()) {
                return rechargeGuideModelObj;
            }
        }

        // Reached when the only TYPE_ONE ranges miss the amount and no type 2 package exists.
        return null;
    }
}
