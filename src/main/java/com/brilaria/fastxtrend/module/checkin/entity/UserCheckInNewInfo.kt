/*
 * Serializable check-in snapshot holding symbol, currency, day count, current trade date, close
 * flag, week info and per-day entries.
 */
package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

data class UserCheckInNewInfo(
    val symbol: String,
    val currency: String,
    val dayNum: Int,
    val currTradeDate: String,
    val closeSign: Boolean,
    val week: WeekInfo,
    val days:List<DaysInfo>,
):Serializable
