/*
 * Serializable check-in summary with day counts, reward thresholds, a task model and a link;
 * status and countdownTime are mutable, and the companion names status codes 0 to 3.
 */
package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

data class UserCheckInInfo(
    val signDay: Int,
    val continuousDay: Int,
    var status: Int,
    var countdownTime: Long,
    val connectedFive: String,
    val connectedTen: String,
    val missedSignStatus: Boolean,
    val taskModel: UserCheckInTaskModel,
    val explainLink: String
) : Serializable {
    companion object {
        val STATUS_IDLE = 0
        val STATUS_SIGNED = 1
        val STATUS_COMPLETED = 2
        val STATUS_REWARDED = 3
    }
}
