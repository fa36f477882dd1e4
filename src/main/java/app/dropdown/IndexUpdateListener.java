package app.dropdown;

import d2.IntSize;

import ea.Function1;

import fa.Lambda;

import i0.MutableState;

import t9.Unit;

/**
 * Writes the integer IntSize.g yields for each reported size into the holder DropdownContent reads
 * when sizing the menu.
 */
final class IndexUpdateListener extends Lambda implements Function1 {
    final MutableState<Integer> index;

    // stores the measured field width so the menu can use the same width
    public final void accept(long size) {
        OptionDropdown.setIndex(index, IntSize.g(size));
    }

    @Override
    public Object invoke(Object obj) {
        accept(((IntSize) obj).j());
        return Unit.a;
    }

    IndexUpdateListener(MutableState<Integer> index) {
        super(1);
        this.index = index;
    }
}
