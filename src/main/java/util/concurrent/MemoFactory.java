/*
 * Factory contract for memoization helpers: one-off computations, memoized functions with or
 * without a lock, lazy values in several forms, and key-value caches and maps. It fixes only
 * signatures; thread safety and how long values are kept are up to each implementation.
 */
package util.concurrent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MemoFactory {
    <T extends Object> T compute(Function0<? extends T> computation);

    <K extends Object, V extends Object> MemoizedFunction<K, V> memoizeFunction(Function1<? super K, ? extends V> computation);

    <K extends Object, V extends Object> MemoFunction<K, V> memoizeWithLock(Function1<? super K, ? extends V> computation);

    <T extends Object> LazyMemo<T> lazyMemo(Function0<? extends T> initializer);

    <T extends Object> MemoLazy<T> lazyValue(Function0<? extends T> initializer);

    <T extends Object> MemoLazy<T> lazyWithCondition(Function0<? extends T> initializer, Function1<? super Boolean, ? extends T> getValueCondition, Function1<? super T, Unit> putValueCondition);

    <T extends Object> MemoLazy<T> lazyWithDefault(Function0<? extends T> initializer, T defaultValue);

    <K extends Object, V extends Object> MemoCache<K, V> memoCache();

    <K extends Object, V extends Object> MemoMap<K, V> memoMap();
}
