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
     * A source's media file: an HLS playlist of one segment for `.m3u8`, the file's name as its
     * bytes for anything else (no picture is decoded on the host).
     */
    private fun media(request: ReplacementServer.Request): ReplacementServer.Response {
        val name = request.params[1]
        val known = videos.any { video ->
            val sources = video.optJSONArray("sources") ?: JSONArray()
            (0 until sources.length()).any { sources.getJSONObject(it).optString("src").endsWith("/media/${request.params[0]}/$name") }
        }
        if (!known) return ReplacementServer.Response(404, "", "text/plain")
        return if (name.endsWith(".m3u8")) {
            ReplacementServer.Response(
                200,
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\nsegment0.ts\n",
                "application/vnd.apple.mpegurl",
            )
        } else {
            ReplacementServer.Response(200, name, "video/mp4")
        }
    }
}
