/*
 * Returns the configured Gson from the given NetworkModule and fails if the module yields null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class GsonFactory implements Factory {
    public static Gson provideGson(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
