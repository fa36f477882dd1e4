/*
 * Lazy initializer for the shared flag that controls whether the to-year calendar is showing. Each
 * call builds a new Compose mutable state that starts at false, and YearPickerKt runs it once
 * through a lazy holder.
 */
package app.calendar;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;

final class ToYearStateHolder extends Lambda<MutableState<Boolean>> implements Function0<MutableState<Boolean>> {
    public static final ToYearStateHolder INSTANCE = new ToYearStateHolder();

    @Override
    public final MutableState<Boolean> invoke() {
        return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
    }

    ToYearStateHolder() {
        super(0);
    }
}
