package app.nav.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import app.nav.Routes
import app.update.dialog.ShowUpdateDialog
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
  composable(Routes.Home()) {
    val backStack = navController.backQueue
    val backStackStr = backStack.joinToString { "${it.destination.route}" }
    // rememberSaveable keeps the chosen form across configuration changes and process recreation,
    // so FormState must be storable in a Bundle.
    val formState = rememberSaveable { mutableStateOf(FormState.EMPTY) }
    val entries by mainViewModel.unsyncedCount().collectAsState(0)
    val update by mainViewModel.updateAvailable().collectAsState(false)
    val updateDialogState = rememberUpdateDialogState()
    val ctx = LocalContext.current
    // Keyed on the flag, so it reruns only when the value changes. It only ever shows the dialog
    // and never hides it when the flag turns false.
    LaunchedEffect(update) {
      if (update) {
        updateDialogState.show()
      }
    }
    HomeScreen(
      modifier
        .composed {
          // The insets are read inside composed so every system bar edge is padded, keeping
          // content clear of the status and navigation bars.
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
      unsyncedCount = entries,
      onNewProject = {
        formState.value = it
        navController.saveFormState(formState.value)
      },
      onProjectSelect = {
        if (it.isNotEmpty()) navController.navigate(Routes.Entry(UUID = it, state = "EMERG"))
      },
      onShowSettings = {
        mainViewModel.onOpenSettings()
        navController.navigate(Routes.Settings())
      }
    )
    updateDialogState.ShowUpdateDialog(
      onDownload = {
        AppSettings.open(ctx)
      }
    )
  }
}

/**
 * The value is set before navigating back so the previous screen finds it under "formState". With
 * no previous entry nothing is stored, but navigation still runs.
 */
private fun NavController.saveFormState(state: FormState) {
  previousBackStackEntry
    ?.savedStateHandle
    ?.set(
      "formState",
      state
    )
  navigate(Routes.Back())
}
