/*
 * Checks that every navigation route survives a kotlinx.serialization JSON round trip and decodes
 * back to a value equal to the one encoded, both the two object routes and the two routes that
 * carry a string.
 */
package com.brarovik.jetspacer.common.presentation.navigation

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RoutesTest {
    @Test
    fun routesRoundTripThroughJson() {
        assertEquals(TopHeadlinesScreenRoute, Json.decodeFromString<TopHeadlinesScreenRoute>(Json.encodeToString(TopHeadlinesScreenRoute)))
        assertEquals(SettingsScreenRoute, Json.decodeFromString<SettingsScreenRoute>(Json.encodeToString(SettingsScreenRoute)))
        // The argument is itself JSON with quotes, a slash and a question mark, so the inner
        // quotes must be escaped and then restored exactly for equality to hold.
        val detail = TopHeadlineDetailScreenRoute("{\"title\":\"a/b?c\"}")
        assertEquals(detail, Json.decodeFromString<TopHeadlineDetailScreenRoute>(Json.encodeToString(detail)))
        val search = SearchResultScreenRoute("{\"q\":\"moon\"}")
        assertEquals(search, Json.decodeFromString<SearchResultScreenRoute>(Json.encodeToString(search)))
    }
}
