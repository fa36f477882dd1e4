/*
 * Clear-icon action of the search bar. It reports a fresh OptionItem to the selection listener,
 * then puts the fixed prompt string back as the bar text.
 */
package app.dropdown;

import com.alsavel.model.OptionItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class ResetSelectionAction extends Lambda implements Function0 {
    final Function1<OptionItem, Unit> onSelected;
    final MutableState<String> text;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // A newly constructed OptionItem is reported, not null. The listener runs before the bar
        // text changes.
        onSelected.invoke(new OptionItem());
        OptionDropdown.setText(text, "\u0627\u0646\u0642\u0631 \u0647\u0646\u0627 \u0644\u0644\u0625\u062e\u062a\u064a\u0627\u0631");
    }

    ResetSelectionAction(Function1<? super OptionItem, Unit> onSelected, MutableState<String> text) {
        super(0);
        this.onSelected = (Function1<OptionItem, Unit>) onSelected;
        this.text = text;
    }
}
