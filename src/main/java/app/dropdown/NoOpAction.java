/*
 * A single shared action that does nothing. DropdownContent passes its INSTANCE to the search bar
 * as the keyboard Done handler.
 */
package app.dropdown;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }

    public final void run() {
    }
}
