/*
 * Wraps the local preference store in a LocalRepository through the given RepositoryModule, with
 * Dagger's null check on the result.
 */
package app.di;

import dagger.internal.Preconditions;

import local.LocalRepository;

import prefs.LocalPrefStore;

import dagger.internal.Factory;

public final class PrefRepositoryFactory implements Factory {
    public static LocalRepository providePrefRepository(RepositoryModule instance, LocalPrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(instance.providePrefRepository(prefStore));
    }
}
