package app.dialog;

import ea.Function3;

import fa.Intrinsics;
import fa.Lambda;

import i0.Composer;

import scope.DialogActionsScope;

import t9.Unit;

/**
 * Empty actions content. It renders nothing and only decides whether the call can be skipped.
 */
final class EmptyDialogContent extends Lambda implements Function3<DialogActionsScope, Composer, Integer, Unit> {
    public static final EmptyDialogContent INSTANCE = new EmptyDialogContent();

    EmptyDialogContent() {
        super(3);
    }

    public final void invoke(DialogActionsScope actionsScope, Composer composer, int changed) {
        Intrinsics.f(actionsScope, "$this$null");
        // Mask 81 keeps bit 0 and the low and high bits of slot 1, and it ignores the receiver's
        // slot 0. Skipping requires slot 1 to hold 1 and bit 0 to be clear.
        if (((changed & 81) ^ 16) == 0 && composer.t()) {
            composer.B();
        }
    }

    @Override
    public Unit invoke(DialogActionsScope actionsScope, Composer composer, Integer changed) {
        invoke(actionsScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
