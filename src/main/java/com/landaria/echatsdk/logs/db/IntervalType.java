package com.landaria.echatsdk.logs.db;

/** How often a log record's file rolls over; stored as its type number (IntervalConverter). */
public enum IntervalType {
    HOUR(1), DAY(2);

    private final int type;

    IntervalType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The interval of a stored number; DAY for a number no interval has. */
    public static IntervalType fromInt(int type) {
        for (IntervalType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return DAY;
    }
}
