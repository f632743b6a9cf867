/*
 * Serializable record of one check-in day: reward and reduction values, dates, missed and task
 * flags, order progress, and day and week numbers.
 */
package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

data class DaysInfo(
    val reduceProportion: String,
    val rewardAmount: String,
    val missed: Boolean,
    val currTradeDate: String,
    val signDate: String,
    val taskDone: Boolean,
    val completeOrderNum: Int,
    val taskOrderNum: Int,
    val completeStatus: Int,
    val dayNum: Int,
    val weekNum: Int
) : Serializable {
    companion object {
        val defaultValue = 1
    }
}
