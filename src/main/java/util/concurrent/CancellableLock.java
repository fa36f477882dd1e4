/*
 * Lock abstraction with a factory that picks the implementation. With no cancellation hooks it
 * gives a plain reentrant lock; otherwise it gives a lock that checks for cancellation while
 * waiting.
 */
package util.concurrent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CancellableLock {
    public static final LockFactory factory = LockFactory.INSTANCE;

    void lock();

    void unlock();

    public static final class LockFactory {
        static final LockFactory INSTANCE = new LockFactory();

        private LockFactory() {
        }

        public final DelegatingLock create(Runnable checkCancelled, Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
            // Both hooks are needed for InterruptibleLock. If either is null, mask 1 makes
            // DelegatingLock create its own ReentrantLock.
            return (checkCancelled == null || interruptedExceptionHandler == null) ? new DelegatingLock(null, 1, null) : new InterruptibleLock(checkCancelled, interruptedExceptionHandler);
        }
    }
}
