/*
 * Makes the service form fragment injectable by Hilt without generated base classes. The
 * fragment's context and layout inflater are wrapped in the fragment component's context. Fields
 * are injected once, on the first onAttach, through ServiceFormEntryPoint. View models come from
 * Hilt's factory layered over the default one. Subclasses supply the repository and the title,
 * which FormFragment reads as repository and loadLabel.
 */
package formscreen

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.form.FormRepository
import app.form2.FormFragment
import app.formscreen.ServiceFormEntryPoint
import com.alsavel.model.response.SubmitResponse
import com.alsavel.ncedc.ui.form.ServiceFormFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The form fragment of a service, as a Hilt fragment: the fragment component injects the
 * ServiceFormFragment's fields when it attaches, and its view models come from Hilt's factory.
 * Its repository and label are FormFragment's, under the names the service form gives them.
 */
abstract class FormScreenFragment : FormFragment<SubmitResponse>(), GeneratedComponentManager<Any> {
    /**
     * Created at most once, from the host context, and reused by getContext after that.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Lazy, so the component manager is only built the first time generatedComponent is read.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards injection, so a fragment that is detached and attached again keeps its first injected
     * fields.
     */
    private var injected = false

    abstract fun createRepository(): FormRepository<SubmitResponse>

    abstract suspend fun title(): String

    /**
     * A getter with no backing field, so each read of repository calls createRepository again.
     */
    override val repository: FormRepository<SubmitResponse> get() = createRepository()

    override suspend fun loadLabel(): String = title()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun ensureComponentContext() {
        // Wraps the host context in the fragment component's context only the first time; later
        // calls keep the first wrapper.
        if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
    }

    override fun getContext(): Context? {
        // Before attach there is no host context, so this returns null, as a plain fragment would,
        // and no wrapper is built.
        if (super.getContext() == null) return null
        ensureComponentContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        // Injection happens after super.onAttach and after the context wrapper exists, so the
        // component can see the attached host.
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceFormEntryPoint).inject(this as ServiceFormFragment)
        }
    }

    /**
     * Views inflated by this fragment get an inflater whose context is the component's wrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    /**
     * Hilt's fragment factory wraps the default factory, so view models this fragment asks for are
     * built through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
