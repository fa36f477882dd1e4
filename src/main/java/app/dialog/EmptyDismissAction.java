/*
 * Shared no-op dismiss callback that ConfirmDialog passes on as onDismiss when the caller leaves
 * it unset; invoke only returns Unit.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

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
