package app.dropdown;

import ea.Function3;

import fa.Intrinsics;
import fa.Lambda;

import i0.Composer;
import i0.MutableState;

import t9.Unit;

import w.RowScope;

import w1.TextFieldValue;

/**
 * First menu row: the query input, bound to the same holder OptionDropdown filters by. 6 is a
 * fixed code for that argument's group.
 */
final class MenuItemContent extends Lambda implements Function3 {
    final MutableState<TextFieldValue> query;

    public final void content(RowScope $this$DropdownMenuItem, Composer c, int changed) {
        Intrinsics.f($this$DropdownMenuItem, "$this$DropdownMenuItem");
        if ((changed & 0x51 ^ 0x10) == 0 && c.t()) {
            c.B();
        } else {
            OptionDropdown.SearchInput(query, c, 6);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }

    MenuItemContent(MutableState<TextFieldValue> query) {
        super(3);
        this.query = query;
    }
}
