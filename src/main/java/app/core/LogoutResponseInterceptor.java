/*
 * Interceptor that forwards each request unchanged and rewrites a 204 reply into a 200 with a
 * small JSON logout marker. Downstream parsing then sees a body; every other status passes through
 * as received.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LogoutResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // newBuilder().build() makes an equivalent copy of the request; nothing in it is altered.
        Response responseProceed = chain.proceed(chain.request().newBuilder().build());
        // an empty 204 reply is turned into a 200 carrying a logout marker body
        if (responseProceed.code() == 204) {
            return responseProceed.newBuilder().code(200).body(ResponseBody.Companion.create("{isLogOut:true}", MediaType.Companion.get("application/json"))).build();
        }
        return responseProceed;
    }
}
