/*
 * Serializable response holder with a message, URL, dialog body and buttons; auto and
 * fundsRecordIds stay reassignable after construction.
 */
package com.brilaria.fastxtrend.entity.trade

import com.brilaria.fastxtrend.module.funds.entity.TradeRecharge4DialogButtonObj
import com.brilaria.fastxtrend.module.funds.entity.TradeRechargeDialogObj
import java.io.Serializable

data class CashOutWireResObj(
    val message: String,
    val url: String,
    val body: TradeRechargeDialogObj,
    val buttons: List<TradeRecharge4DialogButtonObj>,
    var auto: Int,
    var fundsRecordIds: List<String>,
): Serializable
