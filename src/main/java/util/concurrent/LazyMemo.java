package util.concurrent;

import kotlin.jvm.functions.Function0;

/**
 * A value computed on first use that may be null.
 */
public interface LazyMemo<T extends Object> extends Function0<T> {
}
