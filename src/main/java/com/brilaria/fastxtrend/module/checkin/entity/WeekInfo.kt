package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

/**
 *每周刷单任务进度
 */
data class WeekInfo(
    val nextReduceProportion: String,   //下周减免比例
    val nextRewardAmt: String,  //下周任务奖励金额
    val nextWeekFirstDate: String,  //下周起始时间
    val taskDone: Boolean,  //本周任务是否完成
    val completeOrderNum: Int,  //完成交易数量
    val taskOrderNum: Int,  //任务总交易数量
    val endDate: String,    //本周任务截止时间
    val startDate: String,  //本周任务起始时间
    val weekNum: Int,   //周数
) : Serializable
