/*
 * Draws one row of the option list: the item at the given index as clickable text with 8 dp
 * padding, followed by a 1 dp divider. A click runs a SelectOptionAction, which closes the menu,
 * shows the label in the bar and reports the item.
 */
package app.dropdown;

import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;

import com.alsavel.model.OptionItem;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import androidx.compose.foundation.ClickableKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class OptionItemRow extends Lambda implements Function4 {
    final List options;
    final Function1 onSelected;
    final MutableState expanded;
    final MutableState text;

    public final void content(LazyItemScope $this$items, int index, Composer c, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        // When the caller left the scope's field empty, it is compared here: 4 means changed, 2
        // means the same.
        if ((changed & 0xe) == 0) {
            dirty = changed | (c.changed($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The index is compared the same way, adding 32 when changed and 16 when the same. The row
        // skips only when the masked flags equal 0x92 and the composer may skip.
        if ((((changed & 0x70) == 0 ? dirty | (c.changed(index) ? 32 : 16) : dirty) & 0x2db ^ 0x92) == 0 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // index runs from 0 to the list size minus 1, because OptionListBuilder counts items
            // from this same list.
            OptionItem item = (OptionItem) options.get(index);
            // A new SelectOptionAction is built on every pass. It is not remembered.
            Modifier itemModifier = ClickableKt.clickable$default(PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(8)), false, null, null,
                    new SelectOptionAction(item, onSelected, expanded, text), 7, null);
            TextKt.Text(item.getLabel(), itemModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    null, c, 0, 64, 65532);
            DividerKt.Divider(null, 0L, Dp.constructorImpl(1), 0.0F, c, 384, 11);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        content((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public OptionItemRow(List options, Function1 onSelected, MutableState expanded, MutableState text) {
        super(4);
        this.options = options;
        this.onSelected = onSelected;
        this.expanded = expanded;
        this.text = text;
    }
}
