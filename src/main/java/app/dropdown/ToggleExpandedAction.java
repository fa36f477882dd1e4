/*
 * Bar click action. It flips the shared expanded flag and then tells the outside listener the new
 * value. For example a closed menu (false) becomes open, and the listener receives true.
 */
package app.dropdown;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class ToggleExpandedAction extends Lambda implements Function0 {
    final Function1<Boolean, Unit> listener;
    final MutableState<Boolean> expanded;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        MutableState<Boolean> state = expanded;
        OptionDropdown.setExpanded(state, !OptionDropdown.getExpanded(state));
        // The state is read again after writing, so the listener gets the value just set rather
        // than the old one.
        listener.invoke(OptionDropdown.getExpanded(expanded));
    }

    ToggleExpandedAction(Function1<? super Boolean, Unit> listener, MutableState<Boolean> expanded) {
        super(0);
        this.listener = (Function1<Boolean, Unit>) listener;
        this.expanded = expanded;
    }
}
