package app.dropdown;

import ea.Function0;

import fa.Lambda;

import i0.MutableState;

import t9.Unit;

import w1.TextFieldValue;

/**
 * Resets the query to a new empty TextFieldValue. That restores the full option list and hides the
 * clear button, which compares against the same value.
 */
final class ClearTextAction extends Lambda implements Function0 {
    final MutableState<TextFieldValue> query;

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    public final void run() {
        query.setValue(new TextFieldValue("", 0L, null, 6, null));
    }

    ClearTextAction(MutableState<TextFieldValue> query) {
        super(0);
        this.query = query;
    }
}
