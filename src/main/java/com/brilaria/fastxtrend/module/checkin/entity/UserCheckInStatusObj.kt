/*
 * Serializable check-in status carrying display values such as the bubble text and reward amount,
 * with companion constants for four numeric states and a validity check over them.
 */
package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

data class UserCheckInStatusObj(
    val closeSign: Boolean,
    val signV: Int,
    val bubbleShowValue: String,
    val rewardAmount: String,
    val symbol: String,
    val currency: String,
    val isRed: Int,
    /** Days checked in so far, and the tip shown on the activity entrance (empty: no tip). */
    val signDays: Int = 0,
    val tipText: String = ""
) : Serializable
{
    // The state values are private and reachable only through the getters, so callers compare
    // against getState1() to getState4() rather than literals.
    companion object {
        private val STATE_1: Int = 1
        private val STATE_2: Int = 2
        private val STATE_3: Int = 3
        private val STATE_4: Int = 4

        private val DEFAULT_STATE: Int = 1

        fun getState2(): Int {
            return STATE_2
        }

        fun getState3(): Int {
            return STATE_3
        }

        fun getState4(): Int {
            return STATE_4
        }

        fun getState1(): Int {
            return STATE_1
        }

        fun getDefaultState(): Int {
            return DEFAULT_STATE
        }

        /**
         * Returns true only for states 2, 3 or 4: isValidState(3) is true, while null, 1 (which is
         * also the default) or any other number give false.
         */
        fun isValidState(integer: Int?): Boolean {
            return integer != null &&
                    (integer == getState2()
                            || integer == getState3()
                            || integer == getState4())
        }
    }

}
