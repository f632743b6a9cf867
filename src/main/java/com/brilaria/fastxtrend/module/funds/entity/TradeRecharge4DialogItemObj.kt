/*
 * Immutable serializable item pairing an icon string with its description string.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class TradeRecharge4DialogItemObj(
    val icon: String, val iconDesc: String
) : Serializable
