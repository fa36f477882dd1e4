/*
 * Fills the open dropdown menu. When the full option list has entries, it shows a search row bound
 * to the query state, then a lazy list of the already filtered visible options. When the full list
 * is empty, it shows the empty-list message instead. The expanded and text states are passed down,
 * so a row click can close the menu and update the bar text.
 */
package app.dropdown;

import com.alsavel.model.OptionItem;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.AndroidMenu_androidKt;

final class DropdownMenuContent extends Lambda implements Function3 {
    final List<OptionItem> options;
    final MutableState<Boolean> expanded;
    final float width;
    final String emptyListMessage;
    final int flags;
    final MutableState<TextFieldValue> query;
    final List<OptionItem> visibleOptions;
    final Function1<OptionItem, Unit> onSelected;
    final MutableState<String> text;

    public final void content(ColumnScope $this$DropdownMenu, Composer c, int changed) {
        Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
        // Skips only when the masked bits equal 0x10 and the composer may skip. For example
        // changed = 0x10 can skip, while 0x11 or 0x50 runs the body.
        if ((changed & 0x51 ^ 0x10) == 0 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else if (!options.isEmpty()) {
            c.startReplaceableGroup(-309947986);
            MutableState<Boolean> expandedState = expanded;
            c.startReplaceableGroup(-3686930);
            boolean expandedChanged = c.changed(expandedState);
            Object dismissSlot = c.rememberedValue();
            if (expandedChanged || dismissSlot == Composer.Companion.getEmpty()) {
                dismissSlot = new DismissMenuAction(expandedState);
                c.updateRememberedValue(dismissSlot);
            }
            c.endReplaceableGroup();
            // The first menu row holds the search input. Clicking the row itself collapses the
            // menu through a DismissMenuAction remembered and keyed on expanded.
            AndroidMenu_androidKt.DropdownMenuItem((Function0) dismissSlot, null, false, null, null,
                    (Function3) ComposableLambdaKt.composableLambda(c, -819891121, true, new MenuItemContent(query)), c, 196608, 30);
            // The results scroll inside a box of fixed size: width is the screen-based value
            // computed in OptionDropdown, height is 300 dp, and items are start-aligned.
            LazyDslKt.LazyColumn(SizeKt.size(Modifier.Companion, width, Dp.constructorImpl(300)), null, null, false, null, Alignment.Companion.getStart(), null,
                    new OptionListBuilder(visibleOptions, onSelected, expanded, text), c, 0, 94);
            c.endReplaceableGroup();
        } else {
            c.startReplaceableGroup(-309947075);
            // flags & 0xe forwards the caller's change bits for the message to EmptyListText's
            // first field.
            OptionDropdown.EmptyListText(emptyListMessage, c, flags & 0xe);
            c.endReplaceableGroup();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    DropdownMenuContent(List<OptionItem> options, MutableState<Boolean> expanded, float width,
            String emptyListMessage, int flags, MutableState<TextFieldValue> query, List<OptionItem> visibleOptions,
            Function1<? super OptionItem, Unit> onSelected, MutableState<String> text) {
        super(3);
        this.options = options;
        this.expanded = expanded;
        this.width = width;
        this.emptyListMessage = emptyListMessage;
        this.flags = flags;
        this.query = query;
        this.visibleOptions = visibleOptions;
        this.onSelected = (Function1<OptionItem, Unit>) onSelected;
        this.text = text;
    }
}
