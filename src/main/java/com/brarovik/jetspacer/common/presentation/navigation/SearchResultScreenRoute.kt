/*
 * Serializable route value holding one string, passed unchanged as its only argument.
 */
package com.brarovik.jetspacer.common.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultScreenRoute(val encodedString: String)
