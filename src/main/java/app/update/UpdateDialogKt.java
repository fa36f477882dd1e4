/*
 * Compose function that shows a fixed confirm dialog telling the user the app needs an update. It
 * has fixed Arabic title, message and button label, and the button runs the given callback. The
 * body follows the compiled Compose pattern: open a restart group, work out which arguments
 * changed, then either draw through ConfirmDialog or skip. Last, it registers a lambda that
 * replays the call on recomposition.
 */
package app.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.dialog.DialogKt;
import state.DialogState;
import theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogKt {

    public static final void ShowUpdateDialog(DialogState dialogState, Function0<Unit> onConfirm, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(dialogState, "dialogState");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer composerStartRestartGroup = composer.startRestartGroup(146412510);
        int dirty;
        // The bits under mask 14 describe dialogState. When the caller supplied none, the composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(dialogState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same step for onConfirm in the next slot, mask 112: 32 if changed, 16 if not.
        if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(onConfirm) ? 32 : 16;
        }
        // dirty & 91 equals 18 only when both arguments are known unchanged (2 + 16) and the low
        // force bit is clear. Only then, and only while the composer is skipping, is drawing
        // skipped.
        if ((dirty & 91) != 18 || !composerStartRestartGroup.getSkipping()) {
            long surface = ColorPalette.getSurface();
            TextStyle textStyle = new TextStyle(surface, TextUnitKt.getSp(18), FontWeight.Companion.getExtraBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262136, null);
            int flags = dirty;
            // (flags >> 3) & 14 moves onConfirm's state from its 16/32 slot down to the 2/4 slot
            // of ConfirmDialog's second flag word. For example, 32 becomes 4.
            DialogKt.ConfirmDialog(dialogState, "يوجد تحديث", "يحتاج التطبيق إلى تحديث", textStyle, null, "الذهاب إلى المتجر", new TextStyle(ColorPalette.getSurface(), TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262136, null), null, false, false, onConfirm, null, null, composerStartRestartGroup, (dirty & 14) | 906166704 | DialogState.$stable, (flags >> 3) & 14, 6288);
        } else {
            // Nothing changed, so the composer keeps the group's earlier output.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // restarts this composable with the same arguments on recomposition
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int updateFlags) {
                    // changed | 1 sets the low bit, so dirty & 91 can no longer equal 18 and the
                    // restarted call always draws.
                    UpdateDialogKt.ShowUpdateDialog(dialogState, onConfirm, composer2, changed | 1);
                }
            });
        }
    }
}
