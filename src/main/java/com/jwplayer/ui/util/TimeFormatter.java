/*
 * Formats a number of seconds as a clock string, or as a worded duration built from unit labels
 * taken from CaptionsSettings.
 */
package com.jwplayer.ui.util;

import android.annotation.SuppressLint;

import settings.CaptionsSettings;

import text.Strings;

import java.util.concurrent.TimeUnit;

public final class TimeFormatter {
    /**
     * Drops the fraction, then splits the whole seconds: 3725.9 gives 3725, so 1 hour, 62 − 60 = 2
     * minutes and 3725 − 120 − 3600 = 5 seconds, "01:02:05". Hours are left out when zero, so 125
     * gives "02:05".
     */
    @SuppressLint("DefaultLocale")
    public static String formatTime(double d) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long totalSeconds = (long) d;
        long hours = timeUnit.toHours(totalSeconds);
        long minutes = timeUnit.toMinutes(totalSeconds) - (60 * hours);
        long seconds = (totalSeconds - (60 * minutes)) - (3600 * hours);
        return hours == 0 ? String.format("%02d:%02d", minutes, seconds) : String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Reuses formatTime and parses its parts back; three parts mean hours are present. Each
     * non-zero unit adds " n label ", with the singular label for 1, so 3660 yields the 1-hour and
     * 1-minute parts and no seconds before Strings.concat joins the result with str. A duration of
     * 0 leaves the builder empty.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int duration, String str, CaptionsSettings captionsSettings) {
        String label;
        String[] split = formatTime(duration).split(":");
        boolean hasHours = split.length == 3;
        int parseInt = hasHours ? Integer.parseInt(split[0]) : 0;
        int parseInt2 = Integer.parseInt(hasHours ? split[1] : split[0]);
        int parseInt3 = Integer.parseInt(hasHours ? split[2] : split[1]);
        StringBuilder sb = new StringBuilder();
        if (parseInt > 0) {
            if (parseInt == 1) {
                label = captionsSettings.getHourLabel();
            } else {
                label = captionsSettings.getHoursLabel();
            }
            sb.append(String.format(" %1$d %2$s ", parseInt, label));
        }
        if (parseInt2 > 0) {
            if (parseInt2 == 1) {
                label = captionsSettings.getMinuteLabel();
            } else {
                label = captionsSettings.getMinutesLabel();
            }
            sb.append(String.format(" %1$d %2$s ", parseInt2, label));
        }
        if (parseInt3 > 0) {
            if (parseInt3 == 1) {
                label = captionsSettings.getSecondLabel();
            } else {
                label = captionsSettings.getSecondsLabel();
            }
            sb.append(String.format(" %1$d %2$s ", parseInt3, label));
        }
        return Strings.concat(sb, " ", str);
    }
}
