/*
 * Serializable value holder pairing a fee amount with arrival and fee rule texts.
 */
package com.brilaria.fastxtrend.entity.trade

import java.io.Serializable

data class CashOutFee(
    val fee: Double,
    val arrival: String,
    val arrivalRule: String,
    val feeRule: String,
): Serializable
