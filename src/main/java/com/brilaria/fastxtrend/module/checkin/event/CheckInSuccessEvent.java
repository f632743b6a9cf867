package com.brilaria.fastxtrend.module.checkin.event;

/**
 * Posted when the user leaves the check-in success dialog for the reward top-up.
 */
public class CheckInSuccessEvent {
}
