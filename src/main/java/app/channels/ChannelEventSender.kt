package app.channels

import callbacks.JsonListener
import org.json.JSONObject

/**
 * Sends and subscribes over named channels: subscribe and unsubscribe take channel names, while
 * sendEvent takes channels as JSON objects, or null.
 */
interface ChannelEventSender {
    /**
     * Publishes a data packet on the provided channel.
     * @param eventName a string identifying the event.
     * @param data a [JSONObject] representing the data being emitted on the channel
     * @param channels the channels to publish to
     */
    fun sendEvent(
        eventName: String, data: JSONObject,
        channels: List<JSONObject>?
    )


    fun attach(listener: JsonListener)

    /**
     * Start this manager.
     */
    fun start()

    /**
     * Deliver an event to the attached listener.
     * @param event an event name.
     */
    fun listenTo(event: String)


    /**
     * Subscribe to a set of channels.
     */
    fun subscribe(vararg channelsToAdd: String)

}
