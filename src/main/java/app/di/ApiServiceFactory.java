/*
 * Builds the Retrofit service by delegating to NetworkModule.provideApiService, then applies
 * Dagger's provides-check, so a null result fails at injection time.
 */
package app.di;

import com.google.gson.Gson;

import app.core.NullOnEmptyConverterFactory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import app.remote.ServiceApi;

import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory {
    public static ServiceApi provideApiService(NetworkModule instance, OkHttpClient okHttpClient, Gson gson, NullOnEmptyConverterFactory nullOnEmptyConverterFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiService(okHttpClient, gson, nullOnEmptyConverterFactory));
    }
}
