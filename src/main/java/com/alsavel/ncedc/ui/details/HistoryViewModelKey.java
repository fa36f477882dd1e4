/*
 * Provides the key string from HistoryViewModelName after a non-null check that throws if the
 * string were ever null.
 */
package com.alsavel.ncedc.ui.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class HistoryViewModelKey implements Factory {
    public static String key() {
        return Preconditions.checkNotNullFromProvides(HistoryViewModelName.viewModelClassName());
    }
}
