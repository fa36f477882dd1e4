/*
 * Holds one shared instance whose defaultRandom makes a new PlatformRandom on every call, giving
 * RandomSource its default generator.
 */
package util.platform;

import util.random.PlatformRandom;
import util.random.RandomSource;

/**
 * What the platform supplies by default: here, the random source behind RandomSource.getDefault().
 */
public final class PlatformDefaults {
    public static final PlatformDefaults platform = new PlatformDefaults();

    private PlatformDefaults() {
    }

    public RandomSource defaultRandom() {
        return new PlatformRandom();
    }
}
