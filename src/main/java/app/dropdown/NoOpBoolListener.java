/*
 * A single shared listener that ignores its Boolean. OptionDropdown uses its INSTANCE when the
 * caller omits onExpandedChange, so the toggle action always has a listener to call.
 */
package app.dropdown;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpBoolListener extends Lambda implements Function1 {
    public static final NoOpBoolListener INSTANCE = new NoOpBoolListener();

    @Override
    public Object invoke(Object obj) {
        accept((Boolean) obj);
        return Unit.INSTANCE;
    }

    NoOpBoolListener() {
        super(1);
    }

    public final void accept(boolean value) {
    }
}
