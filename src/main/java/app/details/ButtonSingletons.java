/*
 * Holds one shared composable-lambda wrapper around ButtonContent. The static initializer builds
 * it once, and getButtonContent returns it, so every use of the label gets the same instance.
 */
package app.details;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

public final class ButtonSingletons {

    public static final ButtonSingletons INSTANCE = new ButtonSingletons();

    public static Function3<RowScope, Composer, Integer, Unit> buttonContent;

    public final Function3<RowScope, Composer, Integer, Unit> getButtonContent() {
        return buttonContent;
    }

    static  {
        // The numeric key identifies the lambda's group, and false creates a wrapper that does not
        // track later changes to its block; the casts only change the static type.
        buttonContent = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985530904, false,
                ButtonContent.INSTANCE);
    }
}
