package playlist;

import com.jwplayer.pub.api.JWPlayer;

import java.util.List;

/* Interface responsible for playlist HLS parsing and event creation */
public interface PlaylistParser {
    /* Start a new thread to parse the playlist */
    void parsePlaylist(List lines, JWPlayer player, double startTime, HlsParser.ParseCallback callback);
}
