/*
 * Hosts a Compose form screen: it gets a FormViewModel, gives it a FormServiceLoader built from
 * the incoming FormState and ServiceViewModel, and draws the form through
 * SubmitFormKt.showSubmitForm. Submit results come back through the view model's LiveData, and a
 * successful one becomes a DetailsState passed to goToSubmitState.
 */
@file:JvmName("FormScreenKt")

package app.formscreen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.form2.FormViewModel
import app.form.FormRepository
import app.form2.SubmitFormKt
import app.nav.Screen
import state.RequestState
import state.isSuccess
import com.alsavel.model.DetailsState
import com.alsavel.model.FormState
import com.alsavel.model.response.SubmitResponse
import com.alsavel.ncedc.MainViewModel
import com.alsavel.ncedc.ui.form.ServiceViewModel

@Composable
fun FormScreen(
    modifier: Modifier,
    label: String,
    formState: FormState,
    model: ServiceViewModel = hiltViewModel(),
    mainModel: MainViewModel = hiltViewModel(),
    redirect: (String) -> Unit,
    goToSubmitState: (DetailsState) -> Unit,
    onBackClicked: () -> Unit,
) {
    val viewModel: FormViewModel<SubmitResponse> = viewModel()
    val submitResult by viewModel.submitResult.observeAsState()
    // take() runs on the observed value at each recomposition, and navigation below happens only
    // when it returns a non-null, successful state.
    val result = submitResult?.take()
    if (result != null && result.isSuccess()) {
        val success = result as RequestState.Success<SubmitResponse>
        val serviceSlug = success.data.serviceSlug
        // The response's requestRefId serves twice, as the DetailsState ID and, with the service
        // slug, as input to Screen.Details.createRoute.
        goToSubmitState(
            DetailsState(
                slug = serviceSlug,
                ID = success.data.requestRefId,
                nextRoute = Screen.Details.createRoute(success.data.requestRefId, serviceSlug),
            ),
        )
    }
    val context = LocalContext.current
    // Keyed on label, so the loader is rebuilt and the view model initialized again only when the
    // label changes, not on every recomposition.
    LaunchedEffect(label) {
        viewModel.initialize(getServiceLoader(formState, model, mainModel, context))
    }
    // A null submitResponse in the state is replaced by a default SubmitResponse before the form
    // is shown.
    SubmitFormKt.showSubmitForm(
        modifier,
        "طوارئ الكهرباء - تقديم طلب",
        formState.order,
        formState.submitResponse ?: SubmitResponse(),
        viewModel,
        redirect,
        onBackClicked, currentComposer, 0, 0
    )
}

/**
 * The loader built here is what the form view model uses as its FormRepository.
 */
private fun getServiceLoader(
    formState: FormState,
    model: ServiceViewModel,
    mainModel: MainViewModel,
    context: Context,
): FormRepository<SubmitResponse> = FormServiceLoader(formState, model, context)
