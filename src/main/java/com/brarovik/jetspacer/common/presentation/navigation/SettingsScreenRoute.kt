/*
 * Serializable singleton route; having no fields, it carries no arguments.
 */
package com.brarovik.jetspacer.common.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data object SettingsScreenRoute
