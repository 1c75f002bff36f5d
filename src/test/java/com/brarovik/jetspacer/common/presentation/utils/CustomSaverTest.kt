/*
 * Checks, under Robolectric, that customMutableRememberSavable and customRememberSavable bring
 * their route values back after an emulated save and restore of instance state. The mutable holder
 * must restore a value set after the first composition, and the plain one must not run its
 * initializer again.
 */
package com.brarovik.jetspacer.common.presentation.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import com.brarovik.jetspacer.common.presentation.navigation.SearchResultScreenRoute
import com.brarovik.jetspacer.common.presentation.navigation.TopHeadlineDetailScreenRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomSaverTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun savedValuesSurviveRecreation() {
        val tester = StateRestorationTester(composeRule)
        var inits = 0
        lateinit var changing: MutableState<TopHeadlineDetailScreenRoute>
        lateinit var fixed: SearchResultScreenRoute
        tester.setContent {
            changing = customMutableRememberSavable { TopHeadlineDetailScreenRoute("first") }
            // inits counts initializer runs, so "init 1" after the restore proves the saved value
            // returned; a fresh call would have given "init 2".
            fixed = customRememberSavable { SearchResultScreenRoute("init ${++inits}") }
        }
        // Changed after composition, so the restore is right only if the saver captured this later
        // value rather than "first".
        composeRule.runOnIdle { changing.value = TopHeadlineDetailScreenRoute("changed") }
        tester.emulateSavedInstanceStateRestore()
        composeRule.runOnIdle {
            assertEquals(TopHeadlineDetailScreenRoute("changed"), changing.value)
            assertEquals(SearchResultScreenRoute("init 1"), fixed)
        }
    }
}
