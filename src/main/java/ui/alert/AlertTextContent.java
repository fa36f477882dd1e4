/*
 * Renders an alert button's label as black 12sp text inside OutlinedButton's row scope.
 * AlertBanner constructs it with the label and its own flags word, from which renderText derives
 * Text's change bits. When the flags show no change and the composer is skipping, the group is
 * skipped instead.
 */
package ui.alert;

import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.graphics.Color;

final class AlertTextContent extends Lambda implements Function3 {
    final String text;
    final int changed;

    public final void renderText(RowScope scope, Composer composer, int i) {
        // The row scope receiver must be non-null, or this check throws before anything is drawn.
        Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
        if ((i & 81) != 16 || !composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            // (changed >> 3) & 14 moves AlertBanner's label bits (16 or 32) into Text's first
            // slot; for example, a changed label (32) becomes 4 and an unchanged one (16) becomes
            // 2.
            TextKt.Text(text, modifier, Color.Companion.getBlack(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, (changed >> 3) & 14 | (48 & 14) | 3120, 64, 65520);
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderText((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    AlertTextContent(String str, int i) {
        super(3);
        this.text = str;
        this.changed = i;
    }
}
