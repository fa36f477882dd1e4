package app.form2;

import ea.Function0;

import fa.Lambda;

import t9.Unit;

/**
 * Forwards to onDismiss. The dialog builds it once per onDismiss value and reuses it.
 */
final class DismissAction extends Lambda implements Function0 {
    final Function0 onDismiss;
    @Override
    public Object invoke() {
        invoke2();
        return Unit.a;
    }

    public final void invoke2() {
        onDismiss.invoke();
    }

    DismissAction(Function0<Unit> function0) {
        super(0);
        this.onDismiss = function0;
    }
}
