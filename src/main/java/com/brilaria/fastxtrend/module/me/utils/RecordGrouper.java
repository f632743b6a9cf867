/*
 * Splits a flat list of card orders or recharge orders into one sublist per formatted day, with
 * the groups in order of each day's first appearance. Each record is also stamped with its day
 * label as its group name. Both methods use the same logic for their entity type. A null or empty
 * input returns an empty list.
 */
package com.brilaria.fastxtrend.module.me.utils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.tools.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流水记录分组
 */
public class RecordGrouper {

    /**
     * For each record, this computes its day key. The first time a key is seen, it starts a group
     * and scans the whole list again for every record with that key. For example, days A, B, A
     * give [[r0, r2], [r1]], so records that are not next to each other still end up together.
     * This makes about n² formatDate calls.
     */
    public static List<List<CardOrder>> groupByDay(List<CardOrder> list) {
        List<List<CardOrder>> recordList4Day = new ArrayList<>();
        List<CardOrder> categoryList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // Used only as a set of day keys already grouped.
            Map<String, String> map = new HashMap<String, String>();
            String key;
            long createTime;
            for (int i = 0; i < list.size(); i++) {
                CardOrder bean = list.get(i);
                createTime = bean.getCreateTime();
                key = TimeUtils.formatDate(MyApplication.getInstance(), createTime);
                // Every record gets a group name, not only the first record of each day.
                bean.setGroupName(TimeUtils.formatDate(MyApplication.getInstance(), createTime));
                // 每个日期只建一组，组内收集所有同日期的记录
                if (!map.containsKey(key)) {
                    categoryList = new ArrayList<>();
                    recordList4Day.add(categoryList);
                    map.put(key, key);
                    for (int j = 0; j < list.size(); j++) {
                        CardOrder beanChild = list.get(j);
                        if (key.equals(TimeUtils.formatDate(MyApplication.getInstance(), beanChild.getCreateTime()))) {
                            categoryList.add(beanChild);
                        }
                    }
                }
            }
        }
        return recordList4Day;
    }


    /**
     * Same grouping for recharge orders: the first appearance of a day starts its group, and a
     * full rescan collects that day's records in list order.
     */
    public static List<List<RechargeOrder>> groupByDayEntries(List<RechargeOrder> list) {
        List<List<RechargeOrder>> recordList4Day = new ArrayList<>();
        List<RechargeOrder> categoryList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            Map<String, String> map = new HashMap<String, String>();
            long createTime;
            String key;
            for (int i = 0; i < list.size(); i++) {
                RechargeOrder bean = list.get(i);
                createTime = bean.getCreateTime();
                key = TimeUtils.formatDate(MyApplication.getInstance(), createTime);
                bean.setGroupName(TimeUtils.formatDate(MyApplication.getInstance(), createTime));
                // 每个日期只建一组，组内收集所有同日期的记录
                if (!map.containsKey(key)) {
                    categoryList = new ArrayList<>();
                    recordList4Day.add(categoryList);
                    map.put(key, key);
                    for (int j = 0; j < list.size(); j++) {
                        RechargeOrder beanChild = list.get(j);
                        if (key.equals(TimeUtils.formatDate(MyApplication.getInstance(), beanChild.getCreateTime()))) {
                            categoryList.add(beanChild);
                        }
                    }
                }
            }
        }
        return recordList4Day;
    }
}
