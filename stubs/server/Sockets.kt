// Replacement server: a stand-in for the app's real-time socket service, written for this build. The
// socket.io part is the served netty-socketio server on its own loopback port (the config's
// `{{SOCKET}}`); the same port answers the socket token request. Events are emitted from what this
// server knows: user_deleted after the user deletes the profile on the profile page, and
// playback_limit_reached when a user's streams in progress (playback events) pass the user's limit.
package server

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOServer
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelPipeline
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpMethod
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.QueryStringDecoder
import io.netty.util.ReferenceCountUtil
import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class Sockets(private val server: ReplacementServer) {

    /** Socket token → the user it was issued to ("" for a guest). */
    private val tokens = ConcurrentHashMap<String, String>()

    /** Socket session → the user that subscribed on it. */
    private val sessionUsers = ConcurrentHashMap<UUID, String>()

    /** Socket session → the channels of the stream it reports in progress. */
    private val playing = ConcurrentHashMap<UUID, List<String>>()

    private val port: Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    /** Base address of the socket service; the config's `{{SOCKET}}`. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    private val socketIo = SocketIOServer(Configuration().apply {
        hostname = "127.0.0.1"
        setPort(this@Sockets.port)
        bossThreads = 1
        workerThreads = 2
    })

    private val socket: JSONObject get() = server.environmentConfig().getJSONObject("socket")

    fun register() {
        socketIo.setPipelineFactory(object : SocketIOChannelInitializer() {
            override fun addSocketioHandlers(pipeline: ChannelPipeline) {
                super.addSocketioHandlers(pipeline)
                pipeline.addBefore(AUTHORIZE_HANDLER, "socketToken", TokenHandler())
            }
        })
        // subscribe {socketToken, channels}: the client joins its channels and, for a user, the user's room.
        socketIo.addEventListener("subscribe", Map::class.java) { client, data, ack ->
            val channels = (data["channels"] as? List<*>).orEmpty().map { it.toString() }
            channels.forEach { client.joinRoom(it) }
            tokens[data["socketToken"]?.toString().orEmpty()]?.takeIf { it.isNotEmpty() }?.let {
                sessionUsers[client.sessionId] = it
                client.joinRoom(userRoom(it))
            }
            if (ack.isAckRequested) ack.sendAckData()
        }
        // Playback events: {channels} then, when known, {permissionId, owner}; acknowledged with no data.
        for (event in listOf("playback_in_progress", "playback_paused", "playback_ended")) {
            socketIo.addMultiTypeEventListener(event, { client, args, ack ->
                if (event == "playback_in_progress") {
                    playing[client.sessionId] = ((args.first<Any?>() as? Map<*, *>)?.get("channels") as? List<*>).orEmpty().map { it.toString() }
                    checkLimit(client, args.getArgs().getOrNull(1) as? Map<*, *>)
                } else {
                    playing.remove(client.sessionId)
                }
                if (ack.isAckRequested) ack.sendAckData()
            }, Map::class.java, Map::class.java)
        }
        socketIo.addDisconnectListener { client ->
            playing.remove(client.sessionId)
            sessionUsers.remove(client.sessionId)
        }
        socketIo.start()
    }

    fun stop() = socketIo.stop()

    /** Whether a socket of [userId] has subscribed (and so hears the user's events). */
    fun subscribed(userId: String): Boolean = socketIo.getRoomOperations(userRoom(userId)).clients.isNotEmpty()

    /** Sends [event] to every socket that subscribed with a token of [userId]. */
    fun emitToUser(userId: String, event: String, data: JSONObject) {
        socketIo.getRoomOperations(userRoom(userId)).sendEvent(event, jsonToMap(data))
    }

    /** The user's profile is gone: their sockets hear user_deleted and their socket tokens end. */
    fun userDeleted(userId: String) {
        emitToUser(userId, "user_deleted", JSONObject().put("userId", userId))
        tokens.values.removeAll { it == userId }
    }

    /** How many of [userId]'s sockets report a stream in progress. */
    fun streams(userId: String): Int = playing.keys.count { sessionUsers[it] == userId }

    /**
     * A stream that takes a user past the limit (users.json `streamLimit`, default 2, as the
     * concurrent playback service counts it): the user's sockets hear playback_limit_reached with
     * its owner and permission, so the streams already playing stop.
     */
    private fun checkLimit(client: com.corundumstudio.socketio.SocketIOClient, stream: Map<*, *>?) {
        val userId = sessionUsers[client.sessionId] ?: return
        val limit = server.signIn.user(userId)?.optInt("streamLimit", 2) ?: 2
        if (streams(userId) > limit) {
            val data = JSONObject()
            stream?.get("owner")?.let { data.put("owner", it) }
            stream?.get("permissionId")?.let { data.put("permissionId", it) }
            emitToUser(userId, "playback_limit_reached", data)
        }
    }

    private fun userRoom(userId: String) = "user:$userId"

    private fun jsonToMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { json.opt(it) }

    /** POST `{socket.url}{socket.tokenPath}`: a socket token for the bearer of the request. */
    private inner class TokenHandler : ChannelInboundHandlerAdapter() {
        override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
            if (msg !is FullHttpRequest || QueryStringDecoder(msg.uri()).path() != socket.optString("tokenPath")) {
                ctx.fireChannelRead(msg)
                return
            }
            val (status, body) = if (msg.method() == HttpMethod.POST) {
                val token = UUID.randomUUID().toString()
                tokens[token] = server.signIn.userOf(msg.headers().get(HttpHeaderNames.AUTHORIZATION)).orEmpty()
                HttpResponseStatus.OK to JSONObject().put("socketToken", token).toString()
            } else {
                HttpResponseStatus.METHOD_NOT_ALLOWED to """{"error":"method not allowed"}"""
            }
            ReferenceCountUtil.release(msg)
            val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.copiedBuffer(body, Charsets.UTF_8))
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json")
            response.headers().set(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes())
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE)
        }
    }
}
