/*
 * Splits records into groups that share one formatted date, ordered by each date's first
 * appearance, and writes that date into every record's groupName. For each date not yet seen it
 * rescans the whole list and collects every record with that date, so members keep their list
 * order. Null or empty input gives an empty list.
 */
package com.brilaria.fastxtrend.module.me.utils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.tools.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录按时间分组
 */
public class WithdrawalGrouper {

    public static List<List<CashOutRecord>> groupByDate(List<CashOutRecord> list) {

        List<List<CashOutRecord>> multiItemEntities = new ArrayList<>();
        List<CashOutRecord> childs = new ArrayList<>();


        if (list != null && list.size() > 0) {
            // Used as a set of dates already seen; key and value are the same string.
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                CashOutRecord entity = list.get(i);
                long createTime = entity.getWithdrawTime();
                // 分组的名字，用于分组
                String childName = TimeUtils.formatDate(MyApplication.getAppContext(), createTime);
                // 赋值给entity的groupName,用于界面显示
                entity.setGroupName(TimeUtils.formatDate(MyApplication.getAppContext(), createTime));
                // E.g. records dated A, B, A give [[r0, r2], [r1]]; the third record adds nothing,
                // because A is already in the map.
                if (!map.containsKey(childName)) {
                    childs = new ArrayList<>();
                    multiItemEntities.add(childs);
                    map.put(childName, childName);
                    for (int j = 0; j < list.size(); j++) {
                        long createTime2 = list.get(j).getWithdrawTime();
                        String childName2 = TimeUtils.formatDate(MyApplication.getAppContext(), createTime2);
                        if (childName.equals(childName2)) {
                            childs.add(list.get(j));
                        }
                    }
                }
            }
        }
        return multiItemEntities;
    }
}
