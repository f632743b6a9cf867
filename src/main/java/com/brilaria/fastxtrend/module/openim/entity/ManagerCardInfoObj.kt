/*
 * Holds one manager's card data: an image URL, naming and rank details, an account and link pair
 * for each of several messaging services, and two notification switches kept as strings. Being
 * Serializable, the whole card can be passed or stored as one object.
 */
package com.brilaria.fastxtrend.module.openim.entity

import java.io.Serializable

data class ManagerCardInfoObj(
    val imgUrl: String,
    var afa: String?,
    val cardName: String?,
    var nickName: String?,
    var seniority: String?,
    var position: String?,
    var serviceRating: String?,
    var whatsAppAccount: String?,
    var whatsAppLink: String?,
    var telegramAccount: String?,
    var telegramLink: String?,
    var lineAccount: String?,
    var lineLink: String?,
    var messagerAccount: String?,
    var messagerLink: String?,
    var zaloAccount: String?,
    var zaloLink: String?,
    var zaloUrl: String?,
    var notifyMessageStatus: String,
    var notifyMessagePopupStatus: String
) : Serializable {
    companion object {
        /**
         * The notify and popup switches take the string values "1" and "0", not booleans, so both
         * fields are compared as text.
         */
        const val NOTIFY_ON = "1"
        const val NOTIFY_OFF = "0"

        const val POPUP_ON = "1"
        const val POPUP_OFF = "0"
    }
}
