/*
 * Key-value cache contract whose single method takes a key and a supplier for the value.
 */
package util.concurrent;

import kotlin.jvm.functions.Function0;

public interface MemoCache<K extends Object, V extends Object> {
    V getOrPut(K key, Function0<? extends V> defaultValue);
}
