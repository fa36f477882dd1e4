/*
 * Stand-in for the reentrancy check of Dagger's DoubleCheck as it was when MemoizedSentinel
 * existed (see UninitializedMarker): a scoped binding's field may take its first built value once;
 * a second, different value means the provider was re-entered while building.
 */
package internal;

public final class SingletonHolder {
    private SingletonHolder() {
    }

    public static Object resolve(Object currentInstance, Object newInstance) {
        if (!(currentInstance instanceof UninitializedMarker) && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
