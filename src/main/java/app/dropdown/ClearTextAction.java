/*
 * Resets the search query to an empty TextFieldValue with the cursor at 0. The clear button of the
 * menu's search box calls it.
 */
package app.dropdown;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

final class ClearTextAction extends Lambda implements Function0 {
    final MutableState<TextFieldValue> query;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // An empty value with the cursor at 0 equals the value SearchInput compares against, so
        // the clear button hides after this runs.
        query.setValue(new TextFieldValue("", 0L, null, 6, null));
    }

    ClearTextAction(MutableState<TextFieldValue> query) {
        super(0);
        this.query = query;
    }
}
