/*
 * Random provider that hands out the java.util.Random held in a per-instance RandomStorage.
 * getRandom throws NullPointerException if the storage yields null.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class PlatformRandom extends AbstractPlatformRandom {
    private final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
