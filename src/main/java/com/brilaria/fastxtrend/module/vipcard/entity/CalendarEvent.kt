package com.brilaria.fastxtrend.module.vipcard.entity

class CalendarEvent(
    val startMillis: Long,
    val endMillis: Long,
    val title: String,
    val description: String,
    val reminderMinutes: Int
) {
    companion object {
        /**
         * The reminder choice the card reminders were last set up with; card markers record it so
         * a card is not added twice for the same choice.
         */
        var id: Int = defaultReminderId()

        fun oneHourReminderId(): Int = 1

        fun twoHourReminderId(): Int = 2

        fun threeHourReminderId(): Int = 3

        fun fourHourReminderId(): Int = 4

        fun defaultReminderId(): Int = oneHourReminderId()
    }
}
