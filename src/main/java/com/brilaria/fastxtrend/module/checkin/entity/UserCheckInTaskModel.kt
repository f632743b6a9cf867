/*
 * Serializable task progress: completed count, total, and a mutable list of task entries.
 */
package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

data class UserCheckInTaskModel
    (
    val completedValue: Int,
    val totalSum: Int,
    val taskInfo: MutableList<UserCheckInTaskModelTaskInfo>
):Serializable
