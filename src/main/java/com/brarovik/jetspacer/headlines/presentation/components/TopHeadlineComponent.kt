package com.brarovik.jetspacer.headlines.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Outlined "open in browser" icon.
 */
internal val openInBrowserIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.OpenInBrowser,
        contentDescription = null,
    )
}

/**
 * Outlined "content copy" icon.
 */
internal val contentCopyIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.ContentCopy,
        contentDescription = null,
    )
}

/**
 * Outlined share icon.
 */
internal val shareIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Share,
        contentDescription = null,
    )
}
