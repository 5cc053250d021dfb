// Replacement server: a stand-in for the app's audio file host, written for this build. An AUDIO entity
// of data/content.json whose fileUrl points at /audio/<name>.wav gets a WAV file made here from its
// data: a tone whose pitch follows the entity's place among the audio files, as long as its
// durationMillis. The live streams of the radio stations (AUDIO_STREAM entities with a mount), which the
// Triton stand-in asks for as /live/<mount>.mp3, are WAV files made the same way, as long as MAX_MS.
package server

import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.sin
import org.json.JSONObject

class Audio(private val server: ReplacementServer) {

    private val entities: List<JSONObject> by lazy {
        val array = JSONObject(server.dataFile("content.json")).getJSONArray("entities")
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    private val audioEntities: List<JSONObject> by lazy {
        entities.filter { it.optString("typology") == "AUDIO" && it.optString("fileUrl").isNotEmpty() }
    }

    private val stations: List<JSONObject> by lazy {
        entities.filter { it.optString("typology") == "AUDIO_STREAM" && it.optString("mount").isNotEmpty() }
    }

    fun register() {
        server.route("GET", "/audio/([^/]+)\\.wav") { file(it) }
        server.route("GET", "/live/([^/]+)\\.mp3") { live(it) }
    }

    private fun file(request: ReplacementServer.Request): ReplacementServer.Response {
        val index = audioEntities.indexOfFirst { it.optString("fileUrl").endsWith("/audio/${request.params[0]}.wav") }
        if (index < 0) return ReplacementServer.Response(404, """{"error":"no such audio"}""")
        val durationMs = audioEntities[index].optLong("durationMillis", DEFAULT_MS).coerceIn(1, MAX_MS)
        return ReplacementServer.Response(200, contentType = "audio/wav", bytes = wav(BASE_HZ * (index + 1), durationMs))
    }

    /** A station's live stream: a tone whose pitch follows the station's place among the stations. */
    private fun live(request: ReplacementServer.Request): ReplacementServer.Response {
        val index = stations.indexOfFirst { it.optString("mount") == request.params[0] }
        if (index < 0) return ReplacementServer.Response(404, """{"error":"no such mount"}""")
        // Unlike a real live stream, which never ends, this answer is a finished ten-minute file
        // (MAX_MS), served as audio/wav although the path asks for .mp3.
        return ReplacementServer.Response(200, contentType = "audio/wav", bytes = wav(BASE_HZ * (index + 1), MAX_MS))
    }

    companion object {
        private const val SAMPLE_RATE = 8000
        private const val BASE_HZ = 220
        private const val DEFAULT_MS = 10_000L
        private const val MAX_MS = 600_000L

        /** A mono 8-bit PCM WAV file holding a sine tone of [hz] for [durationMs] (silence at 0 Hz). */
        fun wav(hz: Int, durationMs: Long): ByteArray {
            val samples = (SAMPLE_RATE * durationMs / 1000).toInt()
            val out = ByteArrayOutputStream(44 + samples)
            fun int32(v: Int) = (0..3).forEach { out.write(v ushr (8 * it) and 0xff) }
            fun int16(v: Int) = (0..1).forEach { out.write(v ushr (8 * it) and 0xff) }
            out.write("RIFF".toByteArray()); int32(36 + samples); out.write("WAVE".toByteArray())
            out.write("fmt ".toByteArray()); int32(16); int16(1); int16(1); int32(SAMPLE_RATE); int32(SAMPLE_RATE); int16(1); int16(8)
            out.write("data".toByteArray()); int32(samples)
            for (i in 0 until samples) out.write((128 + 60 * sin(2 * PI * hz * i / SAMPLE_RATE)).toInt())
            return out.toByteArray()
        }
    }
}
