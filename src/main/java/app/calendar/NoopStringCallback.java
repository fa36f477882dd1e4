/*
 * Value-change handler for the year text field that ignores the new text apart from rejecting
 * null. Typing therefore never alters the displayed year, which comes only from the stored
 * selection.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoopStringCallback extends Lambda implements Function1 {
    public static final NoopStringCallback INSTANCE = new NoopStringCallback();

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    NoopStringCallback() {
        super(1);
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
