package app.dialog;

import ea.Function0;

import fa.Lambda;

import t9.Unit;

/**
 * Default onCancel for ConfirmDialog, one shared instance that does nothing.
 */
final class EmptyCancelAction extends Lambda implements Function0<Unit> {
    public static final EmptyCancelAction INSTANCE = new EmptyCancelAction();

    EmptyCancelAction() {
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
