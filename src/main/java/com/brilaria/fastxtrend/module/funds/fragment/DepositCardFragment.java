/*
 * Collects deposit card keys and selection state in public fields. Nine keys are defined here, and
 * three source constants from CashInNewActV2 are added to them in cardKeys each time an instance
 * is created. The other fields hold a checkbox, recharge and gift info, and flags whose defaults
 * are index 0 and autoSelect on.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.widget.CheckBox;

import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;

import java.util.ArrayList;
import java.util.List;

public class DepositCardFragment extends BaseFragment {
    public static String weeklyCard = "deposit_weekly_card";
    public static String monthlyCard = "deposit_monthly_card";
    public static String semiWeeklyCard = "deposit_sweekly_card";
    public static String weeklyCard4 = "deposit_weekly_card4";
    public static String monthlyCard4 = "deposit_monthly_card4";
    public static String semiWeeklyCard4 = "deposit_sweekly_card4";
    public static String weeklyCard2 = "deposit_weekly_card2";
    public static String monthlyCard2 = "deposit_monthly_card2";
    public static String semiWeeklyCard2 = "deposit_sweekly_card2";
    /**
     * Static, so all instances share one selected key, and it starts as null.
     */
    public static String selectedCardKey;

    /**
     * Static fields are set before any instance exists, so the keys this reads are already
     * assigned.
     */
    public List<String> cardKeys = buildDepositCardList();
    public CheckBox checkBox;
    public RechargeConfig2 rechargeInfo;
    public RechargeGuide.Gift bankCardInfo;
    public String sourceTab = "app_tab";
    public boolean autoSelect = true;
    public int selectedIndex = 0;
    public boolean isChecked = false;
    public String cardType;
    public String source;
    /**
     * Builds a new list on each call in a fixed order: the base, 4 and 2 groups of weekly, monthly
     * and semiWeekly keys, then the three CashInNewActV2 sources. The keys are read at call time,
     * so reassigning one changes only lists built after that.
     */
    private List<String> buildDepositCardList() {
        List<String> list = new ArrayList<>();
        list.add(weeklyCard);
        list.add(monthlyCard);
        list.add(semiWeeklyCard);
        list.add(weeklyCard4);
        list.add(monthlyCard4);
        list.add(semiWeeklyCard4);
        list.add(weeklyCard2);
        list.add(monthlyCard2);
        list.add(semiWeeklyCard2);
        list.add(CashInNewActV2.SOURCE_DEPOSIT_WEEKLY_CARD);
        list.add(CashInNewActV2.SOURCE_DEPOSIT_MONTHLY_CARD);
        list.add(CashInNewActV2.SOURCE_DEPOSIT_SWEEKLY_CARD);
        return list;
    }

}
