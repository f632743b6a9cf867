/*
 * Serializable value holder naming a cash-out method and its account.
 */
package com.brilaria.fastxtrend.entity.trade

import java.io.Serializable

data class CashoutWalletObj(
    val methodId: String,
    val methodName: String,
    val account: String,
) : Serializable
