package com.brilaria.fastxtrend.module.checkin.event;

/**
 * Posted when a check-in dialog is closed, so the main screen reloads its state.
 */
public class CheckInDismissedEvent {
}
