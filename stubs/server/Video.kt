// Replacement server: a stand-in for the Brightcove playback API (video catalog) and the video
// delivery host, written for this build. Answers are computed from stubs/server/data/videos.json:
// a video by its id or by `ref:<reference id>` with its sources, and the sources' media files.
package server

import org.json.JSONArray
import org.json.JSONObject

class Video(private val server: ReplacementServer) {

    private val videos: List<JSONObject> by lazy {
        val array = JSONArray(server.dataFile("videos.json"))
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    fun register() {
        server.route("GET", "/playback/v1/accounts/([^/]+)/videos/([^/]+)") { video(it) }
        server.route("GET", "/media/([^/]+)/([^/]+)") { media(it) }
    }

    /** GET accounts/{account}/videos/{id | ref:referenceId}; the API's error array when none matches. */
    private fun video(request: ReplacementServer.Request): ReplacementServer.Response {
        // The account segment and any policy key on the request are ignored in this stub, so any
        // account finds every video in videos.json, unlike the Brightcove Playback API, which
        // looks a video up within the given account and refuses a request without a valid policy
        // key.
        val key = java.net.URLDecoder.decode(request.params[1], "UTF-8")
        val video = videos.firstOrNull {
            if (key.startsWith("ref:")) it.optString("reference_id") == key.removePrefix("ref:") else it.optString("id") == key
        } ?: return ReplacementServer.Response(
            404,
            JSONArray().put(JSONObject().put("error_code", "VIDEO_NOT_FOUND").put("message", "The designated resource was not found.")).toString(),
        )
        return ReplacementServer.Response(200, video.toString())
    }

    /**
     * A source's media file: an HLS playlist of one segment for `.m3u8` and its segment (6 s of
     * silent AAC frames), the file's name as its bytes for anything else (no picture is decoded on
     * the host).
     */
    private fun media(request: ReplacementServer.Request): ReplacementServer.Response {
        val name = request.params[1]
        val known = videos.any { video ->
            val sources = video.optJSONArray("sources") ?: JSONArray()
            (0 until sources.length()).any {
                val src = sources.getJSONObject(it).optString("src")
                src.endsWith("/media/${request.params[0]}/$name") || (name == SEGMENT && src.endsWith("/media/${request.params[0]}/master.m3u8"))
            }
        }
        if (!known) return ReplacementServer.Response(404, "", "text/plain")
        return if (name.endsWith(".m3u8")) {
            ReplacementServer.Response(
                200,
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\n$SEGMENT\n",
                "application/vnd.apple.mpegurl",
            )
        } else if (name == SEGMENT) {
            ReplacementServer.Response(200, contentType = "audio/aac", bytes = silentAdts())
        } else {
            ReplacementServer.Response(200, name, "video/mp4")
        }
    }

    /** ADTS frames of AAC LC, 44.1 kHz stereo (1,024 samples each) for 6 s; their payload is zeros. */
    private fun silentAdts(): ByteArray {
        val length = 16
        val frame = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (length shr 11)).toByte(),
            (length shr 3).toByte(), (((length and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte()) + ByteArray(length - 7)
        return (0 until 259).flatMap { frame.asList() }.toByteArray()
    }

    private companion object {
        const val SEGMENT = "segment0.aac"
    }
}
