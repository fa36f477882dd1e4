/*
 * Shows MainScreen through Compose, driven by a MainViewModel shared with the host activity. The
 * activity is supplied to composables through a composition local.
 */
package com.alsavel.ncedc.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.form3.ActivityLocalKt.getActivityLocal
import com.alsavel.ncedc.MainViewModel
import unnamed.MainScreen
import viewbinding.FragmentMainBinding

class MainFragment : Fragment() {

    /**
     * activityViewModels scopes this instance to the activity, so other fragments of the same
     * activity get the same view model.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is not used; the view is built with Compose.
        FragmentMainBinding.inflate(inflater, container, false)
        return ComposeView(requireContext()).apply {
            setContent {
                // Any composable inside MainScreen can read the host activity from the local
                // returned by getActivityLocal.
                CompositionLocalProvider(getActivityLocal() provides requireActivity()) {
                    MainScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
