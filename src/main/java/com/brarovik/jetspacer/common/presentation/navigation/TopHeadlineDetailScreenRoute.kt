/*
 * Serializable route whose only argument is the string held in encodedString.
 */
package com.brarovik.jetspacer.common.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TopHeadlineDetailScreenRoute(val encodedString: String)
