/*
 * Builds the networking stack: a Gson with custom deserializers, an OkHttp client with language
 * and logout interceptors, a body-level logging interceptor, and a Retrofit ServiceApi that takes
 * a Gson and a client of these kinds. Every method constructs new objects on each call, so sharing
 * them is left to the caller.
 */
package app.di;

import com.alsavel.model.AllowedValues;
import com.alsavel.model.OptionsList;
import com.alsavel.model.OrdersResult;
import com.alsavel.remote.adapter.AllowedValuesDeserializer;
import com.alsavel.remote.adapter.OptionsListDeserializer;
import com.alsavel.remote.adapter.OrdersResultDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.AcceptLanguageInterceptor;
import app.core.LogoutResponseInterceptor;
import app.core.NullOnEmptyConverterFactory;
import app.core.ServerAddress;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import app.remote.ServiceApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {

    public final Gson provideGson() {
        // The three registered deserializers replace reflective parsing only for AllowedValues,
        // OptionsList and OrdersResult. serializeNulls makes this Gson write null-valued fields as
        // explicit nulls instead of dropping them.
        Gson mGson = new GsonBuilder()
                .registerTypeAdapter(AllowedValues.class, new AllowedValuesDeserializer())
                .registerTypeAdapter(OptionsList.class, new OptionsListDeserializer())
                .registerTypeAdapter(OrdersResult.class, new OrdersResultDeserializer())
                .serializeNulls()
                .create();
        Intrinsics.checkNotNullExpressionValue(mGson, "GsonBuilder()\n            .registerTypeAdapter(AllowedValues::class.java, AllowedValuesDeserializer())\n            .registerTypeAdapter(OptionsList::class.java, OptionsListDeserializer())\n            .registerTypeAdapter(OrdersResult::class.java,OrdersResultDeserializer())\n            .serializeNulls()\n            .create()");
        return mGson;
    }

    public final ServiceApi provideApiService(OkHttpClient okHttpClient, Gson gson, NullOnEmptyConverterFactory nullOnEmptyConverterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(nullOnEmptyConverterFactory, "nullOnEmptyConverterFactory");
        // Retrofit asks converter factories in the order they were added and uses the first that
        // accepts a type. nullOnEmptyConverterFactory therefore gets the first chance, then
        // scalars. Gson goes last because it accepts any type and would shadow the others if moved
        // earlier.
        Retrofit build =
                new Retrofit.Builder().baseUrl(ServerAddress.of("https://backend.example")).client(okHttpClient).addConverterFactory(nullOnEmptyConverterFactory).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build();
        // The returned object is a Retrofit proxy whose ServiceApi methods become HTTP calls
        // through okHttpClient.
        Object create = build.create(ServiceApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "Builder()\n            .baseUrl(API.BASE_URL)\n            .client(okHttpClient)\n            .addConverterFactory(nullOnEmptyConverterFactory)\n            .addConverterFactory(ScalarsConverterFactory.create())\n            .addConverterFactory(GsonConverterFactory.create(gson))\n            .build()\n            .create(FormService::class.java)");
        return (ServiceApi) create;
    }

    public final OkHttpClient provideOkHttpClient(LogoutResponseInterceptor noContentInterceptor, AcceptLanguageInterceptor languageInterceptor, HttpLoggingInterceptor loggingInterceptor) {
        Intrinsics.checkNotNullParameter(noContentInterceptor, "noContentInterceptor");
        Intrinsics.checkNotNullParameter(languageInterceptor, "languageInterceptor");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        // Interceptors run in the order added: the language interceptor sees each request before
        // the logout interceptor, and responses pass back through them in reverse.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Listing only HTTP/1.1 keeps OkHttp from negotiating HTTP/2.
        List<Protocol> singletonList = Collections.singletonList(Protocol.HTTP_1_1);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(Protocol.HTTP_1_1)");
        // The logging interceptor is checked but not added to the client.
        OkHttpClient.Builder newBuilder = builder.protocols(singletonList)
                .addInterceptor(languageInterceptor)
                .addInterceptor(noContentInterceptor)
                .followRedirects(true);
        // Connect, write and read timeouts are each 60 seconds; a phase that stalls longer fails
        // the call with a timeout exception.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        return newBuilder.connectTimeout(60, timeUnit)
                .writeTimeout(60, timeUnit)
                .readTimeout(60, timeUnit)
                .build();
    }

    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(null, 1, null);
        // Level BODY logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }
}
