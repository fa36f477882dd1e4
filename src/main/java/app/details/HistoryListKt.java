/*
 * Draws an order's history as a full-width column: a 16dp gap, a fixed bold heading in the theme's
 * body1 style, an 8dp gap, then one HistoryComposables.showHistoryItem per entry in list order.
 * The same action callback is passed to every item. A restart lambda re-runs the whole list with
 * the same arguments when its scope is invalidated.
 */
package app.details;

import app.form.HistoryEntry;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HistoryListKt {
    /**
     * Requires a non-null list and callback. An empty list still draws the gaps and the heading.
     */
    public static final void showHistory(Modifier modifier, final List<HistoryEntry> history, final Function1<? super OrderAction, Unit> onAction, Composer composer, final int i, final int i2) {
        Composer composer2;
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        Composer startRestartGroup = composer.startRestartGroup(-1445549407);
        // Bit 0 of i2 set means no modifier was passed, so the argument is ignored and Modifier.Companion is
        // used.
        Modifier modifier3 = (i2 & 1) != 0 ? Modifier.Companion : modifier;
        float f = 16;
        // The column fills the available width and is padded 16dp horizontally and 8dp vertically.
        // f is reused for the first spacer.
        Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxWidth$default(modifier3, 0.0F, 1, null), Dp.constructorImpl(f), Dp.constructorImpl(8));
        startRestartGroup.startReplaceableGroup(-1113031299);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(1376089335);
        Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(paddedModifier);
        // Calls invalidApplier unless the composer's applier is an Applier.
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        // First composition creates the column's node, and later ones reuse the node already at
        // this position.
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        // Reuse stays off while the measure policy, density and layout direction are set on the
        // node, and is turned back on before the children.
        startRestartGroup.disableReusing();
        Composer updater = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.setImpl(updater, density, companion2.getSetDensity());
        Updater.setImpl(updater, layoutDirection, companion2.getSetLayoutDirection());
        startRestartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Modifier.Companion companion3 = Modifier.Companion;
        SpacerKt.Spacer(SizeKt.height(companion3, Dp.constructorImpl(f)), startRestartGroup, 6);
        composer2 = startRestartGroup;
        // The heading copies body1 from MaterialTheme and changes only the font weight, to bold.
        TextKt.Text("تتبع تحديثات الخدمة", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, TextStyle.copy$default(MaterialTheme.INSTANCE.getTypography(startRestartGroup, 8).getBody1(), 0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262139, null), composer2, 6, 64, 32766);
        SpacerKt.Spacer(SizeKt.height(companion3, Dp.constructorImpl(8)), composer2, 6);
        Iterator<HistoryEntry> it = history.iterator();
        while (it.hasNext()) {
            // << and & bind tighter than |, so the flags are ($stable << 3) | (i & 0x380), which
            // keeps only bits 7 to 9 of i: i = 0x3FF contributes 0x380. A null modifier is passed
            // for each item.
            HistoryComposables.showHistoryItem(null, it.next(), onAction, composer2, HistoryEntry.$stable << 3 | i & 0x380, 1);
        }
        // Closes, in reverse order, the two groups, the node and the two outer groups opened
        // above.
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures the resolved modifier, so a restart reuses Modifier.Companion when it was
            // defaulted.
            final Modifier modifier4 = modifier3;
            // Re-runs this composable when its scope is invalidated.
            final class ShowHistoryRestart extends Lambda implements Function2 {
                ShowHistoryRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i3) {
                    // Re-runs with the same list, callback and i2, and with the low bit of i set.
                    HistoryListKt.showHistory(modifier4, history, onAction, composer3, i | 1, i2);
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new ShowHistoryRestart());
        }
    }
}
