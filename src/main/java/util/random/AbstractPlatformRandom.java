/*
 * Subclasses supply the java.util.Random, and both methods forward to it, so nextInt(until) keeps
 * Random's rule that until must be positive.
 */
package util.random;

import java.util.Random;

/**
 * A RandomSource over a platform java.util.Random.
 */
public abstract class AbstractPlatformRandom extends RandomSource {
    public abstract Random getRandom();

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getRandom().nextInt(until);
    }
}
