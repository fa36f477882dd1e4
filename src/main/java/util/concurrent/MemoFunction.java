/*
 * One-argument function that can also be asked, through containsKey, about a given argument.
 */
package util.concurrent;

import kotlin.jvm.functions.Function1;

public interface MemoFunction<P extends Object, R extends Object> extends Function1<P, R> {
    boolean containsKey(P p);
}
