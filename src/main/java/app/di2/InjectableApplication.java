package app.di2;

import base.BaseApplication;

import com.alsavel.ncedc.MainApplication;

import dagger.hilt.android.internal.managers.e_2;

import generated.GeneratedComponentProvider;
import generated.UnsafeCasts;

import modules.ApplicationContextModule;

/**
 * Application base that creates the component lazily through the component manager, on the first
 * generatedComponent() call.
 */
public abstract class InjectableApplication extends BaseApplication
        implements GeneratedComponentProvider {

    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new e_2() {
        @Override
        public Object get() {
            // The component's context module wraps this application.
            return DaggerApplicationComponent.builder().setApplicationContextModule(
                    new ApplicationContextModule(InjectableApplication.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().a();
    }

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }

    /**
     * Injection runs before super.onCreate(), so prefStore is already set when BaseApplication's
     * onCreate runs.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<MainApplication>unsafeCast(this));
        super.onCreate();
    }
}
