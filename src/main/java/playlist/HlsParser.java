package playlist;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsParser {
    /**
     * Captures the leading number of an #EXTINF tag, for example 6.006 from #EXTINF:6.006,
     */
    public static final Pattern extinfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern dateRangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
    public static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    public static final String fractionPattern;

    static {
        // Cuts fractional seconds to three digits and turns a comma into a dot, so
        // 12:00:00,123456Z becomes 12:00:00.123Z.
        fractionPattern = "[.,]([\\d]{3})[\\d]*";
    }

    /* Returns the time plus the duration of the next #EXTINF segment, or the time plus one if there is none */
    public static double segmentEndTime(List<String> lines, int index, double time) {
        double endTime = time + 1.0D;
        // The search starts at index itself. With time 22 and a following #EXTINF:6.006, the end
        // is 28.006.
        for (int j = index; j < lines.size(); j++) {
            String nextLine = (String) lines.get(j);
            if (nextLine.startsWith("#EXTINF")) {
                Matcher durationMatcher = HlsParser.extinfPattern.matcher(nextLine);
                endTime = time + (durationMatcher.find() ? Double.parseDouble(durationMatcher.group(1)) : 0.0D);
                break;
            }
        }
        return endTime;
    }

    /* Parses a date string into a Date object or returns null if the parsing fails */
    @Nullable
    public static Date parseDate(String dateString) {
        String pattern = dateString.replaceAll(HlsParser.fractionPattern, ".$1");
        // Formats are created on every call because SimpleDateFormat instances are not
        // thread-safe, and this is called from parse threads.
        ArrayList<DateFormat> formats = new ArrayList<DateFormat>();
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));

        for (DateFormat dateFormat : formats) {
            dateFormat.setTimeZone(utcZone);
        }

        // The first format that parses wins. The zone-less format must stay last: DateFormat.parse
        // ignores trailing text, so it would accept zoned strings and read them as UTC.
        for (DateFormat fmt : formats) {
            try {
                return fmt.parse(pattern);
            } catch (ParseException e) {
                // try the next format
            }
        }

        return null;
    }

    public interface ParseCallback<T> {
        /* Called on the main thread with the parsed events */
        void onParsed(List events);
    }
}
