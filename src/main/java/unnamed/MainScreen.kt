/*
 * Builds the main navigation graph under the app theme, starting at home, and adds the form,
 * confirmation, notifications and details destinations.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.details.DetailsScreen
import androidx.navigation.compose.rememberNavController
import app.nav.Screen
import app.nav.home.NotificationsGraph
import app.nav.home.ConfirmationGraph
import app.nav.home.FormGraph
import app.nav.home.addHome
import com.alsavel.ncedc.MainViewModel
import theme.Theme

/**
 * The Compose root of the main screen: the navigation graph of the app's screens. The order
 * details are also reached by the deep link that MainActivity sends.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) = Theme {
    // The controller is remembered, so recomposition keeps the same back stack.
    val navController = rememberNavController()
    // The home route is only the start destination; the other graphs are added below and reached
    // from it.
    NavHost(navController, startDestination = Screen.Home.route) {
        addHome(navController, mainViewModel = viewModel)
        FormGraph.addFormGraph(this, navController)
        ConfirmationGraph.addConfirmationGraph(this, navController)
        NotificationsGraph.addNotificationsGraph(this, navController)
        // Details can be reached both by route and by the deep link, whose slug and id segments
        // fill the entry's arguments.
        composable(
            Screen.Details.route,
            deepLinks = listOf(navDeepLink { uriPattern = "emergency://order-details/{slug}/{id}" }),
        ) { entry ->
            val arguments = entry.arguments
            // Missing arguments become empty strings, so DetailsScreen always gets non-null IDs.
            DetailsScreen(arguments?.getString("id").orEmpty(), arguments?.getString("slug").orEmpty()) {
                navController.popBackStack()
            }
        }
    }
}
