/*
 * Composable body used as the details content. Invoke unboxes the composer and change flags; on a
 * skippable recomposition it jumps to the group end, and in every other case it emits nothing.
 */
package com.alsavel.ncedc.ui.details;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class DetailsContentLambda extends Lambda implements Function2 {
    public static final DetailsContentLambda INSTANCE = new DetailsContentLambda();

    DetailsContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
