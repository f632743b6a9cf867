/*
 * Carries the content of a recharge dialog: message, remark, a list of item rows, a button flag, a
 * link, identifiers, and the rate and amounts of the recharge and its bonus. Every property is
 * read-only and non-null, so each must be supplied at construction; rates and amounts are strings
 * and need parsing before arithmetic.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class TradeRechargeDialogObj(
    val msg: String,                                                                              // 对话框消息.
    val remark: String,                                                                           // 备注
    val items: List<TradeRecharge4DialogItemObj>,                                                  // 对话框条目列表
    val depositBtn: Int,
    val link: String,                                                                             // 超链接地址
    val packageId: String,
    val key: String,
    val giveRate: String,                                                                         // 赠送比率
    val rechargeAmount: String,                                                                   //  充值金额
    val giveAmount: String,                                                                       // 赠送金额
    val closeKey: String,
    val desc: String,                                                                             // 描述
    val creditType: String
    ) : Serializable {
    companion object {
        /**
         * A single value shared by the class, read as TradeRechargeDialogObj.defaultFlag.
         */
        val defaultFlag = 1
    }

    /**
     * Lists all thirteen properties in declaration order.
     */
    override fun toString(): String {
        return "TradeRecharge4DialogObj(msg=$msg, remark=$remark, items=$items, depositBtn=$depositBtn, link=$link, packageId=$packageId, key=$key, giveRate=$giveRate, rechargeAmount=$rechargeAmount, giveAmount=$giveAmount, closeKey=$closeKey, desc=$desc, creditType=$creditType)"
    }
}
