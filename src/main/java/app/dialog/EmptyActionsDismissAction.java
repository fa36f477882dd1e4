/*
 * Shared no-op dismiss callback that ActionsDialog substitutes when its onDismiss argument is left
 * unset; invoking it only returns Unit.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EmptyActionsDismissAction extends Lambda implements Function0<Unit> {
    public static final EmptyActionsDismissAction INSTANCE = new EmptyActionsDismissAction();

    EmptyActionsDismissAction() {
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
