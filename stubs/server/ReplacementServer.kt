// Replacement server: a stand-in for the app's back ends (configuration, content API, sign-in, services),
// written for this build. It listens on loopback only and computes each answer from the small data
// set in stubs/server/data.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONObject

class ReplacementServer(private val dataDir: File = File("stubs/server/data"), port: Int = 0) {

    private val http: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Base address of this server, e.g. http://127.0.0.1:8080 ; the config's `{{BASE}}`. */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    /** Base URL that the app's config client is pointed at (system property `qub.config.baseUrl`). */
    val configBaseUrl: String get() = "$baseUrl/mobile-service/v1/"

    private val routes = mutableListOf<Route>()

    val signIn = SignIn(this)

    private val content = Content(this)

    private val services = Services(this)

    val account = Account(this).apply { register() }

    private class Route(val method: String, val pattern: Regex, val handle: (Request) -> Response)

    class Request(
        val method: String,
        val path: String,
        val params: List<String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    ) {
        /** The body as an HTML form (application/x-www-form-urlencoded). */
        fun form(): Map<String, String> = parseQuery(body)
    }

    class Response(
        val status: Int,
        val body: String = "",
        val contentType: String = "application/json",
        val location: String? = null,
        val bytes: ByteArray? = null,
    )

    init {
        route("GET", "/mobile-service/v1/configurations/([^/]+)/([^/]+)/([^/]+)") { configuration() }
        signIn.register()
        content.register()
        services.register()
        Analytics(this).register()
        Video(this).register()
        Audio(this).register()
        http.createContext("/") { exchange -> serve(exchange) }
    }

    fun route(method: String, pattern: String, handle: (Request) -> Response) {
        routes += Route(method, Regex(pattern), handle)
    }

    fun start(): ReplacementServer = apply { http.start() }

    fun stop() = http.stop(0).also { account.stop() }

    private fun configuration(): Response = Response(200, dataFile("configuration.json"))

    /** A data file's text, with `{{BASE}}` replaced by this server's address. */
    fun dataFile(name: String): String = File(dataDir, name).readText().replace("{{BASE}}", baseUrl).replace("{{SOCKET}}", account.sockets.baseUrl)

    /** The PROD section of the configuration that this server hands out. */
    fun environmentConfig(): JSONObject =
        JSONObject(dataFile("configuration.json")).getJSONObject("configurationValues").getJSONObject("PROD")

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = parseQuery(uri.rawQuery.orEmpty())
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val body = exchange.requestBody.let { if (headers["content-encoding"] == "gzip") java.util.zip.GZIPInputStream(it) else it }.readBytes().decodeToString()
        val response = try {
            routes.firstNotNullOfOrNull { route ->
                route.pattern.matchEntire(uri.path)?.takeIf { route.method == exchange.requestMethod }?.let {
                    route.handle(Request(exchange.requestMethod, uri.path, it.groupValues.drop(1), query, headers, body))
                }
            } ?: Response(404, """{"error":"not found"}""")
        } catch (e: Exception) {
            Response(500, """{"error":"${e.message?.replace("\"", "'")}"}""")
        }
        val bytes = response.bytes ?: response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(response.status, if (response.status == 204 || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        fun parseQuery(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
    }
}
