package com.brarovik.jetspacer.headlines.presentation.components

import androidx.compose.runtime.Composable

/**
 * Composable content for the news bottom sheet that renders nothing.
 */
internal val emptyNewsBtmSheetContent: @Composable () -> Unit = {}
