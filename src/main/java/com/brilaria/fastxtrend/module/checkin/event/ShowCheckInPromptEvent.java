package com.brilaria.fastxtrend.module.checkin.event;

/**
 * Asks the main screen to offer the check-in prompt (its bubble over the Activity tab) once the trade
 * guide is out of the way.
 */
public class ShowCheckInPromptEvent {
}
