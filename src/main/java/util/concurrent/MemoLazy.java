/*
 * Zero-argument supplier that also reports, through isInitialized, whether its value has been
 * produced.
 */
package util.concurrent;

import kotlin.jvm.functions.Function0;

public interface MemoLazy<T extends Object> extends Function0<T> {
    boolean isInitialized();
}
