// Replacement server: a stand-in for the host of the episodes' download files, written for this
// build. An AUDIO entity of data/content.json whose fileUrl points at /downloads/<name>.wav gets a
// WAV file made here from its data: silence as long as its durationMillis.
package server

import java.io.ByteArrayOutputStream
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
        return ReplacementServer.Response(200, contentType = "audio/wav", bytes = silence(durationMs))
    }

    /** A mono 8-bit PCM WAV file of silence lasting [durationMs]. */
    private fun silence(durationMs: Long): ByteArray {
        val samples = (SAMPLE_RATE * durationMs / 1000).toInt()
        val out = ByteArrayOutputStream(44 + samples)
        fun int32(v: Int) = (0..3).forEach { out.write(v ushr (8 * it) and 0xff) }
        fun int16(v: Int) = (0..1).forEach { out.write(v ushr (8 * it) and 0xff) }
        out.write("RIFF".toByteArray()); int32(36 + samples); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); int32(16); int16(1); int16(1); int32(SAMPLE_RATE); int32(SAMPLE_RATE); int16(1); int16(8)
        out.write("data".toByteArray()); int32(samples)
        repeat(samples) { out.write(128) }
        return out.toByteArray()
    }

    private companion object {
        const val SAMPLE_RATE = 8000
    }
}
