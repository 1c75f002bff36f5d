// Stand-in for the two public servers that the Explore screen reads and that these machines can't
// reach: the NASA Image Library search (GET /search) and the ISS position service (GET /iss-now.json).
// Tests and the start command run it in-process on 127.0.0.1 at a free port and point the app's
// base-URL properties at it with pointAppHere().
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class StubServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}"

    /** The library's items: nasa_id, title, description, date_created and a preview path on this server. */
    private val items = Json.parseToJsonElement(File("stubs/nasa-images.json").readText()).jsonArray.map { it.jsonObject }

    init {
        server.createContext("/search") { exchange -> exchange.respond(search(exchange)) }
        server.createContext("/iss-now.json") { exchange -> exchange.respond(200 to issNow(System.currentTimeMillis() / 1000)) }
        server.start()
    }

    fun pointAppHere() {
        System.setProperty("jetspacer.nasaImageLibrary.baseUrl", baseUrl)
        System.setProperty("jetspacer.iss.baseUrl", baseUrl)
    }

    /** Items whose title or description holds every word of q, in the library's answer shape. */
    private fun search(exchange: HttpExchange): Pair<Int, JsonObject> {
        // Only q is read; other parameters that the NASA Image Library search accepts, such as
        // media_type, page or page_size, are ignored here, so every match comes back in one
        // answer.
        val params = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val words = params["q"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
        if (words.isEmpty()) return 400 to buildJsonObject { put("reason", "The q parameter is missing or blank") }
        val matches = items.filter { item ->
            val text = "${item.text("title")} ${item.text("description")}".lowercase()
            words.all { it in text }
        }
        // Each item carries only data and links, and the collection only items, whereas the NASA
        // service also sends an href for every item and a collection version, href and metadata
        // with total_hits.
        return 200 to buildJsonObject {
            putJsonObject("collection") {
                putJsonArray("items") {
                    matches.forEach { item ->
                        addJsonObject {
                            putJsonArray("data") {
                                addJsonObject {
                                    listOf("nasa_id", "title", "description", "date_created").forEach { put(it, item.text(it)) }
                                    put("media_type", "image")
                                }
                            }
                            putJsonArray("links") {
                                addJsonObject {
                                    put("href", baseUrl + item.text("preview"))
                                    put("rel", "preview")
                                    put("render", "image")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A circular orbit of 92.9 minutes at 51.64 degrees inclination over an Earth that turns once a
     * sidereal day: a stand-in for the satellite feed, in the service's answer shape.
     */
    private fun issNow(seconds: Long): JsonObject {
        val inclination = Math.toRadians(51.64)
        val anomaly = 2 * PI * (seconds % 5574) / 5574
        val latitude = Math.toDegrees(asin(sin(inclination) * sin(anomaly)))
        val orbitLongitude = atan2(cos(inclination) * sin(anomaly), cos(anomaly))
        val longitude = (Math.toDegrees(orbitLongitude - 2 * PI * (seconds % 86164) / 86164) + 540) % 360 - 180
        return buildJsonObject {
            put("message", "success")
            put("timestamp", seconds)
            putJsonObject("iss_position") {
                put("latitude", String.format(Locale.ROOT, "%.4f", latitude))
                put("longitude", String.format(Locale.ROOT, "%.4f", longitude))
            }
        }
    }

    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

    private fun HttpExchange.respond(answer: Pair<Int, JsonObject>) {
        val bytes = answer.second.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(answer.first, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
