package app.dropdown;

import ea.Function0;
import ea.Function1;

import fa.Lambda;

import i0.MutableState;

import t9.Unit;

final class ToggleExpandedAction extends Lambda implements Function0 {
    final Function1<Boolean, Unit> listener;
    final MutableState<Boolean> expanded;

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    /**
     * Flips expanded first and then reports the stored value, so the listener always receives the
     * new state, never the old one.
     */
    public final void run() {
        MutableState<Boolean> state = expanded;
        OptionDropdown.setExpanded(state, !OptionDropdown.getExpanded(state));
        listener.invoke(OptionDropdown.getExpanded(expanded));
    }

    ToggleExpandedAction(Function1<? super Boolean, Unit> listener, MutableState<Boolean> expanded) {
        super(0);
        this.listener = (Function1<Boolean, Unit>) listener;
        this.expanded = expanded;
    }
}
