/*
 * Walks HLS playlist lines in order on a background thread, keeping a running time that starts at
 * startTime and grows by each #EXTINF duration. Each #EXT-X-DATERANGE and #EXT-X-PROGRAM-DATE-TIME
 * line becomes an event stamped with that running time and an end time from
 * HlsParser.segmentEndTime. Events are collected in playlist order and handed to the callback on
 * the main looper through CallbackRunner.
 */
package playlist;

import android.os.Handler;
import android.os.Looper;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

public final class PlaylistParseTask implements Runnable {
    public final List lines;
    public final JWPlayer player;
    /**
     * Value the running time starts from; every #EXTINF duration found is added to it.
     */
    public final double startTime;
    public final HlsParser.ParseCallback callback;

    public PlaylistParseTask(List lines, JWPlayer player, double startTime, HlsParser.ParseCallback callback) {
        this.lines = lines;
        this.player = player;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        JWPlayer player = this.player;
        ArrayList breakEvents = new ArrayList<>();
        double currentTime = startTime;

        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);

            // Time grows before tags on later lines are read, so a tag gets startTime plus all
            // earlier #EXTINF durations; startTime 10 with earlier #EXTINF:6.0 and #EXTINF:4.5
            // gives 20.5. A line whose duration does not match the pattern adds 0.
            if (line.startsWith("#EXTINF")) {
                Matcher matcher = HlsParser.extinfPattern.matcher(line);
                double duration = matcher.find() ? Double.parseDouble(matcher.group(1)) : 0;
                currentTime += duration;
            }

            if (line.startsWith("#EXT-X-DATERANGE")) {
                String id = "";
                // Defaults when the tag lacks the attribute: empty ID, the current wall-clock date
                // and -1 for planned duration. A START-DATE that parses in none of the formats
                // sets startDate to null.
                Date startDate = new Date();
                HashMap<String, String> properties = new HashMap<>();
                Matcher matcher = HlsParser.dateRangePattern.matcher(line);
                double plannedDuration = -1.0D;
                if (matcher.find()) {
                    // Split on commas and equals signs that are not inside quotes
                    List<String> parameters = Arrays.asList(matcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)"));
                    for (String parameter : parameters) {
                        // Splits only at an '=' followed by an even number of quotes; X-A="a=b"
                        // splits at the first '=' only, giving key X-A and, after the quotes are
                        // stripped, value a=b.
                        List<String> keyVal = Arrays.asList(parameter.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)"));
                        String key = keyVal.get(0);
                        String value = "";
                        // A parameter with no '=' is stored with an empty value.
                        if (keyVal.size() > 1) {
                            value = keyVal.get(1).replaceAll("^\"", "").replaceAll("\"$", "");
                        }

                        // Every attribute, ID, START-DATE and PLANNED-DURATION included, is kept
                        // in properties; a repeated key keeps its last value.
                        properties.put(key, value);
                        if (key.equals("ID")) {
                            id = value;
                        }

                        if (key.equals("START-DATE")) {
                            startDate = HlsParser.parseDate(value);
                        }

                        if (key.equals("PLANNED-DURATION")) {
                            // A non-numeric PLANNED-DURATION falls back to -1, the same as a
                            // missing one, instead of stopping the parse.
                            try {
                                plannedDuration = Double.parseDouble(value);
                            } catch (NumberFormatException e) {
                                plannedDuration = -1.0D;
                            }
                        }
                    }
                }

                // End time is the running time plus the next #EXTINF duration at or after this
                // line, or plus 1 if none follows; running time 20.5 followed by #EXTINF:6 gives
                // 26.5.
                breakEvents.add(new DateRangeEvent(player, properties, line, currentTime,
                        HlsParser.segmentEndTime(lines, i, currentTime), id, startDate, plannedDuration));
            }

            if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                // The current wall-clock date stays when the value is missing or matches no
                // format, so programDate is never null.
                Date programDate = new Date();
                Matcher matcher = HlsParser.programDateTimePattern.matcher(line);
                if (matcher.find()) {
                    Date date = HlsParser.parseDate(matcher.group(1));
                    if (date != null) {
                        programDate = date;
                    }
                }

                breakEvents.add(new ProgramDateTimeEvent(player, line, currentTime,
                        HlsParser.segmentEndTime(lines, i, currentTime), programDate));
            }
        }
        PlaylistLooper.HandlerThreadHolder holder = PlaylistLooper.holder;
        // Posting to the main looper makes the callback run on the main thread, as ParseCallback
        // documents.
        Looper looper = Looper.getMainLooper();
        (new Handler(looper)).post(new CallbackRunner(callback, breakEvents));
    }
}
