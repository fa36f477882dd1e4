/*
 * Shows a splash screen driven by the view model's config request: a pulsing logo with a
 * colour-cycling spinner while loading, the logo alone on success, and an error message with a
 * retry action on failure. SplashContent observes two LiveData streams and moves to home only when
 * the config has succeeded and the service state reports it is working. Retrying reloads both the
 * app data and the emergency service.
 */
package com.alsavel.ncedc.ui.splash

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import state.RequestState
import state.isServiceWorking
import com.alsavel.emergency.R
import com.alsavel.ncedc.MainViewModel
import components.ErrorMessage
import theme.Theme
import theme.error
import theme.primary

@Composable
fun SplashLogo(showLoading: Boolean = true) {

    Theme {
        // One infinite transition drives both animations, so colour and size pulse in step, each
        // taking 1,000 ms per pass and then reversing.
        val infiniteTransition = rememberInfiniteTransition()
        // The colour runs from primary to error over one second and then back, repeating forever.
        val color by infiniteTransition.animateColor(
            primary,
            error,
            infiniteRepeatable(
                animation = tween(durationMillis = 1_000, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            )
        )

        // The logo size swings between 230 and 240 dp and is applied through .dp below.
        val sizeL by infiniteTransition.animateFloat(
            230f, 240f,
            infiniteRepeatable(
                animation = tween(durationMillis = 1_000, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse
            )
        )

        Surface(modifier = Modifier.fillMaxSize(),
        ) {

            // Arrangement.Bottom places the logo and spinner at the bottom of the screen rather
            // than centring them.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.mipmap.header_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(sizeL.dp)
                )
                // Callers pass false once the config has loaded, which leaves only the pulsing
                // logo.
                if (showLoading){
                    CircularProgressIndicator(
                        color = color
                    )
                }

            }
        }
    }
}

@Composable
fun SplashContent(
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel,
    navigateToHome: () -> Unit)
{
    // observeAsState yields null until the LiveData emits, so a null state falls to the empty else
    // branch and draws nothing.
    val configState by mainViewModel.emergencyConfig.observeAsState()
    val serviceState by mainViewModel.emergencyService.observeAsState()
    when (configState) {
        RequestState.Loading -> {
            SplashLogo()
        }
        is RequestState.Success -> {
            // A null serviceState compares unequal to true, so the screen waits on the logo until
            // the service state arrives and reports working.
            SplashLogo(false)

            // Navigate once the fetched service reports it is working
            if (serviceState?.isServiceWorking() == true) navigateToHome()
        }
        is RequestState.Failure -> {
            Theme {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The cast is repeated because configState is a delegated property, which
                    // Kotlin cannot smart-cast inside the when branch.
                    val serverMsg = (configState as RequestState.Failure)
                        .errorBody?.message
                    val serverCode = (configState as RequestState.Failure)
                        .errorBody?.code

                    ErrorMessage(
                        message = when {
                            // A non-empty server message is shown as is; otherwise code 418 gets
                            // one fixed text and any other code, or a missing errorBody, gets a
                            // generic text.
                            serverMsg.isNullOrEmpty() ->
                                if (serverCode != null && serverCode == 418)
                                    "المنصة تحت الصيانة"
                                else
                                    "حدث خطأ ما"
                            else ->
                                serverMsg
                        }
                    ) {
                        // Retry reloads the config first and then the service, refreshing both
                        // states that this screen observes.
                        mainViewModel.loadAppData()
                        mainViewModel.loadEmergencyService()
                    }
                }
            }
        }
        else -> {}

    }
}
