package app.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import app.remote.FormRemoteDataSource;
import app.remote.ServiceApi;

import s9.a_2;

import app.settings.PrefStore;

public final class RepositoryFactory implements a_2 {
    /**
     * Argument order matches the module method. A null data source fails here with a
     * NullPointerException.
     */
    public static FormRemoteDataSource provideRepository(RepositoryModule instance, ServiceApi api, Gson gson, PrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(api, gson, prefStore));
    }
}
