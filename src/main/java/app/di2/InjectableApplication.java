/*
 * Base Application that owns the root component and injects MainApplication at startup. The
 * component manager calls the supplier, which builds DaggerApplicationComponent with a context
 * module wrapping this application; generatedComponent always goes through the manager.
 */
package app.di2;

import android.app.Application;

import com.alsavel.ncedc.MainApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class InjectableApplication extends Application
        implements GeneratedComponentManager {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerApplicationComponent.builder().setApplicationContextModule(
                    new ApplicationContextModule(InjectableApplication.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * Injection runs before super.onCreate, so prefStore is already set when a subclass's onCreate
     * continues after its own super call.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<MainApplication>unsafeCast(this));
        super.onCreate();
    }
}
