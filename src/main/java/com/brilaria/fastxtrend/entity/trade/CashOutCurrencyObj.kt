package com.brilaria.fastxtrend.entity.trade

import java.io.Serializable

/**
 * 显示货币汇率换算
 */
data class CashOutCurrencyObj(
    
     val currency: String,
     val isDefault: Int,
     val rate: String

): Serializable
