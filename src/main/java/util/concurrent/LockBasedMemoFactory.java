/*
 * Memoizes values under one shared lock. compute runs a block under the lock. Lazy values move
 * from not computed, to computing, to their value. Memo caches values by key in a HashMap. Every
 * lazy value and memo from one factory shares that lock, so their computations never overlap
 * across threads.
 */
package util.concurrent;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The MemoFactory that computes under one lock: each memoized value is computed once, by the
 * first caller, while later callers wait for it. A lazy value asked for again while it is being
 * computed answers by its recursion rule: the condition's value, the default, or an error.
 */
public final class LockBasedMemoFactory implements MemoFactory {
    /**
     * Sentinels stored in a value slot. NOT_COMPUTED and COMPUTING mark a lazy value's state, and
     * NULL_VALUE stands for a computed null in a Memo.
     */
    private static final Object NOT_COMPUTED = new Object();
    private static final Object COMPUTING = new Object();
    private static final Object NULL_VALUE = new Object();

    private final CancellableLock lock;

    public LockBasedMemoFactory(CancellableLock lock) {
        this.lock = lock;
    }

    public LockBasedMemoFactory() {
        // Without an explicit lock, the factory creates its own through CancellableLock.factory.
        this(CancellableLock.factory.create(null, null));
    }

    @Override
    public <T> T compute(Function0<? extends T> computation) {
        lock.lock();
        try {
            return computation.invoke();
        } finally {
            lock.unlock();
        }
    }

    private final class Lazy<T> implements LazyMemo<T>, MemoLazy<T> {
        private final Function0<? extends T> initializer;
        private final Function0<? extends T> onRecursion;
        private final Function1<? super T, Unit> postCompute;
        /**
         * Only the lock holder changes this, and the lock is held for the whole computation, so
         * another thread never sees COMPUTING; only a re-entering caller does.
         */
        private Object value = NOT_COMPUTED;

        Lazy(Function0<? extends T> initializer, Function0<? extends T> onRecursion, Function1<? super T, Unit> postCompute) {
            this.initializer = initializer;
            this.onRecursion = onRecursion;
            this.postCompute = postCompute;
        }

        @Override
        public boolean isInitialized() {
            // Reads value without taking the lock, so a concurrent first computation may not be
            // visible yet.
            return value != NOT_COMPUTED && value != COMPUTING;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T invoke() {
            lock.lock();
            try {
                // Reaching this needs a call back into invoke from the thread that holds the lock,
                // and only happens if the lock lets its holder lock again.
                if (value == COMPUTING) return onRecursion.invoke();
                if (value == NOT_COMPUTED) {
                    value = COMPUTING;
                    try {
                        T computed = initializer.invoke();
                        value = computed;
                        // postCompute runs after value is set, so a call back into invoke from it
                        // returns the value rather than hitting the recursion rule.
                        if (postCompute != null) postCompute.invoke(computed);
                    } catch (RuntimeException | Error e) {
                        // A throwing initializer or postCompute resets the state, so the next
                        // invoke computes again instead of keeping a failed value.
                        value = NOT_COMPUTED;
                        throw e;
                    }
                }
                // Casting NOT_COMPUTED is not possible here, because the block above has just
                // replaced it.
                return (T) value;
            } finally {
                lock.unlock();
            }
        }
    }

    private static <T> Function0<T> recursionError() {
        return () -> {
            throw new IllegalStateException("Recursion detected on a lazy value under the memo lock");
        };
    }

    @Override
    public <T> LazyMemo<T> lazyMemo(Function0<? extends T> initializer) {
        return new Lazy<T>(initializer, recursionError(), null);
    }

    @Override
    public <T> MemoLazy<T> lazyValue(Function0<? extends T> initializer) {
        return new Lazy<T>(initializer, recursionError(), null);
    }

    @Override
    public <T> MemoLazy<T> lazyWithCondition(Function0<? extends T> initializer, Function1<? super Boolean, ? extends T> getValueCondition,
            Function1<? super T, Unit> putValueCondition) {
        // On recursion, getValueCondition is called with true, and its result becomes the answer;
        // putValueCondition receives each computed value.
        return new Lazy<T>(initializer, () -> getValueCondition.invoke(true), putValueCondition);
    }

    @Override
    public <T> MemoLazy<T> lazyWithDefault(Function0<? extends T> initializer, T defaultValue) {
        return new Lazy<T>(initializer, () -> defaultValue, null);
    }

    /** Values by key; a null value is kept as NULL_VALUE, so it is computed once too. */
    private final class Memo<K, V> implements MemoizedFunction<K, V>, MemoFunction<K, V>, MemoCache<K, V>, MemoMap<K, V> {
        /**
         * A null from get means the key is absent, because computed nulls are stored as
         * NULL_VALUE.
         */
        private final Map<K, Object> values = new HashMap<>();
        private final Function1<? super K, ? extends V> computation;

        Memo(Function1<? super K, ? extends V> computation) {
            this.computation = computation;
        }

        @Override
        public V invoke(K key) {
            // The key is captured, so getOrPut computes with it only when no entry exists yet.
            return getOrPut(key, () -> computation.invoke(key));
        }

        @Override
        public boolean containsKey(K key) {
            lock.lock();
            try {
                return values.containsKey(key);
            } finally {
                lock.unlock();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getOrPut(K key, Function0<? extends V> defaultValue) {
            lock.lock();
            try {
                Object value = values.get(key);
                // The computation runs under the lock. If it throws, nothing is stored, so a later
                // call computes the key again.
                if (value == null) {
                    V computed = defaultValue.invoke();
                    // For example, getOrPut("k", a block returning null) stores NULL_VALUE, and a
                    // second call returns null without running the block.
                    values.put(key, computed == null ? NULL_VALUE : computed);
                    return computed;
                }
                return value == NULL_VALUE ? null : (V) value;
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public <K, V> MemoizedFunction<K, V> memoizeFunction(Function1<? super K, ? extends V> computation) {
        return new Memo<K, V>(computation);
    }

    @Override
    public <K, V> MemoFunction<K, V> memoizeWithLock(Function1<? super K, ? extends V> computation) {
        return new Memo<K, V>(computation);
    }

    @Override
    public <K, V> MemoCache<K, V> memoCache() {
        // memoCache and memoMap get no computation, so they are filled through getOrPut only.
        return new Memo<K, V>(null);
    }

    @Override
    public <K, V> MemoMap<K, V> memoMap() {
        return new Memo<K, V>(null);
    }
}
