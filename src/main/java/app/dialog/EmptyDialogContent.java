/*
 * Empty actions content, reached through DialogContentHolder's default. It is a three-argument
 * composable lambda that checks its scope for null and emits nothing, whether or not the composer
 * skips.
 */
package app.dialog;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import scope.DialogActionsScope;

import kotlin.Unit;

final class EmptyDialogContent extends Lambda implements Function3<DialogActionsScope, Composer, Integer, Unit> {
    public static final EmptyDialogContent INSTANCE = new EmptyDialogContent();

    EmptyDialogContent() {
        super(3);
    }

    public final void invoke(DialogActionsScope actionsScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(actionsScope, "$this$null");
        // 81 keeps bit 0 and bits 4 and 6. With changed = 16 the masked value is 16 and xor 16
        // gives 0, so a skipping composer jumps to the group end.
        if (((changed & 81) ^ 16) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Unit invoke(DialogActionsScope actionsScope, Composer composer, Integer changed) {
        invoke(actionsScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
