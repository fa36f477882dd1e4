/*
 * Top-level details composable. Unless the flag test and the composer both allow skipping, it
 * calls AppTheme.Theme with false and DetailsComposables.lambda1 as content, reading the content
 * lambda from the shared holder on each run.
 */
package com.alsavel.ncedc.ui.details;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import theme.AppTheme;
import kotlin.jvm.functions.Function2;

final class DetailsScreenLambda extends Lambda implements Function2 {
    public static final DetailsScreenLambda INSTANCE = new DetailsScreenLambda();

    DetailsScreenLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // The generic invoke unboxes the Number argument to an int and always returns Unit.
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppTheme.Theme(false, DetailsComposables.INSTANCE.getLambda1(), composer, 0, 1);
        }
    }
}
