package com.brilaria.fastxtrend.module.push.entity

/**
 * Push-driven switches the trade screen reads. oneMoneyGuideOpen turns on the daily one-money
 * guide dialog; it stays off until something sets it.
 */
class PushConfig {
    companion object {
        var oneMoneyGuideOpen = false

        fun isOneMoneyGuideOpen(): Boolean = oneMoneyGuideOpen
    }
}
