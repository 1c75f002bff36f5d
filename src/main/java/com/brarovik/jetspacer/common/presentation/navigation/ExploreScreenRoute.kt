package com.brarovik.jetspacer.common.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable data object: the start destination, with no arguments.
 */
@Serializable
data object ExploreScreenRoute
