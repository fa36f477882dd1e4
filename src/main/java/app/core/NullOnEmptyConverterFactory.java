/*
 * Retrofit converter factory that wraps whichever converter would follow it for a type. It yields
 * null for a body whose declared length is zero and hands every other body to the wrapped
 * converter. It must be registered before the converter it wraps, because the lookup only searches
 * factories after this one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        retrofit.nextResponseBodyConverter(this, type, annotations);
        // The lookup skips this factory and throws if no later factory handles the type, so
        // another converter must be registered after this one.
        final Converter<ResponseBody, ?> nextConverter = retrofit.nextResponseBodyConverter(this, type, annotations);
        Intrinsics.checkNotNullExpressionValue(nextConverter, "retrofit.nextResponseBodyConverter<ResponseBody>(this, type, annotations)");
        return new Converter() {
            @Override
            public final Object convert(Object obj) throws IOException {
                return NullOnEmptyConverterFactory.responseBodyConverter$lambda$0(nextConverter, (ResponseBody) obj);
            }
        };
    }

    // an empty body converts to null instead of being handed to the next converter
    private static final Object responseBodyConverter$lambda$0(Converter delegate, ResponseBody responseBody) throws IOException {
        Intrinsics.checkNotNullParameter(delegate, "$delegate");
        // contentLength() is -1 when the length is unknown, as with chunked bodies, so such bodies
        // still reach the delegate. Only an explicit 0 gives null.
        return responseBody.contentLength() == 0 ? null : delegate.convert(responseBody);
    }
}
