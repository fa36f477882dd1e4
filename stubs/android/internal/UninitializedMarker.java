/*
 * Stand-in for Dagger's MemoizedSentinel, which the hand-written graph in app/di2 was written
 * against and which the Dagger releases served here no longer ship: the value of a scoped
 * binding's field before its first build, one instance per field, which is also the lock of that
 * build.
 */
package internal;

public final class UninitializedMarker {
}
