/*
 * Holds one shared composable-lambda wrapper around RefreshIconContent. The static initializer
 * builds INSTANCE first and then the wrapper, and getRefreshIcon returns it.
 */
package app.details;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

public final class RefreshIconSingletons {

    public static final RefreshIconSingletons INSTANCE;

    public final Function2<Composer, Integer, Unit> getRefreshIcon() {
        return refreshIcon;
    }

    public static Function2<Composer, Integer, Unit> refreshIcon;

    static  {
        INSTANCE = new RefreshIconSingletons();
        refreshIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985535364, false,
                RefreshIconContent.INSTANCE);
    }
}
