package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.nav.Screen
import app.nav.home.NotificationsGraph
import app.nav.home.addHome
import com.alsavel.ncedc.MainViewModel
import theme.Theme

/**
 * The Compose root of the main screen: the navigation graph of the app's screens. The order
 * details come in on the Details route, whose screen is added with them.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) = Theme {
    val navController = rememberNavController()
    NavHost(navController, startDestination = Screen.Home.route) {
        addHome(navController, mainViewModel = viewModel)
        NotificationsGraph.addNotificationsGraph(this, navController)
        composable(Screen.Details.route) {}
    }
}
