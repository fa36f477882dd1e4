/*
 * OkHttp interceptor that puts an accept-language header on every outgoing request, with the value
 * taken from the held Android context, then passes the rebuilt request down the chain.
 */
package app.core;

import android.content.Context;

import app.locale.LanguageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AcceptLanguageInterceptor implements Interceptor {

    private final Context context;

    public AcceptLanguageInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // header() replaces any accept-language value already on the request instead of adding a
        // second one, and the value is recomputed for every request.
        return chain.proceed(chain.request().newBuilder().header("accept-language", LanguageUtils.INSTANCE.getAcceptLanguage(this.context)).build());
    }
}
