/*
 * Composable body of the home new-complaint card: a white rounded column holding a large icon,
 * with a row below it containing a label and a small arrow icon. Because it is written directly
 * against the Composer, each layout is built by hand. For each one it computes a measure policy,
 * reads density and layout direction from composition locals, creates or reuses a UI node, sets
 * the node's properties through an Updater, then runs the modifier's materializer and emits the
 * children. Every group or node start must be matched by an end call, in reverse order.
 */
package com.alsavel.ncedc.ui.home;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.material.IconKt;

import com.alsavel.emergency.R;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class HomeScreenLambda extends Lambda implements Function2 {
    public static final HomeScreenLambda INSTANCE = new HomeScreenLambda();

    HomeScreenLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when both the flag test and getSkipping agree; any other call
        // rebuilds the whole card.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The card uses 26 for ver and 16 for hor. Both go through Dp's constructor, as does the
            // corner radius of 6 below.
            float ver = Dp.constructorImpl((float) 26);
            float hor = Dp.constructorImpl((float) 16);
            Modifier.Companion companion = Modifier.Companion;
            Color.Companion colors = Color.Companion;
            float cornerRadius = (float) 6;

            // The background comes before the padding in the chain, so the white rounded shape
            // covers the padded area (16 dp horizontal, 26 dp vertical) and the contents sit
            // inside it.
            Modifier modifier = PaddingKt.padding(
                    BackgroundKt.background(
                            companion,
                            colors.getWhite(),
                            RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(cornerRadius))
                    ),
                    hor,
                    ver
            );

            // Outer group of the column; it is closed by the last endReplaceableGroup at the end
            // of the body.
            composer.startReplaceableGroup(-1113031299);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // Column children stack from the top and align to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(1376089335);
            // Density and layout direction are read from composition locals here and written into
            // the node below, so the node follows the surrounding values.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(modifier);
            // Fails fast through invalidApplier if the composer's applier does not pass this
            // check.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; on recomposition the node
            // already in place is reused.
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            // Reuse is turned off while the node's properties are set and turned back on
            // afterwards.
            composer.disableReusing();
            Composer columnUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, density, uiNode.getSetDensity());
            Updater.setImpl(columnUpdater, layoutDirection, uiNode.getSetLayoutDirection());
            composer.enableReusing();
            // The materializer applies the column modifier to the node before its children are
            // emitted.
            columnContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The first child is the 50 dp icon, drawn with an unspecified color so no tint is
            // applied.
            Modifier modifier2 = SizeKt.size(companion, Dp.constructorImpl((float) 50));
            IconKt.Icon(
                    PainterResources_androidKt.painterResource(R.drawable.ic_add_complain, composer, 0),
                    "description icon",
                    modifier2,
                    colors.getUnspecified(),
                    composer,
                    440,
                    0
            );

            float topPadding = (float) 16;
            // The row modifier adds 16 dp of top padding, separating the row from the icon above,
            // with 0 passed for the other sides.
            Modifier rowModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(companion, (float) 0, 1, null), (float) 0, Dp.constructorImpl(topPadding), (float) 0, (float) 0, 13, null);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // Row children are spread with equal space around them and centered vertically.
            Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceAround();
            // The row repeats the column's node-building steps with its own policy, locals and
            // materializer.
            composer.startReplaceableGroup(-1989997546);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(1376089335);
            Density density2 = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> rowFactory = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer rowUpdater = Updater.constructorImpl(composer);
            Updater.setImpl(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, density2, uiNode.getSetDensity());
            Updater.setImpl(rowUpdater, layoutDirection2, uiNode.getSetLayoutDirection());
            composer.enableReusing();
            rowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-326682743);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The label is drawn at size 20 with a style taken from the typography rather than an explicit
            // color.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.request_new_complain, composer, 0), null, 0L, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 8).getSubtitle1(), composer, 3072, 64, 32758);
            // The trailing arrow icon is 24 dp and, like the first icon, is untinted.
            Modifier modifier3 = SizeKt.size(companion, Dp.constructorImpl((float) 24));
            IconKt.Icon(
                    PainterResources_androidKt.painterResource(R.drawable.ic_add_complain_arrow_left, composer, 0),
                    "add complain arrow left",
                    modifier3,
                    colors.getUnspecified(),
                    composer,
                    440,
                    0
            );
            // These two ends close the row's inner groups, which were opened just before its
            // children; endNode then closes the row node.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            // The next four ends close, in reverse order, the row's two setup groups and then the
            // column's two child groups.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the column node; the last two ends close the groups opened before it.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
    }
}
