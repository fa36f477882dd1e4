/*
 * Click action that opens a year calendar by setting to true the shared visibility flag that
 * matches its uuid. yearPicker reads the same flag and shows the dialog while it is true. Uuids
 * other than fromYear and toYear change nothing.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowPickerAction extends Lambda implements Function0 {
    final String uuid;

    @Override
    public Object invoke() {
        showPicker();
        return Unit.INSTANCE;
    }

    public final void showPicker() {
        String str = uuid;
        if (Intrinsics.areEqual(str, "fromYear")) {
            YearPickerKt.getFromYearState().setValue(true);
        } else if (Intrinsics.areEqual(str, "toYear")) {
            YearPickerKt.getToYearState().setValue(true);
        }
    }

    ShowPickerAction(String str) {
        super(0);
        this.uuid = str;
    }
}
