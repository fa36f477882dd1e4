package app.di2;

import generated.ComponentMarker;

/**
 * Type returned by the builder. InjectableApplication casts it to ApplicationInjector.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
        dagger.hilt.android.internal.managers.b_2.b_3, ComponentMarker {
}
