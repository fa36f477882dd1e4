package app.di;

import dagger.internal.Preconditions;

import local.LocalRepository;

import prefs.LocalPrefStore;

import s9.a_2;

public final class PrefRepositoryFactory implements a_2 {
    /**
     * Delegates to the module. A null repository fails here with a NullPointerException.
     */
    public static LocalRepository providePrefRepository(RepositoryModule instance, LocalPrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(instance.providePrefRepository(prefStore));
    }
}
