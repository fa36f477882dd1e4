/*
 * Fills ServiceFormFragment's use-case and config fields by plain assignment, with one static
 * setter per field, each taking the fragment and the value. The setters share no state and need no
 * order among themselves. Each overwrites only its own field, so a second call replaces the first
 * value. They assign to the fragment's fields directly, so those fields must stay visible from
 * this package.
 */
package app.formscreen;

import app.remote.UseCases;
import app.settings.AppSettingsUseCases;

import com.alsavel.model.response.Config;
import com.alsavel.ncedc.ui.form.ServiceFormFragment;

import kotlinx.coroutines.flow.Flow;

/**
 * Sets the injected fields of ServiceFormFragment, the way Hilt's members injectors do.
 */
public final class ServiceFormFragmentInjector {
    public static void injectUserFactory(ServiceFormFragment instance, UseCases.UploadFileUseCase uploadFileUseCase) {
        instance.uploadFileUseCase = uploadFileUseCase;
    }

    public static void injectRequestFactory(ServiceFormFragment instance, UseCases.PostPoliceUseCase createPolicyUseCase) {
        instance.createPolicyUseCase = createPolicyUseCase;
    }

    public static void injectAssistedFactory(ServiceFormFragment instance,
            AppSettingsUseCases.AppConfigLocallyUseCase appConfigLocallyUseCase) {
        instance.appConfigLocallyUseCase = appConfigLocallyUseCase;
    }

    public static void injectProductFactory(ServiceFormFragment instance, UseCases.PostFormUseCase multiPartUploadUseCase) {
        instance.multiPartUploadUseCase = multiPartUploadUseCase;
    }

    public static void injectConfigFlow(ServiceFormFragment instance, Flow<Config> appConfig) {
        instance.appConfig = appConfig;
    }
}
