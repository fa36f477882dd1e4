/*
 * Wraps a no-argument callback so it can be remembered as a click handler. SearchBar uses it to
 * run onClearClicked when the clear icon is tapped.
 */
package app.dropdown;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class InvokeCallbackAction extends Lambda implements Function0 {
    final Function0<Unit> callback;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        callback.invoke();
    }

    InvokeCallbackAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
