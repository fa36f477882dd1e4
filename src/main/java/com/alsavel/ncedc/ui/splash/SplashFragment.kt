/*
 * Shows the splash screen as Compose content inside a view-binding layout. SplashContent gets the
 * activity-scoped MainViewModel and a callback that it calls to move to the main fragment.
 */
package com.alsavel.ncedc.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.alsavel.ncedc.MainViewModel
import databinding.FragmentSplashBinding

class SplashFragment : SplashFragmentBase() {

    private lateinit var binding: FragmentSplashBinding
    /**
     * Scoped to the host activity, so this is the same MainViewModel instance the activity and its
     * other fragments get.
     */
    private val viewModel: MainViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            SplashContent(
                mainViewModel = viewModel, navigateToHome = { navigateToMain() })
        }
        return binding.root
    }

    private fun navigateToMain() {
        val direction = SplashFragmentDirections.INSTANCE.toMainFragment()
        // Navigation runs only when SplashContent calls navigateToHome.
        findNavController().navigate(direction)
    }
}
