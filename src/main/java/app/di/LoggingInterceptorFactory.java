package app.di;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import s9.a_2;

public final class LoggingInterceptorFactory implements a_2 {
    /**
     * A null interceptor from the module fails here with a NullPointerException.
     */
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }
}
