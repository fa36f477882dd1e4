/*
 * Value holder that bundles three coroutine dispatchers by role (I/O, computation and main thread)
 * so callers can choose one and tests can pass substitutes. Equality, hashing and text form all
 * take the three dispatchers into account.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppCoroutineDispatchers {

    private final CoroutineDispatcher computationDispatcher;

    private final CoroutineDispatcher ioDispatcher;

    private final CoroutineDispatcher mainDispatcher;

    /**
     * Arguments arrive in the order io, computation, main. Each must be non-null, or
     * checkNotNullParameter throws before any field is set.
     */
    public AppCoroutineDispatchers(CoroutineDispatcher io, CoroutineDispatcher computation, CoroutineDispatcher main) {
        Intrinsics.checkNotNullParameter(io, "io");
        Intrinsics.checkNotNullParameter(computation, "computation");
        Intrinsics.checkNotNullParameter(main, "main");
        this.ioDispatcher = io;
        this.computationDispatcher = computation;
        this.mainDispatcher = main;
    }

    public final CoroutineDispatcher getComputation() {
        return this.computationDispatcher;
    }

    public final CoroutineDispatcher getIo() {
        return this.ioDispatcher;
    }

    public final CoroutineDispatcher getMain() {
        return this.mainDispatcher;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppCoroutineDispatchers)) {
            return false;
        }
        AppCoroutineDispatchers appCoroutineDispatchers = (AppCoroutineDispatchers) other;
        // Two holders are equal only when all three dispatchers are pairwise equal. Null and any
        // other type give false.
        return Intrinsics.areEqual(this.ioDispatcher, appCoroutineDispatchers.ioDispatcher) && Intrinsics.areEqual(this.computationDispatcher, appCoroutineDispatchers.computationDispatcher) && Intrinsics.areEqual(this.mainDispatcher, appCoroutineDispatchers.mainDispatcher);
    }

    public int hashCode() {
        // Combines with a multiplier of 31: for hashes a, b and c the result is (a*31 + b)*31 + c,
        // and int overflow wraps silently.
        return (((this.ioDispatcher.hashCode() * 31) + this.computationDispatcher.hashCode()) * 31) + this.mainDispatcher.hashCode();
    }

    public String toString() {
        return "AppCoroutineDispatchers(io=" + this.ioDispatcher + ", computation=" + this.computationDispatcher + ", main=" + this.mainDispatcher + ')';
    }
}
