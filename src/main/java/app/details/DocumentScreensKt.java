/*
 * Composes the document list screen with Jetpack Compose. DocumentList emits a padded Column
 * holding a LazyColumn with one item per list entry; each item runs DocumentItemContent, which
 * calls DocumentItem with a DocumentClickAction bound to its document. DocumentItem draws a
 * bordered Surface whose row holds an icon, the bold label and a button that runs the callback,
 * while the Surface's own click handler does nothing. Each layout is emitted by hand in a fixed
 * order: open groups, create or reuse the node, set measure policy, density and layout direction,
 * apply the modifier, compose children, then close groups in reverse.
 */
package app.details;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material.ButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.alsavel.model.response.Document;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import java.util.List;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import theme.ColorPalette;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

public final class DocumentScreensKt {
    /**
     * i4 holds the caller's change flags and i5 the defaults mask; only bit 1 of i5 is read, to
     * substitute Modifier.Companion for modifier.
     */
    public static final void DocumentItem(Modifier modifier, Document document, Function0<Unit> function0, Composer composer, int i4, int i5) {
        Intrinsics.checkNotNullParameter(document, "document");
        Intrinsics.checkNotNullParameter(function0, "openReport");
        // Opens the restart group that endRestartGroup closes at the end; every group started
        // between them is closed in reverse order, since groups nest.
        Composer startRestartGroup = composer.startRestartGroup(2008172330);
        Modifier modifier3 = (i5 & 1) != 0 ? Modifier.Companion : modifier;
        // Adds 8dp of padding around the card and lets it take its content's height; mask 3 keeps
        // the default alignment and unbounded arguments.
        Modifier paddedModifier = SizeKt.wrapContentHeight$default(PaddingKt.padding(modifier3, Dp.constructorImpl((float) 8)), null, false, 3, null);
        startRestartGroup.startReplaceableGroup(-3686930);
        boolean changed = startRestartGroup.changed(function0);
        Object rememberedValue = startRestartGroup.rememberedValue();
        // Remembers the click lambda: on first composition the slot is Empty, so one is created
        // and stored; on later passes it is rebuilt only if function0 changed, so otherwise the
        // clickable modifier receives the same instance.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // The card itself only reacts to clicks visually; the inner button opens the report.
            final class EmptyClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                EmptyClick() {
                    super(0);
                }

                public final void invoke_2() {
                }
            }
            rememberedValue = new EmptyClick();
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        // Mask 7 leaves the first three optional clickable arguments at their defaults, so only
        // onClick is taken; fillMaxWidth mask 1 keeps the default fraction.
        Modifier clickableModifier = SizeKt.fillMaxWidth$default(ClickableKt.clickable$default(paddedModifier, false, null, null, (Function0) rememberedValue, 7, null), 0.0f, 1, null);
        // A 2dp elevation and a 1dp border in the palette's onSecondary color frame the card.
        float elevation = Dp.constructorImpl((float) 2);
        BorderStroke border = BorderStrokeKt.BorderStroke(Dp.constructorImpl((float) 1), ColorPalette.getOnSecondary());
        // Body of the Surface: a Row with an icon, the label and a box holding the button,
        // followed by a spacer.
        final class CardContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int changed2) {
                // 0xb keeps bits 0, 1 and 3; the result equals 2 only when bit 1 is set and the
                // others are clear, e.g. 2 & 0xb = 2 may skip, while 3 & 0xb = 3 recomposes.
                if ((changed2 & 0xb ^ 2) == 0 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier rowModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    Alignment.Companion alignments = Alignment.Companion;
                    Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
                    // Row is emitted inline: these two groups belong to Row and its Layout, and
                    // both are closed after the row's node ends.
                    composer2.startReplaceableGroup(-1989997546);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer2, 0);
                    composer2.startReplaceableGroup(1376089335);
                    Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(rowModifier);
                    // Checks that the applier is an Applier before emitting a node; otherwise
                    // invalidApplier is called.
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // On the first composition a new node is created; on recomposition the
                    // existing node at this position is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // Reusing is paused while the measure policy, density and layout direction are
                    // written to the node, then resumed.
                    composer2.disableReusing();
                    Composer updater = Updater.constructorImpl(composer2);
                    Updater.setImpl(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
                    Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
                    composer2.enableReusing();
                    materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    composer2.startReplaceableGroup(-326682743);
                    RowScope rowScope = RowScopeInstance.INSTANCE;
                    Painter painter = PainterResources_androidKt.painterResource(com.alsavel.emergency.R.drawable.ic_preview, composer2, 0);
                    float iconPadding = 4;
                    // The icon, label and box have weights 1.5, 6 and 2.5, so they split the row's
                    // width 1.5/10, 6/10 and 2.5/10, i.e. 15%, 60% and 25%; the icon is padded 4dp
                    // and drawn at 20dp.
                    IconKt.Icon(painter, null,
                            SizeKt.size(SizeKt.wrapContentWidth$default(RowScope.DefaultImpls.weight$default(rowScope, PaddingKt.padding(companion, Dp.constructorImpl(iconPadding)), 1.5F, false, 2, null), null, false,
                            3, null), Dp.constructorImpl(20)), 0L, composer2, 56, 8);
                    String label = document.getLabel();
                    // The label's modifier starts from modifier3, the caller's modifier, rather
                    // than Modifier.Companion, and is centered vertically in the row.
                    Modifier labelModifier = rowScope.align(RowScope.DefaultImpls.weight$default(rowScope, PaddingKt.padding(modifier3, Dp.constructorImpl(iconPadding)), 6.0F, false, 2, null), alignments.getCenterVertically());
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer2, 8).getBody1();
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    // The explicit 13sp size and bold weight take precedence over the body1 style
                    // passed as the text style.
                    TextKt.Text(label, labelModifier, 0L, TextUnitKt.getSp(13), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer2,
                            3072, 64, 32724);
                    // The button box also starts from modifier3 and fills the row's height within
                    // its 2.5 weight share.
                    Modifier boxModifier = RowScope.DefaultImpls.weight$default(rowScope, SizeKt.fillMaxSize$default(modifier3, 0.0F, 1, null), 2.5F, false, 2, null);
                    composer2.startReplaceableGroup(-1990474327);
                    // The box aligns children to the top start by default and does not pass its
                    // minimum constraints on.
                    MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, composer2, 0);
                    composer2.startReplaceableGroup(1376089335);
                    Density boxDensity = composer2.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection boxLayoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    Function0<ComposeUiNode> boxConstructor = nodeCompanion.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.materializerOf(boxModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(boxConstructor);
                    } else {
                        composer2.useNode();
                    }
                    composer2.disableReusing();
                    Composer boxUpdater = Updater.constructorImpl(composer2);
                    Updater.setImpl(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(boxUpdater, boxDensity, nodeCompanion.getSetDensity());
                    Updater.setImpl(boxUpdater, boxLayoutDirection, nodeCompanion.getSetLayoutDirection());
                    composer2.enableReusing();
                    boxMaterializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    composer2.startReplaceableGroup(-1253629305);
                    BoxScope boxScope = BoxScopeInstance.INSTANCE;
                    float buttonEndPadding = Dp.constructorImpl(12);
                    float buttonPadding = 8;
                    // Padding mask 1 replaces the start value with its default, leaving 8dp top
                    // and bottom and 12dp end, and the button sits at the box's centre end. Button
                    // mask 508 (bits 2 to 8) marks the optional arguments after modifier as
                    // defaults, so the false literal is not used for enabled. i4 >> 6 & 0xe moves
                    // function0's flags into Button's onClick slot: for the 70 that
                    // DocumentItemContent passes, 70 >> 6 = 1 and 1 & 0xe = 0.
                    ButtonKt.Button(function0, boxScope.align(PaddingKt.padding$default(companion, 0.0F, Dp.constructorImpl(buttonPadding), buttonEndPadding, Dp.constructorImpl(buttonPadding), 1, null), alignments.getCenterEnd()), false, null,
                            null, null, null, null, null, ButtonSingletons.INSTANCE.getButtonContent(), composer2, i4 >> 6 & 0xe, 508);
                    // Closes the box's content groups, its node, then its Layout and Box groups,
                    // in reverse of their opening.
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    // The spacer is emitted after the box node ends but before the row's node
                    // ends, so it is a fourth, unweighted row child 8dp tall.
                    SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(8)), composer2, 6);
                    // Closes the row's content groups, its node and its Layout and Row groups.
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                }
            }

            CardContent() {
                super(2);
            }
        }
        // Surface mask 10 (bits 1 and 3) defaults shape and content color, so the null and 0L in
        // those slots are not used; the card body is wrapped as a tracked composable lambda.
        SurfaceKt.Surface(clickableModifier, null, MaterialTheme.INSTANCE.getColors(startRestartGroup, 8).getBackground(), 0L, border, elevation, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -819895967, true, new CardContent()), startRestartGroup, 1769472, 10);
        // endRestartGroup returns null when nothing can restart this scope; otherwise the lambda
        // below is registered to rerun it.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this item with the same arguments.
            final class RestartItem extends Lambda implements Function2 {
                RestartItem() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Passes modifier3, which already holds the resolved default, so the i5 mask
                    // yields the same modifier again.
                    DocumentScreensKt.DocumentItem(modifier3, document, function0, composer2, i4 | 1, i5);
                }
            }
            endRestartGroup.updateScope(new RestartItem());
        }
    }

    /**
     * Same flag conventions as DocumentItem: i4 carries change flags, and bit 1 of i5 defaults the
     * modifier.
     */
    public static final void DocumentList(Modifier modifier, List<Document> list, Function1<? super Document, Unit> function1, Composer composer, int i4, int i5) {
        Intrinsics.checkNotNullParameter(list, "documents");
        Intrinsics.checkNotNullParameter(function1, "openReport");
        Composer startRestartGroup = composer.startRestartGroup(-1510659342);
        Modifier modifier3 = (i5 & 1) != 0 ? Modifier.Companion : modifier;
        // The column fills the available size with 8dp of padding inside.
        Modifier columnModifier = SizeKt.fillMaxSize$default(modifier3, 0.0F, 1, null);
        float listPadding = 8;
        Modifier paddedColumnModifier = PaddingKt.padding(columnModifier, Dp.constructorImpl(listPadding));
        // Column is emitted inline like Row in DocumentItem: groups, node creation or reuse, node
        // setters, modifier, then children.
        startRestartGroup.startReplaceableGroup(-1113031299);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(1376089335);
        Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(paddedColumnModifier);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer updater = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
        Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        startRestartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        final class ListContent extends Lambda implements Function1 {
            public final void addItems(LazyListScope lazyListScope) {
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Registers list.size() items with null keys, so items are identified by position;
                // each index from 0 to size - 1 is composed by a DocumentItemContent sharing the
                // list and callback, and an empty list yields no items.
                lazyListScope.items(list.size(), null, (Function4) ComposableLambdaKt.composableLambdaInstance(-985537599, true, new DocumentItemContent(list, function1)));
            }

            @Override
            public Object invoke(Object obj) {
                addItems((LazyListScope) obj);
                return Unit.INSTANCE;
            }

            ListContent() {
                super(1);
            }
        }
        // The LazyColumn also starts from modifier3, fills the width, takes its content's height
        // and adds another 8dp, so items sit 16dp inside the column's outer bounds; mask 126
        // leaves state, content padding, reverse layout, arrangement, alignment and fling behavior
        // at their defaults.
        LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(modifier3, 0.0F, 1, null), null, false, 3, null), Dp.constructorImpl(listPadding)), null, null, false, null,
                null, null, new ListContent(), startRestartGroup, 0, 126);
        // Closes the column's content groups, its node and its Layout and Column groups in reverse
        // order.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // As in DocumentItem, a restart lambda is registered only when endRestartGroup returns a
        // scope.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes the list with the same arguments.
            final class RestartList extends Lambda implements Function2 {
                RestartList() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Reruns with modifier3 and the list and callback captured from this call.
                    DocumentScreensKt.DocumentList(modifier3, list, function1, composer2, i4 | 1, i5);
                }
            }
            endRestartGroup.updateScope(new RestartList());
        }
    }

}
