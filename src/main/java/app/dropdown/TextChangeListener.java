package app.dropdown;

import ea.Function1;

import fa.Intrinsics;
import fa.Lambda;

import i0.MutableState;

import t9.Unit;

/**
 * Copies each edit of the bar's text into the shared text holder, replacing whatever label was
 * shown.
 */
final class TextChangeListener extends Lambda implements Function1 {
    final MutableState<String> text;

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.a;
    }

    public final void invoke(String it) {
        Intrinsics.f(it, "it");
        OptionDropdown.setText(text, it);
    }

    TextChangeListener(MutableState<String> text) {
        super(1);
        this.text = text;
    }
}
