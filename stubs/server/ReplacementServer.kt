// Replacement server: a stand-in for the app's back ends (configuration, content API, sign-in),
// written for this build. It listens on loopback only and computes each answer from the small data
// set in stubs/server/data.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ReplacementServer(private val dataDir: File = File("stubs/server/data"), port: Int = 0) {

    private val http: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Base address of this server, e.g. http://127.0.0.1:8080 ; the config's `{{BASE}}`. */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    /** Base URL that the app's config client is pointed at (system property `qub.config.baseUrl`). */
    val configBaseUrl: String get() = "$baseUrl/mobile-service/v1/"

    private val routes = mutableListOf<Route>()

    private class Route(val method: String, val pattern: Regex, val handle: (Request) -> Response)

    class Request(
        val method: String,
        val path: String,
        val params: List<String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    )

    class Response(val status: Int, val body: String = "", val contentType: String = "application/json")

    init {
        route("GET", "/mobile-service/v1/configurations/([^/]+)/([^/]+)/([^/]+)") { configuration() }
        http.createContext("/") { exchange -> serve(exchange) }
    }

    fun route(method: String, pattern: String, handle: (Request) -> Response) {
        routes += Route(method, Regex(pattern), handle)
    }

    fun start(): ReplacementServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun configuration(): Response {
        val file = File(dataDir, "configuration.json")
        return Response(200, file.readText().replace("{{BASE}}", baseUrl))
    }

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            decode(k) to decode(v)
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val body = exchange.requestBody.readBytes().decodeToString()
        val response = try {
            routes.firstNotNullOfOrNull { route ->
                route.pattern.matchEntire(uri.path)?.takeIf { route.method == exchange.requestMethod }?.let {
                    route.handle(Request(exchange.requestMethod, uri.path, it.groupValues.drop(1), query, headers, body))
                }
            } ?: Response(404, """{"error":"not found"}""")
        } catch (e: Exception) {
            Response(500, """{"error":"${e.message?.replace("\"", "'")}"}""")
        }
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (response.status == 204 || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    companion object {
        /** Starts the server in the foreground: `port` (default 8080) as the first argument. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ReplacementServer(port = args.firstOrNull()?.toInt() ?: 8080).start()
            println("Replacement server on ${server.baseUrl}")
        }
    }
}
