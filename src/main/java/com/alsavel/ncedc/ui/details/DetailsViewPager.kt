package com.alsavel.ncedc.ui.details

import androidx.navigation.fragment.navArgs

/**
 * The order-details destination of the fragment graph, opened with its DetailsViewPagerArgs.
 */
class DetailsViewPager : HiltDetailsFragment() {
    val args: DetailsViewPagerArgs by navArgs()
}
