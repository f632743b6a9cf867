/*
 * Response that holds the id of a newly added bank card.
 */
package com.brilaria.fastxtrend.entity.trade

import java.io.Serializable

data class CashOutBCSpiltAddCardResObj(

    // 新增银行卡id
    val cardId: String

): Serializable
