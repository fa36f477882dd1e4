/*
 * Shows the home layout through view binding, finishes the activity on back, and switches window
 * layout flags as navigation moves between destinations. The listener is added in onViewCreated
 * and removed in onDestroyView. _binding is valid only between onCreateView and onDestroyView.
 */
package com.alsavel.ncedc.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.alsavel.emergency.R
import databinding.FragmentHomeBinding

class HomeFragment : HiltHomeFragment() {
    private var _binding: FragmentHomeBinding? = null

    /**
     * This throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Because the listener is lazy, the same instance is added and later removed, so
     * removeOnDestinationChangedListener finds it.
     */
    private val destinationListener by lazy {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // These destinations leave the other window flags as they are.
                R.id.OrderListFragment,
                R.id.homeFragment -> {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    return@OnDestinationChangedListener
                }
                R.id.stateFragment -> {
                    // Only the state screen draws without limits; every other destination clears it.
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
                else -> {
                    // Destinations other than these three clear no-limits and add
                    // FLAG_LAYOUT_IN_SCREEN. The later clears for home and the order list do not
                    // remove IN_SCREEN.
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                }
            }
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater,container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is dropped with the view. Back closes
        // the activity instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroyView() {
        // The listener is removed while the view still exists, so it stops touching the window
        // once the view is gone.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        _binding=null
        super.onDestroyView()
    }

}
