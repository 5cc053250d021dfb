// Replacement server: a stand-in for the host of the episodes' download files, written for this
// build. An AUDIO entity of data/content.json whose fileUrl points at /downloads/<name>.wav gets a
// WAV file made here from its data: silence as long as its durationMillis.
package server

import org.json.JSONObject

class Downloads(private val server: ReplacementServer) {

    private val downloadable: List<JSONObject> by lazy {
        val array = JSONObject(server.dataFile("content.json")).getJSONArray("entities")
        (0 until array.length()).map { array.getJSONObject(it) }
            .filter { it.optString("typology") == "AUDIO" && it.optString("fileUrl").contains("/downloads/") }
    }

    fun register() {
        server.route("GET", "/downloads/([^/]+)\\.wav") { file(it) }
    }

    private fun file(request: ReplacementServer.Request): ReplacementServer.Response {
        val entity = downloadable.firstOrNull { it.optString("fileUrl").endsWith("/downloads/${request.params[0]}.wav") }
            ?: return ReplacementServer.Response(404, """{"error":"no such file"}""")
        val durationMs = entity.optLong("durationMillis", 1_000).coerceIn(1, 60_000)
        return ReplacementServer.Response(200, contentType = "audio/wav", bytes = Audio.wav(0, durationMs))
    }
}
