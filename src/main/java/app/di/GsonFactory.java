package app.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import s9.a_2;

public final class GsonFactory implements a_2 {
    /**
     * A null Gson from the module fails here with a NullPointerException.
     */
    public static Gson provideGson(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
