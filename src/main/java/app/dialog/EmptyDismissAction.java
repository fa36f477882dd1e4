package app.dialog;

import ea.Function0;

import fa.Lambda;

import t9.Unit;

/**
 * Default onDismiss for ConfirmDialog, one shared instance that does nothing.
 */
final class EmptyDismissAction extends Lambda implements Function0<Unit> {
    public static final EmptyDismissAction INSTANCE = new EmptyDismissAction();

    EmptyDismissAction() {
        super(0);
    }

    public final void onInvoke() {
    }

    @Override
    public Unit invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }
}
