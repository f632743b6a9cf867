package com.brilaria.fastxtrend.module.vipcard.entity

/**
 * One reminder choice of the reminder dialog: its wheel position, its label, how long before the
 * card time it fires (millis and minutes) and the reminder id it stands for.
 */
data class CalendarEventGroup(
    val id: Int,
    val label: String,
    val millis: Long,
    val eventId: Int,
    val minutes: Int
)
