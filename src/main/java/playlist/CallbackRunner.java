/*
 * Runnable that passes a stored list of parsed playlist events to a parse callback;
 * PlaylistParseTask posts it to the main looper.
 */
package playlist;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunner implements Runnable {
    public final HlsParser.ParseCallback callback;
    public final List events;

    public CallbackRunner(HlsParser.ParseCallback callback, ArrayList events) {
        this.callback = callback;
        this.events = events;
    }

    @Override
    public final void run() {
        callback.onParsed(events);
    }
}
