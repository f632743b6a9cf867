/*
 * Carries the messaging module's session and display data: ids, token, avatar images, flags and an
 * unread count, serializable as one object.
 */
package com.brilaria.fastxtrend.module.openim.entity

import java.io.Serializable

data class OpenImObj(
    var uid: String,
    var token: String,
    var cid: String,
    var csImage: String,
    var userImage: String,
    var showVipcs: Int,
    var unreadNum: Int,
    var clab: String,
    var clabIcon: String
) : Serializable {
    companion object {
        const val FLAG_ON = 1
        const val FLAG_OFF = 0
    }

    /**
     * Only the first five fields go into the text, so showVipcs, unreadNum, clab and clabIcon
     * never appear in it.
     */
    override fun toString(): String {
        return "OpenImObj(uid='$uid', token='$token', cid='$cid', csImage='$csImage', userImage='$userImage')"
    }
}
