package util.concurrent;

import kotlin.jvm.functions.Function1;

/**
 * A function whose result, null included, is computed once per argument.
 */
public interface MemoizedFunction<P extends Object, R extends Object> extends Function1<P, R> {
}
