// Replacement server: a stand-in for the analytics collector that the app's Segment client posts its
// batches to (the configuration's `analytics.url` + `analytics.segmentConnectionPath`, where
// BaseMainActivity points Segment), written for this build. It keeps what it receives while it runs.
// It serves no project settings, so Segment goes on with its defaults.
package server

import java.net.URI
import java.util.Collections
import java.util.WeakHashMap
import org.json.JSONObject

class Analytics(private val server: ReplacementServer) {

    fun register() {
        val analytics = server.environmentConfig().getJSONObject("analytics")
        val path = URI(analytics.getString("url") + analytics.getString("segmentConnectionPath")).path
        // Posts here need no write key and have no size limit, whereas Segment's API authenticates
        // by the source's write key and caps batch size.
        server.route("POST", Regex.escape(path)) { batch(it) }
    }

    /** A Segment batch (`{"batch": [messages], "sentAt": ...}`): its messages are kept in order. */
    private fun batch(request: ReplacementServer.Request): ReplacementServer.Response {
        val messages = JSONObject(request.body).optJSONArray("batch")
            ?: return ReplacementServer.Response(400, """{"error":"no batch"}""")
        val kept = synchronized(received) { received.getOrPut(server) { Collections.synchronizedList(mutableListOf()) } }
        for (i in 0 until messages.length()) kept += messages.getJSONObject(i)
        return ReplacementServer.Response(200, """{"success":true}""")
    }

    companion object {
        internal val received = WeakHashMap<ReplacementServer, MutableList<JSONObject>>()
    }
}

/** The analytics messages (Segment's `screen`, `track`, `identify`) that the app has posted to this server. */
val ReplacementServer.segmentMessages: List<JSONObject>
    get() = synchronized(Analytics.received) { Analytics.received[this]?.toList().orEmpty() }
