/*
 * Registers the home destination and connects HomeScreen's callbacks to navigation and the view
 * model. Notification count and update flag are read from LiveData as Compose state, and a true
 * update flag opens the update dialog through an effect. Opening the form stores the chosen
 * FormState on the current back stack entry first, then navigates.
 */
package app.nav.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.core.AppSettings
import app.nav.Screen
import app.update.UpdateDialogKt
import app.update.rememberUpdateDialogState
import com.alsavel.model.FormState
import com.alsavel.ncedc.MainViewModel
import com.alsavel.ncedc.ui.home.HomeScreen
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

fun NavGraphBuilder.addHome(
  navController: NavController,
  modifier: Modifier = Modifier,
  mainViewModel: MainViewModel
) {
  composable(Screen.Home.route) {
    val backStack = navController.currentBackStack.value
    val backStackStr = backStack.joinToString { "${it.destination.route}" }
    // Starts as FormState.EMPTY and survives recomposition and configuration changes.
    val formState = rememberSaveable { mutableStateOf(FormState.EMPTY) }
    // Reads 0 until the LiveData emits.
    val entries by mainViewModel.notificationsCount.observeAsState(0)
    val update by mainViewModel.showUpdate.observeAsState(false)
    val updateDialogState = rememberUpdateDialogState()
    val ctx = LocalContext.current
    // Restarts whenever update changes, but a false value never hides an open dialog.
    LaunchedEffect(update) {
      if (update) {
        updateDialogState.show()
      }
    }
    // Empty complaint ids are ignored, and opening notifications resets the count before
    // navigating.
    HomeScreen(
      modifier
        .composed {
          // Read inside composed so insets come from the current composition, padding all four
          // sides by the system bars.
          val insets = LocalWindowInsets.current
          padding(
            rememberInsetsPaddingValues(
              insets.systemBars,
              applyStart = true,
              applyTop = true,
              applyEnd = true,
              applyBottom = true
            )
          )
        },
      openEMACForm = {
        formState.value = it
        navController.saveFormState(formState.value)
      },
      showComplaint = {
        if (it.isNotEmpty()) navController.navigate(Screen.Details.createRoute(it, "EMERG"))
      },
      openNotifications = {
        mainViewModel.resetNotificationsCount()
        navController.navigate(Screen.Notifications.route)
      },
      notificationsCount = entries
    )
    UpdateDialogKt.ShowUpdateDialog(updateDialogState, {
        AppSettings.open(ctx)
      }, currentComposer, 0
    )
  }
}

/**
 * The value is set on the home entry before opening the form, which finds it there, as the entry
 * below its own, under "formState".
 */
private fun NavController.saveFormState(state: FormState) {
  // With no current entry nothing is stored, yet navigation below still runs.
  currentBackStackEntry
    ?.savedStateHandle
    ?.set(
      "formState",
      state
    )
  navigate(Screen.Form.route)
}
