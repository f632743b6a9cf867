/*
 * Serializable task entry with a sort value, display name and link.
 */
package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

data class UserCheckInTaskModelTaskInfo(
    val sort: Int,
    val name: String,
    val link: String
    ) :Serializable
