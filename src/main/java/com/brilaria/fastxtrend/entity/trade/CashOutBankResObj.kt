/*
 * Serializable withdrawal result with net amount, fee, symbol and a mutable list of split cards;
 * cancelStatus takes HIDE_CANCEL or SHOW_CANCEL from the companion.
 */
package com.brilaria.fastxtrend.entity.trade

import com.brilaria.fastxtrend.module.funds.entity.CashoutCard2
import java.io.Serializable

data class CashOutBankResObj(

    val netAmt: String,

    val fee: String,

    // 0：隐藏取消 1显示取消
    val cancelStatus: Int,

    val symbol: String,

    val withdrawAmt: String,

    val mergeOrderText: String,

    // 拆分列表
    var splitList: List<CashoutCard2>

):Serializable{

    companion object {

        // 隐藏
        const val HIDE_CANCEL = 0

        // 显示
        const val SHOW_CANCEL = 1

    }
}
