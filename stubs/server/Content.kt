// Replacement server: a stand-in for the content back ends (mobile service, content delivery,
// search, favourites and progress), written for this build. Answers are computed from the small
// catalogue in data/content.json: entities by id or slug with their associated entities, paging by
// count/offset, search by query and typology, favourites and progress kept per user while it runs.
package server

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class Content(private val server: ReplacementServer) {

    private val favourites = ConcurrentHashMap<String, MutableList<String>>()
    private val progress = ConcurrentHashMap<String, MutableMap<String, JSONObject>>()

    /**
     * The catalogue is parsed once, at first use, so changes to content.json after that are not
     * seen by this instance.
     */
    private val catalogue: JSONObject by lazy { JSONObject(server.dataFile("content.json")) }

    private val entities: List<JSONObject> by lazy {
        val array = catalogue.getJSONArray("entities")
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    fun register() {
        for (base in listOf("/mobile", "/cds")) {
            server.route("GET", "$base/v1/entities") { entity(it) }
        }
        server.route("GET", "/mobile/v1/home") { home(it) }
        server.route("GET", "/mobile/v1/searchSuggestions") { suggestions(it) }
        server.route("GET", "/mobile/v1/library") { library(it) }
        server.route("GET", "/search/v3/contents") { search(it) }
        server.route("POST", "/search/v3/contents/batch") { searchBatch(it) }
        server.route("POST", "/api/v1/favorites") { addFavourite(it) }
        server.route("DELETE", "/api/v1/favorites/([^/]+)") { removeFavourite(it) }
        server.route("POST", "/api/v1/favorites/exists") { favouritesExist(it) }
        server.route("PUT", "/api/v2/users/([^/]+)/progress") { saveProgress(it) }
        server.route("GET", "/api/v1/users/([^/]+)/contents") { readProgress(it, null) }
        server.route("GET", "/api/v1/users/([^/]+)/contents/([^/]+)") { readProgress(it, it.params[1]) }
    }

    /** A full entity wins over a presentation entity of the same slug. */
    private fun find(id: String?, slug: String?): JSONObject? = entities
        .filter { (id != null && it.optString("id") == id) || (id == null && slug != null && it.optString("slug") == slug) }
        .minByOrNull { if (it.optString("discriminator").endsWith("PresentationEntity")) 1 else 0 }

    /** A copy of [entity] with its associated ids replaced by the entities, [depth] levels down. */
    private fun expand(entity: JSONObject, depth: Int, offset: Int = 0, count: Int? = null): JSONObject {
        val copy = JSONObject(entity.toString())
        val ids = entity.optJSONArray("associatedEntities") ?: return copy
        val all = (0 until ids.length()).mapNotNull { find(ids.getString(it), null) }
        if (depth == 0) {
            copy.remove("associatedEntities")
            return copy
        }
        val page = all.drop(offset).let { if (count != null) it.take(count) else it }
        copy.put("associatedEntities", JSONArray(page.map { expand(it, depth - 1) }))
        // The next link always names /mobile and the entity's id, even when the request came
        // through /cds or by slug.
        if (count != null && offset + count < all.size) {
            copy.put("next", "${server.baseUrl}/mobile/v1/entities?id=${entity.optString("id")}&offset=${offset + count}&count=$count")
        }
        return copy
    }

    private fun entity(request: ReplacementServer.Request): ReplacementServer.Response {
        val entity = find(request.query["id"]?.takeIf { it.isNotEmpty() }, request.query["slug"]?.takeIf { it.isNotEmpty() })
            ?: return ReplacementServer.Response(404, """{"error":"not found"}""")
        val offset = request.query["offset"]?.toIntOrNull() ?: 0
        val count = request.query["count"]?.toIntOrNull()
        return ReplacementServer.Response(200, expand(entity, 2, offset, count).toString())
    }

    /** With a page type: the family's home page; without: its news feed. */
    private fun home(request: ReplacementServer.Request): ReplacementServer.Response {
        val family = request.query["familyType"].orEmpty()
        val pages = catalogue.getJSONObject(if (request.query.containsKey("pageType")) "homes" else "feeds")
        // A family's page of another type (e.g. "TVAPLUS/LATEST_VIDEOS", the catch-up) where the data has one.
        val id = pages.optString("$family/${request.query["pageType"]}").ifEmpty { pages.optString(family) }
        val entity = find(id.ifEmpty { null }, null) ?: return ReplacementServer.Response(404, """{"error":"no home for $family"}""")
        return ReplacementServer.Response(200, expand(entity, 2).toString())
    }

    /** The family's home page, as a search-suggestions page of its first list. */
    private fun suggestions(request: ReplacementServer.Request): ReplacementServer.Response {
        val home = find(catalogue.getJSONObject("homes").optString(request.query["familyType"].orEmpty()), null)
            ?: return ReplacementServer.Response(404, """{"error":"not found"}""")
        val page = expand(home, 2).put("subTypology", "SEARCH_SUGGESTIONS")
        page.put("associatedEntities", JSONArray(listOfNotNull(page.getJSONArray("associatedEntities").optJSONObject(1))))
        return ReplacementServer.Response(200, page.toString())
    }

    private fun search(request: ReplacementServer.Request): ReplacementServer.Response {
        val typologies = request.query["typology"].orEmpty().split(',').filter { it.isNotEmpty() && it != "*" }
        // The limit defaults to 20. An empty query gives no hits, whatever the typology.
        val hits = hits(request.query["query"].orEmpty(), typologies, request.query["limit"]?.toIntOrNull() ?: 20)
        return ReplacementServer.Response(200, JSONObject().put("results", JSONArray(hits)).toString())
    }

    /** One result list per query of the body (query, typology, limit), in the body's order. */
    private fun searchBatch(request: ReplacementServer.Request): ReplacementServer.Response {
        val queries = JSONArray(request.body)
        val results = (0 until queries.length()).map { i ->
            val q = queries.getJSONObject(i)
            val typologies = q.optJSONArray("typology")?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty().filter { it != "*" }
            JSONObject().put("results", JSONArray(hits(q.optString("query"), typologies, q.optInt("limit", 20))))
        }
        return ReplacementServer.Response(200, JSONArray(results).toString())
    }

    private fun hits(text: String, typologies: List<String>, limit: Int): List<JSONObject> {
        val query = normalise(text)
        return entities
            .filter { it.optString("discriminator").endsWith("PresentationEntity") }
            .filter { query.isNotEmpty() && normalise(it.optString("label")).contains(query) }
            .filter { typologies.isEmpty() || it.optString("typology") in typologies }
            .take(limit)
            .map { hit(it) }
    }

    private fun hit(entity: JSONObject) = JSONObject()
        .put("id", entity.optString("id"))
        .put("slug", entity.optString("slug"))
        .put("name", entity.optString("label"))
        .put("owner", entity.optString("owner"))
        .put("absoluteUrl", entity.optString("absoluteUrl"))
        .put("image", entity.optJSONObject("mainImage")?.optString("url"))
        .put("permissionGroups", entity.optJSONObject("permission")?.optJSONArray("groups") ?: JSONArray())
        .put("subTypology", entity.optString("subTypology"))
        .put("objectType", OBJECT_TYPES[entity.optString("typology")] ?: "Video")

    private fun userOrNull(request: ReplacementServer.Request) = server.signIn.userOf(request.headers["authorization"])

    private fun unauthorised() = ReplacementServer.Response(401, """{"error":"unauthorized"}""")

    private fun library(request: ReplacementServer.Request): ReplacementServer.Response {
        val user = userOrNull(request) ?: return unauthorised()
        val owner = request.query["target"]
        val offset = request.query["offset"]?.toIntOrNull() ?: 0
        val count = request.query["count"]?.toIntOrNull() ?: 20
        val items = favourites[user].orEmpty().mapNotNull { find(it, null) }
            .filter { owner == null || owner == "ALL" || it.optString("owner") == owner }
            .drop(offset).take(count)
            .map { expand(it, 0) }
        return ReplacementServer.Response(200, JSONArray(items).toString())
    }

    private fun addFavourite(request: ReplacementServer.Request): ReplacementServer.Response {
        val user = userOrNull(request) ?: return unauthorised()
        val id = JSONObject(request.body).optString("id")
        if (find(id, null) == null) return ReplacementServer.Response(404, """{"returnCode":404,"returnMessage":"unknown content"}""")
        // Adding an id that is already a favourite moves it to the front instead of listing it
        // twice.
        favourites.getOrPut(user) { mutableListOf() }.apply { remove(id); add(0, id) }
        return ReplacementServer.Response(200, """{"returnCode":200,"returnMessage":"OK"}""")
    }

    private fun removeFavourite(request: ReplacementServer.Request): ReplacementServer.Response {
        val user = userOrNull(request) ?: return unauthorised()
        // Removing an id that is not a favourite still answers 200.
        favourites[user]?.remove(request.params[0])
        return ReplacementServer.Response(200, """{"returnCode":200,"returnMessage":"OK"}""")
    }

    private fun favouritesExist(request: ReplacementServer.Request): ReplacementServer.Response {
        val user = userOrNull(request) ?: return unauthorised()
        val ids = JSONArray(request.body)
        val result = JSONObject()
        for (i in 0 until ids.length()) result.put(ids.getString(i), favourites[user].orEmpty().contains(ids.getString(i)))
        return ReplacementServer.Response(200, result.toString())
    }

    private fun saveProgress(request: ReplacementServer.Request): ReplacementServer.Response {
        // The bearer must be the user named in the path; any other signed-in user gets 401.
        val user = userOrNull(request)?.takeIf { it == request.params[0] } ?: return unauthorised()
        val bodies = JSONArray(request.body)
        val store = progress.getOrPut(user) { ConcurrentHashMap() }
        for (i in 0 until bodies.length()) bodies.getJSONObject(i).let { store[it.optString("contentId")] = it }
        return ReplacementServer.Response(200, """{"returnCode":200,"returnMessage":"OK"}""")
    }

    private fun readProgress(request: ReplacementServer.Request, contentId: String?): ReplacementServer.Response {
        val user = userOrNull(request)?.takeIf { it == request.params[0] } ?: return unauthorised()
        val store = progress[user].orEmpty()
        if (contentId != null) {
            return store[contentId]?.let { ReplacementServer.Response(200, it.toString()) }
                ?: ReplacementServer.Response(404, """{"error":"no progress"}""")
        }
        val ids = request.query["contentIds"].orEmpty().split(',').filter { it.isNotEmpty() }
        return ReplacementServer.Response(200, JSONArray(ids.mapNotNull { store[it] }).toString())
    }

    private fun normalise(s: String) = java.text.Normalizer.normalize(s.lowercase(), java.text.Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "")

    private companion object {
        val OBJECT_TYPES = mapOf(
            "AUDIO" to "Audio", "AUDIO_SHOW" to "TelraFen", "BOOK_VARIANT" to "BookVariant", "CHANNEL" to "Channel",
            "FEED" to "Feed", "STORY" to "Story", "VIDEO" to "Video", "VIDEO_SHOW" to "VideoShow",
            "CUSTOM_PAGE" to "CustomPage",
        )
    }
}
