// Stand-in for the wallpaper server, which can't be had here: serves the routes of APIRequests
// on 127.0.0.1 from stubs/wallpapers.json, each answer computed from that data and the request.
// The ads decision is not rebuilt: save-ip always answers that ads show.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class WallpaperServer : AutoCloseable {
    private val data = JsonParser.parseString(File("stubs/wallpapers.json").readText()).asJsonObject
    private val wallpapers = data["wallpapers"].asJsonArray.map { it.asJsonObject }
    private val saved = mutableSetOf<Pair<String, Int>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("X-Authorization") == null) return send(exchange, 401, null)
        val path = exchange.requestURI.path.split('/').drop(1)
        val route = "${exchange.requestMethod} ${exchange.requestURI.path}"
        fun at(pattern: String) = Regex(pattern.replace("*", "[^/]+")).matches(route)
        val page = Regex("page=(\\d+)").find(exchange.requestURI.query ?: "")?.groupValues?.get(1)?.toInt() ?: 1
        fun paged(list: List<JsonObject>) = list.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        fun id(wallpaper: JsonObject) = wallpaper["id"].asInt
        val body: Any? = when {
            at("GET /wallpapers/newest") -> paged(wallpapers.sortedByDescending { it["created_at"].asString })
            at("GET /wallpapers/popular") -> paged(wallpapers.sortedByDescending { it["views"].asInt })
            at("GET /wallpapers/featured") -> wallpapers.filter { it["featured"].asBoolean }
            at("GET /categories") -> data["categories"]
            at("GET /categories/*/wallpapers") ->
                paged(wallpapers.filter { it["category_id"].asInt == path[1].toIntOrNull() })
            at("GET /favorite/*") -> paged(wallpapers.filter { path[1] to id(it) in saved })
            at("GET /wallpaper-detail/*/*") -> wallpapers.find { id(it) == path[1].toIntOrNull() }?.deepCopy()
                ?.apply { addProperty("saved", path[2] to id(this) in saved) }
            at("GET /save-ip") -> mapOf("ip" to exchange.remoteAddress.address.hostAddress, "is_show_ads" to true)
            at("POST /wallpaper-favorite(-unsaved)?") ->
                JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject.also {
                    val pair = it["device_id"].asString to it["wallpaper_id"].asInt
                    if (path[0] == "wallpaper-favorite") saved += pair else saved -= pair
                }
            else -> null
        }
        send(exchange, if (body == null) 404 else 200, body)
    }

    private fun send(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = if (body == null) ByteArray(0) else Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)

    companion object {
        const val PAGE_SIZE = 2
    }
}
