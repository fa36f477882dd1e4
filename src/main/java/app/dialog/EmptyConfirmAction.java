package app.dialog;

import ea.Function0;

import fa.Lambda;

import t9.Unit;

/**
 * Default onConfirm for ConfirmDialog, one shared instance that does nothing.
 */
final class EmptyConfirmAction extends Lambda implements Function0<Unit> {
    public static final EmptyConfirmAction INSTANCE = new EmptyConfirmAction();

    EmptyConfirmAction() {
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
