/*
 * Shared no-op cancel callback that ConfirmDialog uses as onCancel when the caller leaves it
 * unset; invoke does nothing and returns Unit.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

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
