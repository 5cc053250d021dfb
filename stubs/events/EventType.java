// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package events;

import com.jwplayer.pub.api.events.EventListener;

/** An event type of the player: its event name and the listener interface that receives it. */
public interface EventType {
    String getEventName();

    Class<? extends EventListener> getListenerClass();
}
