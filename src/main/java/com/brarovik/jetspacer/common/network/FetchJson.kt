/*
 * Turns one HTTP GET into a NetworkState: fetchJson opens the connection, reads either the body or
 * the error stream, and hands only a 200 body to the caller's decode lambda, mapping transport and
 * parse exceptions to Failure. apiJson is the shared decoder those lambdas use.
 */
package com.brarovik.jetspacer.common.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The public APIs send more fields than the app reads.
 */
val apiJson = Json { ignoreUnknownKeys = true }

/**
 * GETs url on the IO dispatcher and decodes a 200 answer; any other status, a lost connection or an
 * unreadable body is a Failure.
 */
suspend fun <T> fetchJson(url: String, decode: (String) -> T): NetworkState<T> = withContext(Dispatchers.IO) {
    try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_OK) {
                // decode runs inside the try, so a SerializationException it throws still reaches
                // the outer catch, after finally has disconnected.
                NetworkState.Success(decode(connection.inputStream.bufferedReader().use { it.readText() }))
            } else {
                // errorStream is null when the server sent no error body, so details becomes
                // empty; a 404 with body "not found" gives Failure("The server answered HTTP 404",
                // 404, "not found").
                val details = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                NetworkState.Failure("The server answered HTTP $code", code, details)
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        // MalformedURLException is an IOException, so a badly formed url also lands here with code
        // -1.
        NetworkState.Failure("Could not reach the server", -1, e.toString())
    } catch (e: SerializationException) {
        NetworkState.Failure("The server's answer could not be read", HttpURLConnection.HTTP_OK, e.message.orEmpty())
    }
}
