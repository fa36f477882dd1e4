/*
 * Closes the dropdown by writing false to the shared expanded state. DropdownContent remembers one
 * instance per expanded state and passes it to the menu as its dismiss request.
 */
package app.dropdown;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class CollapseAction extends Lambda implements Function0 {
    final MutableState<Boolean> expanded;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        OptionDropdown.setExpanded(expanded, false);
    }

    CollapseAction(MutableState<Boolean> expanded) {
        super(0);
        this.expanded = expanded;
    }
}
