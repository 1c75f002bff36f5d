/*
 * Starts the app's Compose UI: the activity wraps everything in JetSpacerTheme and a full-size
 * Surface, and JetSpacerNavHost maps each serializable route type to its screen, opening on
 * ExploreScreen. Moving to a TopHeadlineDetailScreenRoute carries its encodedString argument,
 * which the host reads back from the back stack entry.
 */
package com.brarovik.jetspacer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.brarovik.jetspacer.common.presentation.navigation.ExploreScreenRoute
import com.brarovik.jetspacer.common.presentation.navigation.TopHeadlineDetailScreenRoute
import com.brarovik.jetspacer.common.theme.JetSpacerTheme
import com.brarovik.jetspacer.explore.presentation.ExploreScreen
import com.brarovik.jetspacer.headlines.presentation.TopHeadlineDetailScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            JetSpacerTheme {
                Surface(Modifier.fillMaxSize()) {
                    // rememberNavController keeps one controller across recompositions, so the
                    // back stack survives redraws of this content.
                    JetSpacerNavHost(rememberNavController())
                }
            }
        }
    }
}

@Composable
fun JetSpacerNavHost(navController: NavHostController) {
    NavHost(navController = navController, startDestination = ExploreScreenRoute) {
        composable<ExploreScreenRoute> { ExploreScreen() }
        // toRoute rebuilds the route object from the entry's stored arguments; only its
        // encodedString is handed on to the screen.
        composable<TopHeadlineDetailScreenRoute> { backStackEntry ->
            TopHeadlineDetailScreen(backStackEntry.toRoute<TopHeadlineDetailScreenRoute>().encodedString)
        }
    }
}
