package app.dropdown;

import ea.Function0;

import fa.Lambda;

import i0.MutableState;

import t9.Unit;

/**
 * Closes the menu. It is given to the call that hosts the query input inside the menu.
 */
final class DismissMenuAction extends Lambda implements Function0 {
    final MutableState<Boolean> expanded;

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    public final void run() {
        OptionDropdown.setExpanded(expanded, false);
    }

    DismissMenuAction(MutableState<Boolean> expanded) {
        super(0);
        this.expanded = expanded;
    }
}
