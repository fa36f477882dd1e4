package app.dropdown;

import ea.Function1;

import fa.Lambda;

import t9.Unit;

/**
 * Default onExpandedChange: takes the new expanded value and ignores it.
 */
final class NoOpBoolListener extends Lambda implements Function1 {
    public static final NoOpBoolListener INSTANCE = new NoOpBoolListener();

    @Override
    public Object invoke(Object obj) {
        accept((Boolean) obj);
        return Unit.a;
    }

    NoOpBoolListener() {
        super(1);
    }

    public final void accept(boolean value) {
    }
}
