/*
 * Composable lambda, taking a Composer and change flags, that draws the trailing clear icon of the
 * year field. It builds a click handler that passes null to the selection callback and remembers
 * it, so it is rebuilt only when the callback instance changes. The icon is wrapped in the
 * supplied modifier made clickable.
 */
package app.calendar;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;

final class YearClearButton extends Lambda implements Function2 {
    final Modifier modifier;
    final Function1<Long, Unit> onYearSelected;
    final int flags;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        // The icon is skipped only when the flag bits masked by 11 equal 2 and the composer allows
        // skipping. For example, flags of 2 give (2 & 11) ^ 2 = 0, so skipping is allowed;
        // anything else forces the icon to be drawn.
        if (((it & 11) ^ 2) != 0 || !composer.getSkipping()) {
            ImageVector clearIcon = ClearKt.getClear(Icons.Filled.INSTANCE);
            Modifier modifier = this.modifier;
            Function1<Long, Unit> onYearSelected = this.onYearSelected;
            composer.startReplaceableGroup(-3686930);
            // A changed callback or an empty slot creates a fresh ClearSelectionAction; otherwise
            // the remembered one is reused, so the clickable modifier gets the same lambda across
            // recompositions.
            boolean validateState = composer.changed(onYearSelected);
            Object it$iv = composer.rememberedValue();
            if ((validateState) || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new ClearSelectionAction(onYearSelected);
                composer.updateRememberedValue(it$iv);
            }
            composer.endReplaceableGroup();
            IconKt.Icon(
                    clearIcon,
                    "clear",
                    ClickableKt.clickable$default(modifier, false, null, null, (Function0) it$iv, 7, null),
                    0L,
                    composer,
                    48,
                    8);
        } else {
            composer.skipToGroupEnd();
        }
    }

    YearClearButton(Modifier modifier, Function1<? super Long, Unit> onYearSelected, int i) {
        super(2);
        this.modifier = modifier;
        this.onYearSelected = (Function1<Long, Unit>) onYearSelected;
        this.flags = i;
    }
}
