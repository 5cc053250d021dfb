package socket2

import app.channels.ChannelEventSender
import app.logging.Logger
import app.session.SessionApi
import callbacks.JsonListener
import io.socket.client.Ack
import io.socket.client.Manager
import io.socket.client.Socket
import org.json.JSONArray
import org.json.JSONObject

class SocketManager(
    private val socket: Socket,
    private val socketAuthenticationService: SessionApi,
    private val loggerService: Logger
) : ChannelEventSender {

    private var socketListener: JsonListener? = null
    /**
     * This is a set, so a repeated channel is stored once. The whole set goes out with every
     * subscribe.
     */
    private val subscribedChannels = HashSet<String>()

    // Pending event for auto-resend
    private var pendingAction: String? = null
    private var pendingChannels: JSONObject? = null
    private var pendingList: List<JSONObject>? = null

    private fun buildSubscribePayload(channels: Set<String>): JSONObject {
        val eventJson = JSONObject()
        // With no session the token is null, and org.json's put drops the key, so the payload has
        // no socketToken.
        eventJson.put("socketToken", socketAuthenticationService.getSession()?.accessToken)
        eventJson.put("channels", JSONArray(channels))
        return eventJson
    }

    private fun storePendingEmit(
        action: String,
        channels: JSONObject,
        list: List<JSONObject>?
    ) {
        pendingAction = action
        pendingChannels = channels
        pendingList = list
    }

    private fun registerOpenListener() {
        socket.io().on(Manager.EVENT_OPEN) {
            sendSubscribe()
        }
    }

    /**
     * reconnectHandler is passed along with this emit so that it can resend the pending event.
     */
    private fun sendSubscribe() {
        socket.emit(
            "subscribe",
            buildSubscribePayload(subscribedChannels),
            reconnectHandler
        )
    }
    override fun start() {
        // A restart (close, then open) so the subscribe on "open" carries the current socket token.
        socket.disconnect().connect()

        registerOpenListener()
    }

    /**
     * This only records the channels. They are sent by sendSubscribe when the "open" listener
     * runs.
     */
    override fun subscribe(vararg channelsToAdd: String) {
        subscribedChannels.addAll(channelsToAdd)
    }

    override fun attach(socketListener: JsonListener) {
        this.socketListener = socketListener
    }

    override fun sendEvent(action: String, channels: JSONObject, list: List<JSONObject>?) {
        val argsList = list ?: emptyList()
        // Stored before emitting so reconnectHandler can resend it. The original list, which may
        // be null, is what is kept.
        storePendingEmit(action, channels, list)

        // When the socket is not connected, the listener gets onComplete at once and the event stays
        // pending.
        if (socket.connected()) {
            socket.emit(action, channels, *argsList.toTypedArray(), connectHandler)
        } else {
            socket.connect()
            socketListener?.onComplete()
        }
    }

    /**
     * Each call replaces this event's handler with one that merges its JSON args into one object
     * for the listener.
     */
    override fun listenTo(event: String) {
        socket.off(event)
        socket.on(event) { args ->
            val eventMap = EventArgsMapper.toEventMap(args, loggerService)
            socketListener?.onJson(event, JSONObject(eventMap))
        }
    }

    /**
     * Empty args clear the pending event. Any args leave it pending and report onComplete.
     */
    private val connectHandler =
        Ack { args ->
            if (args.isEmptyArgs()) {
                clearPending()
            } else {
                socketListener?.onComplete()
            }
        }

    private val reconnectHandler =
        Ack {
            // Nothing is resent unless the pending action and channels are set. A null list means
            // no extra args.
            val action = pendingAction ?: return@Ack
            val channels = pendingChannels ?: return@Ack
            val list = pendingList

            sendEvent(action, channels, list)
            // sendEvent has just stored this event again, so the clear must come after it.
            clearPending()
        }

    private fun Array<Any>.isEmptyArgs(): Boolean = this.isEmpty()

    private fun clearPending() {
        pendingAction = null
        pendingChannels = null
        pendingList = null
    }

    companion object
}
