/*
 * ThreadLocal calls initialValue on a thread's first get, so each thread owns its own unseeded
 * Random.
 */
package util.random;

import java.util.Random;

/**
 * One java.util.Random per thread, made on the thread's first use.
 */
final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
