/*
 * Opens a route while clearing an earlier copy of it from the back stack.
 */
package app.nav

import androidx.navigation.NavController

/** Opens route; when it is already on the back stack, the entries above it and it give way, so it is not stacked twice. */
fun NavController.navigateTo(route: String) = navigate(route) {
    popUpTo(route) { inclusive = true }
    launchSingleTop = true
}
