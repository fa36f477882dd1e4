/*
 * Kotlin property-delegate operators that let a LazyMemo or a MemoLazy back a property declared
 * with by. Each read calls invoke() on the delegate and ignores thisRef.
 */
package util.concurrent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MemoDelegatesKt {
    public static final <T extends Object> T getValue(LazyMemo<? extends T> getValue, Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(getValue, "<this>");
        Intrinsics.checkNotNullParameter(property, "p");
        return getValue.invoke();
    }

    public static final <T extends Object> T getValue(MemoLazy<? extends T> getValue, Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(getValue, "<this>");
        Intrinsics.checkNotNullParameter(property, "p");
        return getValue.invoke();
    }
}
