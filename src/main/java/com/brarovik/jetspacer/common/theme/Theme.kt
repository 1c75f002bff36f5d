package com.brarovik.jetspacer.common.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val lightColors = lightColorScheme(
    primary = themeColor01,
    onPrimary = themeColor02,
    primaryContainer = themeColor03,
    onPrimaryContainer = themeColor04,
    secondary = themeColor05,
    onSecondary = themeColor06,
    secondaryContainer = themeColor07,
    onSecondaryContainer = themeColor08,
    tertiary = themeColor09,
    onTertiary = themeColor10,
    tertiaryContainer = themeColor11,
    onTertiaryContainer = themeColor12,
    error = themeColor13,
    onError = themeColor14,
    errorContainer = themeColor15,
    onErrorContainer = themeColor16,
    background = themeColor17,
    onBackground = themeColor18,
    surface = themeColor19,
    onSurface = themeColor20,
    surfaceVariant = themeColor21,
    onSurfaceVariant = themeColor22,
    outline = themeColor23,
    outlineVariant = themeColor24,
    scrim = themeColor25,
    inverseSurface = themeColor26,
    inverseOnSurface = themeColor27,
    inversePrimary = themeColor28,
)

private val darkColors = darkColorScheme(
    primary = themeColor85,
    onPrimary = themeColor86,
    primaryContainer = themeColor87,
    onPrimaryContainer = themeColor88,
    secondary = themeColor89,
    onSecondary = themeColor90,
    secondaryContainer = themeColor91,
    onSecondaryContainer = themeColor92,
    tertiary = themeColor93,
    onTertiary = themeColor94,
    tertiaryContainer = themeColor95,
    onTertiaryContainer = themeColor96,
    error = themeColor97,
    onError = themeColor98,
    errorContainer = themeColor99,
    onErrorContainer = themeColor100,
    background = themeColor101,
    onBackground = themeColor102,
    surface = themeColor103,
    onSurface = themeColor104,
    surfaceVariant = themeColor105,
    onSurfaceVariant = themeColor106,
    outline = themeColor107,
    outlineVariant = themeColor108,
    scrim = themeColor109,
    inverseSurface = themeColor110,
    inverseOnSurface = themeColor111,
    inversePrimary = themeColor112,
)

@Composable
fun JetSpacerTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColors else lightColors, content = content)
}
