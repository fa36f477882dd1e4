/*
 * Draws a titled table of key/value rows as Compose UI. renderMetaTable emits a padded column
 * holding a bold centered title, a spacer and one renderMetaTableRow per list entry, picking
 * alternating background colors by position. renderMetaTableRow lays its key and value out in a
 * fixed-height, full-width row and tints the value by the row's status string. Both functions open
 * a restart group and emit their layout node by hand. When the composer hands back a scope, each
 * registers a lambda that calls the same function again with the same arguments, so it can be
 * recomposed on its own.
 */
package app.dropdown;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material.TextKt;

import com.alsavel.model.MetaTableRow;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BackgroundKt;

import kotlin.Unit;

import theme.AppColors;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.Color;

public final class MetaTableKt {
    /**
     * Renders the table for title and list inside the given composer. changed carries the caller's
     * per-parameter change bits, and only the title's slot (mask 14) is passed on, to the title
     * Text. An empty list yields just the title and the spacer.
     */
    public static final void renderMetaTable(final String title, final List<MetaTableRow> list, Composer composer, final int changed) {
        // Opens a restart group under a fixed key. It must be closed by endRestartGroup at the
        // very end, after all nested groups and the node are closed, or the composer's nesting
        // breaks.
        Composer startRestartGroup = composer.startRestartGroup(1348368009);
        Modifier.Companion companion = Modifier.Companion;
        // The same 8 dp serves as the column's padding and as the spacer's padding below the
        // title.
        float padding = 8;
        Modifier modifier = PaddingKt.padding(companion, Dp.constructorImpl(padding));
        startRestartGroup.startReplaceableGroup(-1113031299);
        // Column layout: children are stacked from the top and aligned to the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(1376089335);
        // Density and layout direction are read from composition locals and written into the node
        // below, so measuring uses the current values.
        Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = node.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
        // Emitting a node needs an applier; otherwise the composer fails here, before any node is
        // touched.
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        // On first composition a new layout node is built from the factory; on recomposition the
        // node already at this position is reused.
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(factory);
        } else {
            startRestartGroup.useNode();
        }
        // Reuse stays off while the node's properties are written and is turned back on right
        // after.
        startRestartGroup.disableReusing();
        // Each setImpl writes its property into the node only when the value differs from the one
        // already stored.
        Composer updater = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.setImpl(updater, density, node.getSetDensity());
        Updater.setImpl(updater, layoutDirection, node.getSetLayoutDirection());
        startRestartGroup.enableReusing();
        // The materializer applies the padding modifier to the node before any children are
        // emitted.
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        // Content groups of the column. They are closed in reverse order before endNode, and the
        // two groups opened before the node are closed after it, which keeps the composer's
        // nesting intact.
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        long fontSize = TextUnitKt.getSp(18);
        FontWeight fontWeight = FontWeight.Companion.getBold();
        long textColor = Color.Companion.getBlack();
        int textAlign = TextAlign.Companion.getCenter();
        // Title text is 18 sp, bold, black and centered. changed & 14 hands on the caller's change
        // bits for title, so Text can skip when the title is unchanged.
        TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                new TextStyle(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, TextAlign.boxImpl(textAlign),
                null, 0L, null, 245752, null), startRestartGroup, changed & 14, 64, 32766);
        // The spacer's only size comes from its 8 dp padding, which separates the title from the
        // first row.
        SpacerKt.Spacer(PaddingKt.padding(companion, Dp.constructorImpl(padding)), startRestartGroup, 6);
        // The rows are walked with a manual index so that each row knows its position.
        Iterator<MetaTableRow> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            MetaTableRow row = iterator.next();
            // Example: the first row (index 0) gets the even color, the second (index 1) the odd
            // color, and the third the even color again.
            int nextIndex = index + 1;
            // index only goes negative after it wraps past Integer.MAX_VALUE, so a list longer
            // than that throws here instead of repeating colors.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Rows alternate between two background colors.
            renderMetaTableRow(index % 2 == 0 ? AppColors.evenRowColor() : AppColors.oddRowColor(), row, startRestartGroup, 64);
            index = nextIndex;
        }
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // endNode closes the column node; emitting after this point would land outside the column.
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // endRestartGroup may return null; in that case there is no scope to update and no restart
        // lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart lambda: it captures title, list and changed, and calls renderMetaTable again
            // with bit 0 of changed set. The composer supplies the composer to use; restartChanged
            // is not read.
            final class RenderMetaTableContent extends Lambda implements Function2 {
                RenderMetaTableContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    MetaTableKt.renderMetaTable(title, list, restartComposer, changed | 1);
                }
            }
            endRestartGroup.updateScope(new RenderMetaTableContent());
        }
    }

    /**
     * Renders one row on the given background color, with the value text colored by
     * row.getStatus(). A null status would throw at hashCode, before anything is emitted.
     */
    public static final void renderMetaTableRow(final long backgroundColor, final MetaTableRow row, Composer composer, final int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1691129293);
        String status = row.getStatus();
        // String switch: the hash picks a candidate and equals confirms it, so matching is exact
        // and case-sensitive. For example, "Warning" or "ok" falls through to black.
        int hashCode = status.hashCode();
        // The value text color follows the row status.
        long successColor;
        if (hashCode != -1867169789) {
            if (hashCode != -1339091421) {
                // Any mismatch, of hash or of text, leaves the value black.
                if (hashCode == 1124446108 && status.equals("warning")) {
                    successColor = AppColors.warningColor();
                } else {
                    successColor = Color.Companion.getBlack();
                }
            } else if (status.equals("danger")) {
                successColor = AppColors.dangerColor();
            } else {
                successColor = Color.Companion.getBlack();
            }
        } else if (status.equals("success")) {
            successColor = AppColors.successColor();
        } else {
            successColor = Color.Companion.getBlack();
        }
        // Row box: full width, 50 dp tall and filled with backgroundColor, so every row has the
        // same height whatever its text.
        Modifier modifier = BackgroundKt.background$default(SizeKt.height(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), Dp.constructorImpl(50)), backgroundColor, null, 2, null);
        // SpaceBetween pushes the key to the start edge and the value to the end edge, leaving any
        // free width between them.
        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
        startRestartGroup.startReplaceableGroup(-1989997546);
        // Both texts are aligned to the top of the 50 dp row.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(1376089335);
        Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = node.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Same node emission as the table's column: create on first composition, reuse afterwards,
        // then write measure policy, density and layout direction.
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(factory);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer updater = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.setImpl(updater, density, node.getSetDensity());
        Updater.setImpl(updater, layoutDirection, node.getSetLayoutDirection());
        startRestartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        // Content groups of the row, closed in reverse order around endNode just as in
        // renderMetaTable.
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        String key = row.getKey();
        long keyFontSize = TextUnitKt.getSp(16);
        FontWeight fontWeight = FontWeight.Companion.getBold();
        long keyColor = Color.Companion.getBlack();
        TextAlign.Companion textAlignCompanion = TextAlign.Companion;
        int keyAlign = textAlignCompanion.getCenter();
        // Key text is 16 sp, bold, black and centered. It passes 0 for the change bits, so Text
        // gets no change information from this caller.
        TextKt.Text(key, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                new TextStyle(keyColor, keyFontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, TextAlign.boxImpl(keyAlign),
                null, 0L, null, 245752, null), startRestartGroup, 0, 64, 32766);
        String value = row.getValue();
        long valueFontSize = TextUnitKt.getSp(16);
        int valueAlign = textAlignCompanion.getCenter();
        // Value text is 16 sp at normal weight and centered, in the status color chosen above.
        TextKt.Text(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                new TextStyle(successColor, valueFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, TextAlign.boxImpl(valueAlign),
                null, 0L, null, 245756, null), startRestartGroup, 0, 64, 32766);
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // The restart lambda below reruns this row with the same color and row object and with bit
        // 0 of changed set.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RenderMetaTableRowContent extends Lambda implements Function2 {
                RenderMetaTableRowContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    MetaTableKt.renderMetaTableRow(backgroundColor, row, restartComposer, changed | 1);
                }
            }
            endRestartGroup.updateScope(new RenderMetaTableRowContent());
        }
    }

}
