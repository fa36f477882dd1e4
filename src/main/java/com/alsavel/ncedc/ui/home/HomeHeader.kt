/*
 * Places the home screen's new-complaint card with its outer spacing and turns the whole card into
 * a single click target that calls onClick.
 */
package com.alsavel.ncedc.ui.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The new-complaint card at the top of the home screen: HomeComposables' card, clickable. The card
 * draws its own icon, so iconRes is not read.
 */
@Composable
fun HomeHeader(@DrawableRes iconRes: Int, onClick: () -> Unit) {
    // Because padding comes before clickable, the 16dp margins on the start, top and end sit
    // outside the touch area, and only the card itself reacts.
    Box(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp).clickable(onClick = onClick)
    ) {
        // The stored composable lambda is called directly with the current composer.
        HomeComposables.lambda.invoke(currentComposer, 0)
    }
}
