/*
 * Lock wrapper that forwards lock and unlock to a held java.util.concurrent Lock. The held lock is
 * exposed to subclasses so they can change how it is acquired.
 */
package util.concurrent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DelegatingLock implements CancellableLock {

    private final Lock lock;

    protected final Lock getLock() {
        return this.lock;
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public void unlock() {
        this.lock.unlock();
    }

    public DelegatingLock(Lock lock) {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    public DelegatingLock(Lock lock, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument path: when bit 0 of mask is set, the passed lock is ignored and a new
        // ReentrantLock is used. For example, mask 1 with null gives a fresh lock.
        this((mask & 1) != 0 ? new ReentrantLock() : lock);
    }
}
