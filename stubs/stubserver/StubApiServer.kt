// Stand-in for the wallpaper API server, which is not available here: it serves papers,
// categories, images and each user's favourites from data.json and media/ with the JDK's
// HttpServer on 127.0.0.1. Favourites changed by the app are kept in memory while it runs.
// The app finds it through the system property idtr.api.baseUrl (see ServiceProvider).
// Run alone: mvn -q exec:java -Dexec.mainClass=stubserver.StubApiServerKt -Dexec.arguments=8080
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class StubApiServer(port: Int = 0) {
    private val data = Json.parseToJsonElement(resource("data.json")!!.decodeToString()).jsonObject
    private val categories = data.getValue("categories").jsonArray.map { it.jsonObject }
    private val papers = data.getValue("papers").jsonArray.map { it.jsonObject }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    // user id -> (paper id -> addedOn), in the order they were added
    private val favourites = data["favourites"]?.jsonObject.orEmpty().mapValuesTo(mutableMapOf()) { (_, list) ->
        list.jsonArray.associateTo(linkedMapOf()) { it.jsonObject.text("paperId") to it.jsonObject.text("addedOn") }
    }

    /** Each request as "METHOD /path?query", in arrival order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/v1/"

    fun start(): StubApiServer {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        val host = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        val path = exchange.requestURI.path
        when {
            path == "/api/v1/papers/" -> {
                // A pause like a network's: Room's paging source misses a change to its tables
                // made while it runs its own first query.
                Thread.sleep(PAPERS_DELAY_MS)
                papers(exchange, host, query(exchange))
            }
            path == "/api/v1/categories/" -> sendJson(exchange, 200, JsonArray(categories.map { category(it, host) }))
            path.startsWith("/media/") -> media(exchange, path.removePrefix("/media/"))
            path == "/api/v1/favourites" && exchange.requestMethod == "GET" -> getFavourites(exchange, host, query(exchange))
            path == "/api/v1/favourites" && exchange.requestMethod == "POST" -> postFavourite(exchange, multipart(exchange))
            path == "/api/v1/favourites/sync" && exchange.requestMethod == "POST" ->
                syncFavourite(exchange, form(exchange.requestBody.readBytes().decodeToString()))
            else -> sendJson(exchange, 404, detail("Not found."))
        }
    }

    private fun papers(exchange: HttpExchange, host: String, params: Map<String, String>) {
        val page = params["page"]?.toIntOrNull()
        if (page == null || page < 1) return sendJson(exchange, 400, detail("Invalid page."))
        val search = params["search"].orEmpty()
        val ordering = params["ordering"].orEmpty().ifEmpty { "-created" }
        val field = ordering.removePrefix("-").takeIf { it == "title" } ?: "created"
        val matching = papers
            .filter { paper ->
                listOf(paper.text("title"), paper.text("designer"), categoryOf(paper).text("name"))
                    .any { it.contains(search, ignoreCase = true) }
            }
            .sortedBy { it.text(field) }
            .let { if (ordering.startsWith("-")) it.reversed() else it }
        val from = (page - 1) * PAGE_SIZE
        val results = matching.drop(from).take(PAGE_SIZE).map { paper(it, host) }
        fun link(n: Int) = JsonPrimitive("$host/api/v1/papers/?page=$n&search=${encode(search)}&ordering=${encode(ordering)}")
        sendJson(exchange, 200, JsonObject(mapOf(
            "count" to JsonPrimitive(matching.size),
            "next" to if (from + PAGE_SIZE < matching.size) link(page + 1) else JsonNull,
            "previous" to if (page > 1) link(page - 1) else JsonNull,
            "results" to JsonArray(results)
        )))
    }

    private fun getFavourites(exchange: HttpExchange, host: String, params: Map<String, String>) {
        val mine = synchronized(favourites) { favourites[params["userId"]].orEmpty().toList() }
        sendJson(exchange, 200, JsonArray(mine.mapNotNull { (paperId, addedOn) ->
            papers.firstOrNull { it.text("id") == paperId }?.let {
                JsonObject(mapOf("addedOn" to JsonPrimitive(addedOn), "paper" to paper(it, host)))
            }
        }))
    }

    // Marks the paper a favourite of the user, or no longer one when it already was.
    private fun postFavourite(exchange: HttpExchange, parts: Map<String, String>) {
        val paperId = parts["paperId"].orEmpty()
        if (papers.none { it.text("id") == paperId }) return sendJson(exchange, 404, detail("Not found."))
        val added = synchronized(favourites) {
            val mine = favourites.getOrPut(parts["userId"].orEmpty()) { linkedMapOf() }
            if (mine.remove(paperId) == null) mine[paperId] = parts["timeStamp"].orEmpty()
            paperId in mine
        }
        sendJson(exchange, 200, response(if (added) "added" else "removed"))
    }

    private fun syncFavourite(exchange: HttpExchange, fields: Map<String, String>) {
        val paperId = fields["paperId"].orEmpty()
        if (papers.none { it.text("id") == paperId }) return sendJson(exchange, 404, detail("Not found."))
        synchronized(favourites) {
            favourites.getOrPut(fields["userId"].orEmpty()) { linkedMapOf() }.putIfAbsent(paperId, System.currentTimeMillis().toString())
        }
        sendJson(exchange, 200, response("added"))
    }

    private fun media(exchange: HttpExchange, name: String) {
        val bytes = if (name.endsWith(".png")) resource("media/$name") else null
        if (bytes == null) return sendJson(exchange, 404, detail("Not found."))
        exchange.responseHeaders.set("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun categoryOf(paper: JsonObject) = categories.first { it.text("id") == paper.text("category") }

    private fun category(category: JsonObject, host: String) = JsonObject(category + ("thumbnail" to mediaUrl(host, category.text("thumbnail"))))

    private fun paper(paper: JsonObject, host: String) = buildJsonObject {
        put("id", paper.getValue("id"))
        put("title", paper.getValue("title"))
        put("category", category(categoryOf(paper), host))
        put("thumbnail", mediaUrl(host, paper.text("thumbnail")))
        put("image", mediaUrl(host, paper.text("image")))
        put("designer", paper.getValue("designer"))
        put("created", paper.getValue("created"))
    }

    private fun mediaUrl(host: String, name: String) = JsonPrimitive("$host/media/$name.png")

    private fun sendJson(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val PAPERS_DELAY_MS = 300L

        fun resource(name: String) = StubApiServer::class.java.getResourceAsStream(name)?.use { it.readBytes() }

        fun query(exchange: HttpExchange) = form(exchange.requestURI.rawQuery.orEmpty())

        fun form(encoded: String) = encoded.split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }

        // The text parts of a multipart/form-data body, by name.
        fun multipart(exchange: HttpExchange): Map<String, String> {
            val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
            val body = exchange.requestBody.readBytes().decodeToString()
            return body.split("--$boundary").mapNotNull { part ->
                val name = Regex("name=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
                name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            }.toMap()
        }

        fun response(text: String) = JsonObject(mapOf("response" to JsonPrimitive(text)))

        fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

        fun detail(message: String) = JsonObject(mapOf("detail" to JsonPrimitive(message)))

        fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
    }
}

fun main(args: Array<String>) {
    val server = StubApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("stub API at ${server.baseUrl}")
}
