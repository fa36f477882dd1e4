package app.di;

import app.core.AcceptLanguageInterceptor;
import app.core.LogoutResponseInterceptor;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import s9.a_2;

public final class OkHttpClientFactory implements a_2 {
    /**
     * The logging interceptor is passed through unchanged. A null client from the module fails
     * here with a NullPointerException.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, LogoutResponseInterceptor noContentInterceptor, AcceptLanguageInterceptor languageInterceptor, HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(noContentInterceptor, languageInterceptor, loggingInterceptor));
    }
}
