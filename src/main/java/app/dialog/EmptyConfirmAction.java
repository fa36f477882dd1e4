/*
 * Shared no-op confirm callback that ConfirmDialog uses as onConfirm when the caller leaves it
 * unset; invoke does nothing and returns Unit.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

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
