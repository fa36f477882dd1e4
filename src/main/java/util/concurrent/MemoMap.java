package util.concurrent;

/**
 * A cache whose values may be null, each computed once per key.
 */
public interface MemoMap<K extends Object, V extends Object> {
}
