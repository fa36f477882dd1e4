/*
 * Returns the body-level HTTP logging interceptor built by the given NetworkModule and passes it
 * through Dagger's non-null check.
 */
package app.di;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class LoggingInterceptorFactory implements Factory {
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }
}
