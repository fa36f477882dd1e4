/*
 * Records the width of each measured size into the shared index state. DropdownContent attaches it
 * to the bar with onSizeChanged.
 */
package app.dropdown;

import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class IndexUpdateListener extends Lambda implements Function1 {
    final MutableState<Integer> index;

    // stores the measured field width so the menu can use the same width
    public final void accept(long size) {
        // Only the width is kept, in pixels. For example a bar measured at 900 by 150 px stores
        // 900.
        OptionDropdown.setIndex(index, IntSize.getWidthImpl(size));
    }

    @Override
    public Object invoke(Object obj) {
        accept(((IntSize) obj).unboxImpl());
        return Unit.INSTANCE;
    }

    IndexUpdateListener(MutableState<Integer> index) {
        super(1);
        this.index = index;
    }
}
