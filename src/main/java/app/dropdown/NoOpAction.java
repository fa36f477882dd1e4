package app.dropdown;

import ea.Function0;

import fa.Lambda;

import t9.Unit;

/**
 * Passed as the search bar's onDone; it does nothing.
 */
final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    NoOpAction() {
        super(0);
    }

    public final void run() {
    }
}
