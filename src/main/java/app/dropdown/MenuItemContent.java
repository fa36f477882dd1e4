/*
 * Content of the menu's first row. It renders SearchInput bound to the shared query state, so
 * typing there changes the text that OptionDropdown filters the options by.
 */
package app.dropdown;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.text.input.TextFieldValue;

final class MenuItemContent extends Lambda implements Function3 {
    final MutableState<TextFieldValue> query;

    public final void content(RowScope $this$DropdownMenuItem, Composer c, int changed) {
        Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
        // Skips only when the masked bits equal 0x10 and the composer may skip. Otherwise the
        // search input is drawn again.
        if ((changed & 0x51 ^ 0x10) == 0 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            OptionDropdown.SearchInput(query, c, 6);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    MenuItemContent(MutableState<TextFieldValue> query) {
        super(3);
        this.query = query;
    }
}
