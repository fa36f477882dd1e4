package com.alsavel.ncedc.ui.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.form2.WindowStyleKt.applyDarkStatusBar
import com.alsavel.emergency.R
import com.alsavel.model.DetailsState
import com.alsavel.ncedc.ui.details.DetailsViewPagerArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits delayMillis (3000 ms) after each resume, then leaves this screen for either the requested
 * destination or the result screen.
 */
class StateFragment : Fragment() {
	
	companion object {
		private val delayMillis get() = 3000L
	}
	
	private val viewModel: DetailsViewPagerArgs by navArgs()
	private val details: DetailsState by lazy{viewModel.detailsState}
	private var navigation: Job? = null
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_state, container, false)
	}
	
	override fun onResume() {
		super.onResume()
		// Each onResume launches a new delayed navigation in lifecycleScope, and cancels the one
		// that an earlier resume launched, so a pause and resume within the delay navigates once.
		navigation?.cancel()
		navigation = lifecycleScope.launch {
			delay(delayMillis)
			// go back to the requested destination, otherwise show the result screen
			if (details != null && details.destinationID != -1) {
				// Pops every entry down to and including the destination (inclusive = true), then
				// pushes a fresh copy of it.
				findNavController().popBackStack(details.destinationID, true)
				findNavController().navigate(details.destinationID)
			} else findNavController().navigate(StateFragmentDirections.actionStateToResult(details))
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		applyDarkStatusBar(this)
		val msgView = view.findViewById<TextView>(R.id.tvMsg)!!
		// An empty submissionMsg falls back to the built-in default text.
		msgView.text = details.SubmissionMsg.ifEmpty { "تم إرسال الطلب بنجاح" } ?: ""
	}
}
