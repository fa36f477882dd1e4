package app.di;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import local.LocalRepository;

import prefs.LocalPrefStore;

import app.remote.FormRemoteDataSource;
import app.remote.ServiceApi;

import app.settings.PrefStore;

public final class RepositoryModule {
    public final FormRemoteDataSource provideRepository(ServiceApi api, Gson gson, PrefStore prefStore) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(prefStore, "prefStore");
        // The arguments go in as api, prefStore, gson, unlike this method's own order; the
        // dispatcher takes its default.
        return new FormRemoteDataSource(api, prefStore, gson);
    }

    public final LocalRepository providePrefRepository(LocalPrefStore prefStore) {
        Intrinsics.checkNotNullParameter(prefStore, "prefStore");
        return new LocalRepository(prefStore);
    }
}
