/*
 * Builds the home screen: a scrollable column of tappable cards under a modal bottom sheet that
 * holds the complaint input. The private card and button composables only report taps. HomeContent
 * turns each tap into a HomeNavigationEvent and passes it to a single onAction callback, except
 * the complaint card, which opens the sheet itself. HomeScreen supplies that callback and maps
 * each event to one of its own lambdas or to a custom tab, so HomeContent holds no navigation
 * logic. The sheet state and the coroutine scope that shows and hides it live in HomeContent, and
 * the complaint card and the sheet content share them.
 */
package com.alsavel.ncedc.ui.home

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.CustomTabsLauncherKt.openCustomTab
import app.core.ServerAddress
import com.alsavel.emergency.R
import com.alsavel.model.CycleStatus
import com.alsavel.model.FormState
import kotlinx.coroutines.launch
import theme.ColorPalette

/**
 * Shared card for the home actions. The whole padded Surface is clickable, and its rounded 6dp
 * shape clips the onSurface background of the inner Column. Elevation defaults to 0, so a card has
 * no shadow unless a caller sets one.
 */
@Composable
private fun ActionItemCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    elevation: Dp = 0.dp,
    onClick: () -> Unit,
) {
    Surface(
        modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(6.dp),
        elevation = elevation
    ) {
        Column(
            Modifier
                .background(ColorPalette.onSurface)
                .padding(horizontal = 16.dp, vertical = 26.dp)
        ) {
            // The tint is Unspecified so the drawable keeps its own colours instead of taking the
            // current content colour.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "description icon",
                modifier = Modifier.size(50.dp),
                tint = Color.Unspecified
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 20.sp,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    notificationsCount: Int = 0,
    onAction: (HomeNavigationEvent) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Because confirmValueChange refuses any change to HalfExpanded, a swipe can only leave the
    // sheet Hidden or Expanded, never half open.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )

    ModalBottomSheetLayout(
        sheetContent = {
            ComplaintInputKt.ComplaintInput(
                Modifier, { text ->
                    if (text.isNotEmpty()) {
                        // hide() suspends, so it runs in the remembered scope, which is cancelled
                        // when HomeContent leaves the composition.
                        scope.launch {
                            sheetState.hide()
                        }
                    }
                    onAction(HomeNavigationEvent.OpenOrderDetails(text))
                }, currentComposer, 0, 0
            )
        },
        modifier = modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
    ) {
        // The 64dp bottom padding comes after verticalScroll, so it is added inside the scrolled
        // content as trailing space rather than shrinking the visible area.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .padding(bottom = 64.dp)
        ) {
            HomeHeader(
                iconRes = iconRes,
                onClick = {
                    onAction(HomeNavigationEvent.OpenNewComplaint.INSTANCE)
                }
            )
            NotificationsButton(count = notificationsCount) { onAction(HomeNavigationEvent.OpenInquiry.INSTANCE) }
            // This card emits no event. It opens the sheet in place, and the complaint text comes
            // back through the sheet callback above.
            ActionItemCard(
                iconRes = R.drawable.ic_quiry_complaint,
                title = stringResource(id = R.string.show_complain),
                onClick = { scope.launch { sheetState.show() } }
            )
            val instructions = stringResource(id = R.string.instructs_and_info)
            ActionItemCard(
                iconRes = R.drawable.ic_instructions,
                title = instructions,
                onClick = { onAction(HomeNavigationEvent.OpenHistory.INSTANCE) }
            )
        }
    }
}

@Composable
fun HomeScreen(
    modifier: Modifier,
    @DrawableRes iconRes: Int = 0,
    openEMACForm: (FormState) -> Unit,
    showComplaint: (String) -> Unit,
    openNotifications: () -> Unit,
    notificationsCount: Int = 0,
){
    // The form state is rebuilt with fixed values on every recomposition of HomeScreen. It is
    // passed unchanged to openEMACForm when a new complaint is requested.
    val formState = FormState(
        activityId = "kkfjppn1",
        activityName = "جاري العمل على البلاغ",
        slug = "EMERG",
        serviceLabel = "خدمة الأعطال والشكاوى",
        hideServiceTable = false,
        status = CycleStatus.NewSubmission,
        isEdit = false
    )
    // The Context is read here during composition because openCustomTab runs later inside a click
    // lambda, where LocalContext cannot be read.
    val context = LocalContext.current
    HomeContent(
        modifier = modifier,
        iconRes = iconRes,
        notificationsCount = notificationsCount,
    ) { homeAction ->
        when (homeAction) {
            is HomeNavigationEvent.OpenNewComplaint -> openEMACForm(formState)
            is HomeNavigationEvent.OpenOrderDetails -> {
                showComplaint(homeAction.orderId)
            }
            is HomeNavigationEvent.OpenInquiry -> {
                openNotifications()
            }
            is HomeNavigationEvent.OpenHistory -> {
                // The history event opens a fixed FAQ page in a custom tab. It does not route
                // through any of HomeScreen's callbacks.
                openCustomTab(context, ServerAddress.of("https://eservices.example/FAQ"))
            }
        }
    }
}

@Composable
private fun NotificationsButton(modifier: Modifier = Modifier, count: Int = 0, onClick: () -> Unit) {
    // The background is drawn before the 4dp top padding, so a strip of ColorPalette.onBackground
    // shows above the Surface's own colour. The clickable sits inside that padding, so the strip
    // itself does not respond to taps.
    Surface(
        modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .background(ColorPalette.onBackground, RoundedCornerShape(6.dp))
            .padding(top = 4.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(6.dp),
        elevation = 4.dp,
    ) {
        // CenterVertically lines up the 32dp icon with the label and the optional count, for
        // example "3" in the error colour when count is 3.
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 26.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_notification),
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = stringResource(id = R.string.show_notification),
                fontSize = 17.sp,
                modifier = Modifier.padding(horizontal = 12.dp),
            )
            // the unread count, once there is one
            if (count > 0) Text(text = count.toString(), fontSize = 17.sp, color = MaterialTheme.colors.error)
        }
    }
}
