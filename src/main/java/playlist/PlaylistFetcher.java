/*
 * Each call hands the lines, player, start time and callback to a new PlaylistParseTask on its own
 * thread, which later delivers events through the callback.
 */
package playlist;

import com.jwplayer.pub.api.JWPlayer;

import java.util.List;
import java.util.regex.Pattern;

public final class PlaylistFetcher implements PlaylistParser {
    @Override
    /* Start a new thread to parse the playlist */
    public final void parsePlaylist(List lines, JWPlayer player, double startTime, HlsParser.ParseCallback callback) {
        Pattern pattern = HlsParser.extinfPattern;
        (new Thread(new PlaylistParseTask(lines, player, startTime, callback))).start();
    }
}
