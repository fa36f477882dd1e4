/*
 * Builds the navigation action that leads from the state screen to the order result, carrying the
 * request's DetailsState.
 */
package com.alsavel.ncedc.ui.state

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.alsavel.emergency.R
import com.alsavel.model.DetailsState

/** Where the "request sent" screen goes on to. */
object StateFragmentDirections {
    /** The order's details, with the request's DetailsState. */
    fun actionStateToResult(detailsState: DetailsState): NavDirections = object : NavDirections {
        override val actionId = R.id.action_state_to_result
        // The bundle key is the argument's name, so the destination reads the value as
        // detailsState.
        override val arguments = bundleOf("detailsState" to detailsState)
    }
}
