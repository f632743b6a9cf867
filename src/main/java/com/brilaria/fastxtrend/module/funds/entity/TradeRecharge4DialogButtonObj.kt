/*
 * Immutable serializable button description of text, link, key, and background and text colors,
 * all stored as strings.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class TradeRecharge4DialogButtonObj(
    val text: String,
    val link: String,
    val key: String,
    val backgroundColor: String,
    val textColor: String
) : Serializable
