/*
 * parse first normalises any fraction to three digits, then tries each pattern strictly and
 * returns the first that consumes the whole string. A null text throws NullPointerException in
 * millis.
 */
package app.json2;

import com.squareup.moshi.JsonDataException;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 / RFC 3339 dates in JSON: parses date-times with a zone offset or Z (with or without
 * milliseconds) and plain dates (UTC midnight), else JsonDataException; formats in UTC with
 * milliseconds.
 */
final class DateCodec {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd",
    };

    private DateCodec() {
    }

    static Date parse(String text) {
        String normalized = millis(text);
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = utc(pattern);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(normalized, position);
            // A match must use the whole text. For example, "2020-01-01T10:00" fails the three
            // zoned patterns, and "yyyy-MM-dd" stops at index 10 of 16, so parse throws.
            if (date != null && position.getIndex() == normalized.length()) {
                return date;
            }
            // the next pattern may fit
        }
        throw new JsonDataException("Not an ISO 8601 date: " + text);
    }

    static String format(Date date) {
        return utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date);
    }

    private static String millis(String text) {
        int dot = text.indexOf('.');
        if (dot < 0) {
            return text;
        }
        int end = dot + 1;
        while (end < text.length() && text.charAt(end) >= '0' && text.charAt(end) <= '9') {
            end++;
        }
        if (end == dot + 1) {
            return text;
        }
        // The digits are padded and then cut to three, truncating: ".5" becomes ".500" and
        // ".123456" becomes ".123".
        String digits = (text.substring(dot + 1, end) + "000").substring(0, 3);
        return text.substring(0, dot + 1) + digits + text.substring(end);
    }

    /**
     * A new instance is made for each use because SimpleDateFormat keeps mutable state and is not
     * safe to share between threads.
     */
    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Plain dates carry no offset, so they take this zone and parse as UTC midnight; this zone
        // is also what makes the 'Z' literal in format correct.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
