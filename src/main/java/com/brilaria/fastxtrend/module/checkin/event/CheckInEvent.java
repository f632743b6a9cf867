package com.brilaria.fastxtrend.module.checkin.event;

/**
 * Asks the activity list to check the user in for the given check-in.
 */
public class CheckInEvent {
    private String checkInId;

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public String getCheckInId() {
        return checkInId;
    }
}
