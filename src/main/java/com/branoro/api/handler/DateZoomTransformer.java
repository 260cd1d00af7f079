package com.branoro.api.handler;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Moves the cloud's clock times ("HH:mm", UTC) into the phone's time zone, with the zone's offset
 * of today (summer time included).
 */
public class DateZoomTransformer {
    private static final DateZoomTransformer INSTANCE = new DateZoomTransformer();

    public static DateZoomTransformer getInstance() {
        return INSTANCE;
    }

    /** "01:05" UTC is "09:05" at UTC+8; a text that is no "H:mm" comes back as it is. */
    public String toLocal(String utcTime) {
        String[] parts = utcTime == null ? new String[0] : utcTime.trim().split(":");
        if (parts.length < 2) {
            return utcTime;
        }
        try {
            int minutes = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
            Calendar today = Calendar.getInstance();
            minutes += TimeZone.getDefault().getOffset(today.getTimeInMillis()) / 60000;
            minutes = ((minutes % 1440) + 1440) % 1440;
            return String.format("%02d:%02d", minutes / 60, minutes % 60);
        } catch (NumberFormatException e) {
            return utcTime;
        }
    }
}
