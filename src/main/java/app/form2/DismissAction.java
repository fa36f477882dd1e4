/*
 * Wraps a dismiss callback so the dialog gets a plain zero-argument function; calling it forwards
 * to the callback and returns Unit.
 */
package app.form2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DismissAction extends Lambda implements Function0 {
    final Function0 onDismiss;
    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        onDismiss.invoke();
    }

    DismissAction(Function0<Unit> function0) {
        super(0);
        this.onDismiss = function0;
    }
}
