package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

/**
 * 签到返回实体
 */
data class UserCheckedInSuccessNewObj(
    val closeSign: Boolean,
    val rewardAmount: String,
    val reduceProportion: String,
    val nextRewardAmount: String,
    val symbol: String,
    val currency: String,
    val bottomContent: String,
) : Serializable
