/*
 * Checks that JetSpacerTheme chooses its light or dark color scheme from the night bits of the
 * configuration's uiMode. A single composition renders the theme twice, each under its own
 * overridden LocalConfiguration, and records the MaterialTheme scheme seen inside. Four colors of
 * each recorded scheme are then compared with the theme's light and dark constants.
 */
package com.brarovik.jetspacer.common.theme

import android.content.res.Configuration
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun schemeFollowsTheSystemDarkMode() {
        val schemes = mutableMapOf<Int, ColorScheme>()
        composeRule.setContent {
            for (night in listOf(Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_YES)) {
                // The configuration is copied and uiMode is replaced outright, so the two passes
                // differ only in the night bit, with the type bits fixed to normal.
                val configuration = Configuration(LocalConfiguration.current).apply { uiMode = night or Configuration.UI_MODE_TYPE_NORMAL }
                CompositionLocalProvider(LocalConfiguration provides configuration) {
                    JetSpacerTheme { schemes[night] = MaterialTheme.colorScheme }
                }
            }
        }
        // getValue throws if the theme content never ran for a mode, which fails the test instead
        // of comparing against a missing scheme.
        val light = schemes.getValue(Configuration.UI_MODE_NIGHT_NO)
        assertEquals(listOf(primaryLight, errorLight, backgroundLight, inversePrimaryLight), listOf(light.primary, light.error, light.background, light.inversePrimary))
        val dark = schemes.getValue(Configuration.UI_MODE_NIGHT_YES)
        assertEquals(listOf(primaryDark, errorDark, backgroundDark, inversePrimaryDark), listOf(dark.primary, dark.error, dark.background, dark.inversePrimary))
    }
}
