// Replacement server: a stand-in for the app's smaller back ends (version status, concurrent
// playback, slug, story, schedule and advent-calendar pages and app schemes, real-estate widget, user region, carrier check, account
// profiles, channel schedule), written for this build. Answers are computed from stubs/server/data (versions.json,
// pages.json, transactions.json, users.json) and from what the app sent while the server runs.
package server

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class Services(private val server: ReplacementServer) {

    /** Open streams per user: stream token to entitlement. */
    private val streams = ConcurrentHashMap<String, MutableMap<String, String>>()
    private val regions = ConcurrentHashMap<String, Int>()
    private val networks = ConcurrentHashMap<String, String>()

    fun register() {
        server.route("GET", "/mobile/v2/versions/([^/]+)/status") { versionStatus(it) }
        server.route("GET", "/concurrent-playback/v1/concurrent-playback") { concurrentPlayback(it) }
        server.route("GET", "/slug/v1/app-schemes") { appSchemes(it) }
        server.route("GET", "/slug/([^/]+)") { page(it) }
        server.route("GET", "/stories/([^/]+)") { page(it) }
        server.route("GET", "/schedule/([^/]+)/") { page(it, "schedule-") }
        server.route("GET", "/(advent)/") { page(it) }
        server.route("GET", "/real-estate/v1/widget") { ok(server.dataFile("transactions.json")) }
        server.route("GET", "/user-preferences/v1/users/([^/]+)/region") { region(it, null) }
        server.route("PUT", "/user-preferences/v1/users/([^/]+)/region") { region(it, JSONObject(it.body).optInt("regionCode")) }
        server.route("PUT", "/user/v1/users/([^/]+)/mobile-network") { mobileNetwork(it) }
        server.route("GET", "/user/v1/users/([^/]+)/account-profiles") { accountProfiles(it) }
        server.route("GET", "/cds/v1/tvatvschedule") { ok("{}") }
    }

    private fun ok(body: String, contentType: String = "application/json") = ReplacementServer.Response(200, body, contentType)

    private fun unauthorised() = ReplacementServer.Response(401, """{"error":"unauthorized"}""")

    /** The user of the request's bearer token, if it is the user that the path names. */
    private fun pathUser(request: ReplacementServer.Request) =
        server.signIn.userOf(request.headers["authorization"])?.takeIf { it == request.params[0] }

    /** Forced below the minimum version, suggested below the latest one (versions.json). */
    private fun versionStatus(request: ReplacementServer.Request): ReplacementServer.Response {
        val versions = JSONObject(server.dataFile("versions.json"))
        val app = request.params[0]
        val latest = versions.getString("latest")
        return ok(
            JSONObject()
                .put("forceUpdate", compareVersions(app, versions.getString("minimum")) < 0)
                .put("suggestUpdate", compareVersions(app, latest) < 0)
                .put("suggestedVersion", latest)
                .toString()
        )
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Streams that the user has open under the entitlement, against the user's limit (users.json
     * `streamLimit`, default 2); a stream already open may resume. The asked stream counts as open.
     */
    private fun concurrentPlayback(request: ReplacementServer.Request): ReplacementServer.Response {
        val user = server.signIn.userOf(request.headers["authorization"]) ?: return unauthorised()
        val token = request.query["token"].orEmpty()
        val entitlement = request.query["entitlement"].orEmpty()
        val open = streams.getOrPut(user) { ConcurrentHashMap() }
        val count = open.count { it.value == entitlement && it.key != token }
        val limit = server.signIn.user(user)?.optInt("streamLimit", 2) ?: 2
        val canResume = open.containsKey(token)
        if (canResume || count < limit) open[token] = entitlement
        return ok(JSONObject().put("count", count).put("limit", limit).put("canResume", canResume).toString())
    }

    /** The apps of the config's scheme list whose URL scheme opens [url]. */
    private fun appSchemes(request: ReplacementServer.Request): ReplacementServer.Response {
        val url = request.query["url"].orEmpty()
        val schemes = server.environmentConfig().getJSONObject("appSchemesPackages").getJSONObject("schemesPackages")
        val names = schemes.keys().asSequence().filter { url.startsWith("$it:") }.map { schemes.getString(it) }.toList()
        return ok(JSONObject().put("id", url).put("supportedAppNames", JSONArray(names)).toString())
    }

    /** A web page of pages.json, as HTML; 404 for an unknown slug. */
    private fun page(request: ReplacementServer.Request, prefix: String = ""): ReplacementServer.Response {
        val page = JSONObject(server.dataFile("pages.json")).optJSONObject(prefix + request.params[0])
            ?: return ReplacementServer.Response(404, "<html><body><h1>Page not found</h1></body></html>", "text/html")
        val paragraphs = page.getJSONArray("paragraphs")
        val body = (0 until paragraphs.length()).joinToString("") { "<p>${paragraphs.getString(it)}</p>" }
        val title = page.getString("title")
        return ok("<html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>", "text/html")
    }

    /** Reads, or with [update] replaces, the user's region (users.json `regionCode` at first). */
    private fun region(request: ReplacementServer.Request, update: Int?): ReplacementServer.Response {
        val user = pathUser(request) ?: return unauthorised()
        if (update != null) regions[user] = update
        val code = regions[user] ?: JSONObject(server.dataFile("users.json")).optJSONObject(user)?.optInt("regionCode")
        return ok(JSONObject().put("regionCode", code ?: JSONObject.NULL).toString())
    }

    /** The user's account profiles: its MAIN profile, named after the user (users.json `given_name`). */
    private fun accountProfiles(request: ReplacementServer.Request): ReplacementServer.Response {
        val user = pathUser(request) ?: return unauthorised()
        val data = JSONObject(server.dataFile("users.json")).optJSONObject(user) ?: JSONObject()
        val main = JSONObject().put("id", user).put("name", data.optString("given_name"))
            .put("imagePath", "").put("type", "MAIN").put("isSelected", false)
        return ok(JSONArray().put(main).toString())
    }

    /** A carrier other than the one last sent changes the user's rights: the app must refresh its token. */
    private fun mobileNetwork(request: ReplacementServer.Request): ReplacementServer.Response {
        val user = pathUser(request) ?: return unauthorised()
        val network = JSONObject(request.body).let { "${it.optString("mcc")}-${it.optString("mnc")}" }
        val previous = networks.put(user, network)
        val message = if (previous != null && previous != network) "REFRESH_REQUIRED" else "OK"
        return ok(JSONObject().put("returnMessage", message).toString())
    }
}
