/*
 * Builds the OkHttp client through the given NetworkModule, forwarding the logout, language and
 * logging interceptors in the parameter order the module expects. It rejects a null client via
 * Dagger's provides-check.
 */
package app.di;

import app.core.AcceptLanguageInterceptor;
import app.core.LogoutResponseInterceptor;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class OkHttpClientFactory implements Factory {
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, LogoutResponseInterceptor noContentInterceptor, AcceptLanguageInterceptor languageInterceptor, HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(noContentInterceptor, languageInterceptor, loggingInterceptor));
    }
}
