/*
 * Row click action: closes the menu, shows the chosen item's label in the bar, then reports the
 * item.
 */
package app.dropdown;

import com.alsavel.model.OptionItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class SelectOptionAction extends Lambda implements Function0 {
    final OptionItem item;
    final Function1<OptionItem, Unit> onSelected;
    final MutableState<Boolean> expanded;
    final MutableState<String> text;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // Both states are written before the listener runs, so the listener sees the menu already
        // closed and the new label in place.
        OptionDropdown.setExpanded(expanded, false);
        OptionDropdown.setText(text, item.getLabel());
        onSelected.invoke(item);
    }

    SelectOptionAction(OptionItem item, Function1<? super OptionItem, Unit> onSelected,
            MutableState<Boolean> expanded, MutableState<String> text) {
        super(0);
        this.item = item;
        this.onSelected = (Function1<OptionItem, Unit>) onSelected;
        this.expanded = expanded;
        this.text = text;
    }
}
