/*
 * Carries one ranking entry as plain data, and implements Serializable so it can go through Java
 * serialization.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity

import java.io.Serializable

/**
 * Only nickName is a non-null string; the numeric fields default to zero when omitted.
 */
data class RankingListModel(
        var rank: Int=0,
        var head: String?,
        var nickName: String,
        var precent: String?,
        var profitNum: Long=0,
        var nationalFlag: String?,
        var countryName: String?,
        var tradeCount: Int=0,
        var mobileMask: String?,
        var profitAmount: String?,
        var me: Int=0
) : Serializable
