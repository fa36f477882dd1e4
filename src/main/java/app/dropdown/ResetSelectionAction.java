package app.dropdown;

import com.alsavel.model.OptionItem;

import ea.Function0;
import ea.Function1;

import fa.Lambda;

import i0.MutableState;

import t9.Unit;

final class ResetSelectionAction extends Lambda implements Function0 {
    final Function1<OptionItem, Unit> onSelected;
    final MutableState<String> text;

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    /**
     * First sends onSelected a new OptionItem(null, null, false, ...). Then it sets the text to
     * the same prompt literal the bar uses as placeholder. The menu state and the query are left
     * untouched.
     */
    public final void run() {
        onSelected.invoke(new OptionItem());
        OptionDropdown.setText(text, "\u0627\u0646\u0642\u0631 \u0647\u0646\u0627 \u0644\u0644\u0625\u062e\u062a\u064a\u0627\u0631");
    }

    ResetSelectionAction(Function1<? super OptionItem, Unit> onSelected, MutableState<String> text) {
        super(0);
        this.onSelected = (Function1<OptionItem, Unit>) onSelected;
        this.text = text;
    }
}
