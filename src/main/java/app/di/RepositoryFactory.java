/*
 * Builds the remote form data source from the API service, Gson and preference store by delegating
 * to RepositoryModule, then applies Dagger's null check to the result.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import app.remote.FormRemoteDataSource;
import app.remote.ServiceApi;

import dagger.internal.Factory;

import app.settings.PrefStore;

public final class RepositoryFactory implements Factory {
    public static FormRemoteDataSource provideRepository(RepositoryModule instance, ServiceApi api, Gson gson, PrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(api, gson, prefStore));
    }
}
