/*
 * Sets or clears a form error: an empty name sets the view model's general message, otherwise the
 * named field's error in the current step is replaced.
 */
package app.form2

import app.form.mapper.ErrorMessages
import com.alsavel.model.findField
import com.alsavel.model.get
import com.alsavel.model.label
import com.alsavel.model.set

internal fun updateError(
    name: String,
    viewModel: FormViewModel<*>,
    errorMessage: String?
) {
    if (name.isEmpty()) {
        viewModel.setErrorMessage(errorMessage?.let { ErrorMessages.localizeError(it, "") })
        return
    }

    val label = viewModel.stepLiveData.value?.label(name).orEmpty()
    val step = viewModel.stepLiveData.value ?: return
    val userInputs = step.get(name).userInputs
    step.set(
        name,
        step.findField(name).copy(
            error = errorMessage?.let { ErrorMessages.localizeError(it, label) },
            userInputs = userInputs
        )
    )
    // Reassigning the step to the LiveData publishes the change to observers.
    viewModel.stepLiveData.value = step
}
