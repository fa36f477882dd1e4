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
     * Scoped to the activity, so other fragments of that activity get this same MainViewModel
     * instance.
     */
    private val viewModel: MainViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            SplashContent(
                viewModel = viewModel, onNavigate = { navigateToMain() })
        }
        return binding.root
    }

    private fun navigateToMain() {
        val direction = SplashFragmentDirections.actionToMain()
        // Navigation throws if this action is used after splash is no longer the current
        // destination.
        findNavController().navigate(direction)
    }
}
