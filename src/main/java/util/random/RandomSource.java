/*
 * Abstract random-number source with one process-wide default, chosen from the platform defaults
 * when the class loads. The Companion is itself a RandomSource that forwards each call to that
 * default. It serializes as a placeholder that deserializes back to the same Companion.
 */
package util.random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import util.platform.PlatformDefaults;

public abstract class RandomSource {
    private static final RandomSource platformDefault;
    public static final Default Companion = new Default(null);

    public static final class Default extends RandomSource implements Serializable {
        private Default() {
        }

        private static final class DefaultSerialized implements Serializable {
            private static final long serialVersionUID = 0;

            public static final DefaultSerialized INSTANCE = new DefaultSerialized();

            private DefaultSerialized() {
            }

            private final Object readResolve() {
                // readResolve swaps the deserialized placeholder for the live Companion, so only
                // one Companion exists per JVM.
                return RandomSource.Companion;
            }
        }

        private final Object writeReplace() {
            // The stateless placeholder is written instead of this object, so no generator state
            // goes into the stream.
            return DefaultSerialized.INSTANCE;
        }

        @Override
        public int nextBits() {
            // The default is looked up on each call, so the Companion holds no state of its own.
            return RandomSource.getDefault().nextBits();
        }

        @Override
        public int nextInt(int until) {
            return RandomSource.getDefault().nextInt(until);
        }

        public Default(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract int nextBits();

    public abstract int nextInt(int until);

    static {
        platformDefault = PlatformDefaults.platform.defaultRandom();
    }

    public static final RandomSource getDefault() {
        return platformDefault;
    }
}
