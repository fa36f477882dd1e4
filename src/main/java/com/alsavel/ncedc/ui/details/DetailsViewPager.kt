/*
 * Hosts the Compose details screen inside the fragment navigation graph. It reads the order's ID
 * and slug from its navigation arguments and pops itself when the screen asks to go back.
 */
package com.alsavel.ncedc.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.details.DetailsScreen
import theme.Theme

/**
 * The order-details destination of the fragment graph, opened with its DetailsViewPagerArgs: the
 * same details screen as the Compose graph's, for the order in its DetailsState.
 */
class DetailsViewPager : HiltDetailsFragment() {
    /**
     * navArgs reads the fragment's arguments bundle lazily, so the value is first read inside
     * composition, after the fragment already has its arguments.
     */
    val args: DetailsViewPagerArgs by navArgs()

    /**
     * A ComposeView stands in for an inflated layout, and the theme wraps DetailsScreen so it
     * draws in the app's colours.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Theme {
                    DetailsScreen(args.detailsState.ID, args.detailsState.slug) { findNavController().popBackStack() }
                }
            }
        }
}
