/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.event;

/** Base of the components: listens on the emitter it was given. */
public abstract class AbstractComponent implements Component {
    protected final EventEmitter eventEmitter;

    public AbstractComponent(EventEmitter eventEmitter, Class<? extends Component> componentClass) {
        this.eventEmitter = eventEmitter;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Registers the listener for the event type and returns its token. */
    protected int addListener(String eventType, EventListener listener) {
        return eventEmitter.on(eventType, listener);
    }
}
