/*
 * DelegatingLock whose lock() waits in 50 ms tryLock slices and runs a cancellation check after
 * each slice that fails. An InterruptedException goes to a supplied handler instead of
 * propagating. unlock is inherited and goes straight to the wrapped lock.
 */
package util.concurrent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class InterruptibleLock extends DelegatingLock {
    private final Runnable checkCancelled;

    private final Function1<? super InterruptedException, Unit> interruptedExceptionHandler;

    public InterruptibleLock(Lock lock, Runnable checkCancelled, Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        super(lock);
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
        this.checkCancelled = checkCancelled;
        this.interruptedExceptionHandler = interruptedExceptionHandler;
    }

    // polls the lock so cancellation can be checked between attempts
    @Override
    public void lock() {
        try {
            Lock lock = getLock();
            long timeout = 50;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // tryLock returns true as soon as the lock is taken, and each false result means 50 ms
            // went by. A cancellation is therefore seen within about one slice. If checkCancelled
            // returns normally, waiting goes on; only an exception from it ends the loop without
            // the lock.
            while (!lock.tryLock(timeout, unit)) {
                this.checkCancelled.run();
            }
        } catch (InterruptedException e) {
            // If the handler returns instead of throwing, lock() returns without the lock being
            // held.
            this.interruptedExceptionHandler.invoke(e);
        }
    }

    /**
     * Convenience constructor that supplies a new ReentrantLock.
     */
    public InterruptibleLock(Runnable checkCancelled, Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
    }
}
