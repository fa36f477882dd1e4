/*
 * Base fragment for a Compose form whose subclass supplies the repository, the alert label and the
 * back-press behaviour. onCreateView inflates the binding and hands the repository's fetchers,
 * submitter, field handler and online flag to the view model; onViewCreated, which runs
 * afterwards, registers the back callback, starts loadService, passes successful submit results
 * back to the repository and sets the Compose content. The view model must be wired before
 * loadService runs, which this callback order ensures.
 */
package app.form2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.produceState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.form.FormRepository
import app.form.databinding.FormBinding
import app.util.observe
import com.alsavel.emergency.R
import state.RequestState
import com.alsavel.model.core.ApiResponse
import theme.AppTheme
import ui.alert.Alert

abstract class FormFragment<T : ApiResponse> : Fragment(R.layout.form) {

    private val viewModel by viewModels<FormViewModel<T>>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view while it has
     * none.
     */
    private var binding: FormBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; throws outside that span.
     */
    private val requireBinding get() = binding!!

    abstract val repository: FormRepository<T>

    abstract suspend fun loadLabel(): String

    abstract fun handleOnBackPressed()

    private fun initViews() {
        WindowStyleKt.applyLightStatusBar(this)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        this@FormFragment.handleOnBackPressed()
                    }
                })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.inflate(inflater, container, false)
        with(viewModel) {
            setServiceFetcher(repository::getService)
            setStepFetcher(repository::getStep)
            setSubmitter(repository::submit)
            setOnlineMode(repository.isOnlineMode)
            setFieldHandler(repository::getOptions)
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept reachable through the
        // binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        viewModel.loadService()
        observe(viewModel.submitResult) {
            // A null value or any state other than Success is ignored here; only successful data
            // reaches the repository.
            val result = it?.take()
            if (result is RequestState.Success) {
                repository.handleSubmitResult(result.data)
            }
        }
        requireBinding.composeView.setContent {
            val scaffoldState = rememberScaffoldState()
            AppTheme {
                Scaffold(
                    scaffoldState = scaffoldState,
                    topBar = {
                        Alert(
                            message = produceState("") { value = loadLabel() }.value,
                            onDismiss = {
                                viewModel.setSubmitting(false)
                                handleOnBackPressed()
                            }
                        )
                    },
                ) { StepToForm(requireActivity(), emptyMap(), viewModel, null, null) }
            }
        }
    }
}
