/*
 * Groups a whole ranking result: the entry list, a separate myRanking entry and list-level values,
 * plus one shared constant.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity

import java.io.Serializable

/**
 * rankingList and myRanking may be null, so readers must check them; dateList is non-null but may
 * be empty.
 */
data class RankingModelObj(
        var joinCount: Long,
        var countryName: String,
        var dateList: List<String>,
        var rankingList: List<RankingListModel>?,
        var myRanking: RankingListModel?,
        var shareUrl: String?,
        var shareDesc: String?,
        var currentDate: String?,
        var emptyDesc: String?,
        var symbol: String,
        var isLimit: String,
        var profitAmt: Long
) : Serializable {
    companion object {
        /**
         * All instances share this constant because it sits in the companion object.
         */
        val defaultType  = "1"
    }
}
