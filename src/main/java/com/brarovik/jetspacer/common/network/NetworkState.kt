/*
 * Models one request's progress as a sealed hierarchy; Loading and Failure are
 * NetworkState<Nothing>, and because T is declared out they fit any NetworkState<T>, so one
 * fetchJson or flow can return or emit them whatever its payload type.
 */
package com.brarovik.jetspacer.common.network

/**
 * The stages of one request: Loading while it runs, then Success with the decoded answer or Failure.
 */
sealed class NetworkState<out T> {
    data object Loading : NetworkState<Nothing>()
    data class Success<T>(val data: T) : NetworkState<T>()

    /**
     * code is the HTTP status, or -1 when no HTTP answer arrived; details carries the server's
     * error text or the cause.
     */
    data class Failure(val errorMessage: String, val code: Int, val details: String) : NetworkState<Nothing>()
}
