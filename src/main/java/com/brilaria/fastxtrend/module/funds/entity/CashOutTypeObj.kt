/*
 * Serializable holder of cash-out tabs, an error code and message, marquee entries and explanation
 * text; only the tabs and error fields can be reassigned.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class CashOutTypeObj(
    var types: List<CashOutTab>,
    var errorCode: String,
    var errorMsg: String,
    val cashoutMarquee: List<CashoutMarquee>,
    val cashoutExplain: String,
) : Serializable
