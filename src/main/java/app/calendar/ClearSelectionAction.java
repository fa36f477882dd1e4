/*
 * Zero-argument action that reports a cleared selection by invoking the stored year callback with
 * null. The year field remembers one instance per callback and fires it when the clear icon is
 * clicked.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClearSelectionAction extends Lambda implements Function0 {
    final Function1<Long, Unit> onYearSelected;

    @Override
    public Object invoke() {
        clearSelection();
        return Unit.INSTANCE;
    }

    public final void clearSelection() {
        this.onYearSelected.invoke(null);
    }

    ClearSelectionAction(Function1<? super Long, Unit> onYearSelected) {
        super(0);
        this.onYearSelected = (Function1<Long, Unit>) onYearSelected;
    }
}
