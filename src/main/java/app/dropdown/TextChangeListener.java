/*
 * Writes each new string from the search bar into the shared text state. DropdownContent remembers
 * one per text state and passes it to the bar as its change listener.
 */
package app.dropdown;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class TextChangeListener extends Lambda implements Function1 {
    final MutableState<String> text;

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // A null string raises an exception before the state is written.
        Intrinsics.checkNotNullParameter(it, "it");
        OptionDropdown.setText(text, it);
    }

    TextChangeListener(MutableState<String> text) {
        super(1);
        this.text = text;
    }
}
