/*
 * Mutable serializable marquee entry holding amount, avatar, nickname and a Long handle time.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class CashoutMarquee(
    var amount: String,
    var avatar: String,
    var handleTime: Long,
    var nickName: String
) : Serializable
