/*
 * Argument-free serializable singleton route; every reference is the same instance.
 */
package com.brarovik.jetspacer.common.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data object TopHeadlinesScreenRoute
