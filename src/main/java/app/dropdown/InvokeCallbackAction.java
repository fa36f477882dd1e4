package app.dropdown;

import ea.Function0;

import fa.Lambda;

import t9.Unit;

/**
 * Wraps a no-argument callback. SearchBar caches one per onClearClicked for the clear icon.
 */
final class InvokeCallbackAction extends Lambda implements Function0 {
    final Function0<Unit> callback;

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    public final void run() {
        callback.invoke();
    }

    InvokeCallbackAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
