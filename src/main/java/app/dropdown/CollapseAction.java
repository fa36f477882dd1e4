package app.dropdown;

import ea.Function0;

import fa.Lambda;

import i0.MutableState;

import t9.Unit;

/**
 * Closes the menu. DropdownContent passes it as the dismiss argument of the menu call.
 */
final class CollapseAction extends Lambda implements Function0 {
    final MutableState<Boolean> expanded;

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    public final void run() {
        OptionDropdown.setExpanded(expanded, false);
    }

    CollapseAction(MutableState<Boolean> expanded) {
        super(0);
        this.expanded = expanded;
    }
}
