/*
 * Renders the details of a selected order from a history view model with Jetpack Compose.
 * showHistoryScreen adds one lazy-list item whose content calls showDetails, which forwards to
 * showDetailsContent. That function reads the order state from a composition local, hands a
 * successful result's data to the view model, and collects the view model's field schema as state.
 * The schema is split: string, date, select and radio fields go to showStringFields, which turns
 * each field's last input into text with formatValue. showFields takes the full schema and drops
 * string, date and select fields itself. Each composable registers a restart lambda that calls it
 * again with the same arguments whenever the runtime returns a scope.
 */
package app.details;

import app.form.FieldTypeMapper;
import state.RequestState;
import app.util.DateFormatter;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.TextKt;

import com.alsavel.model.FieldType;
import com.alsavel.model.OptionItem;
import com.alsavel.model.Schema;
import com.alsavel.ncedc.ui.details.HistoryViewModel;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import theme.ColorPalette;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.CardKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the composables as static methods with no fields, so no state is kept here between calls.
 */
public final class HistoryFieldsKt {
    /**
     * Draws one line or file list per field of the given schema after dropping string, date and
     * select fields, so a null map draws nothing. The field kind is the first component of
     * FieldTypeMapper.resolve. Label, Text, Number and FileUpload are drawn, and every other kind
     * opens and closes an empty group.
     */
    public static final void showFields(final LinkedHashMap<String, Schema> linkedHashMap, Composer composer, final int i) {
        Map<String, Schema> map;
        // Opens this call's restart group, which must be closed by endRestartGroup below before
        // the restart lambda can be attached.
        Composer composerStartRestartGroup = composer.startRestartGroup(8448868);
        if (linkedHashMap == null) {
            map = null;
        } else {
            // Matching entries are copied into a new LinkedHashMap, so the caller's map is not
            // changed and its iteration order is kept.
            LinkedHashMap<String, Schema> linkedHashMap2 = new LinkedHashMap<>();
            for (Map.Entry<String, Schema> entry : linkedHashMap.entrySet()) {
                // Keeps the fields that are neither string, date nor select fields.
                if (!(entry.getValue().isString() || entry.getValue().isDate() || entry.getValue().isSelect())) {
                    linkedHashMap2.put(entry.getKey(), entry.getValue());
                }
            }
            map = linkedHashMap2;
        }
        // Both branches open a replaceable group with a different key, and the single
        // endReplaceableGroup after the if/else closes whichever one was opened. An early return
        // added here would leave a group open.
        if (map == null) {
            composerStartRestartGroup.startReplaceableGroup(261920210);
        } else {
            composerStartRestartGroup.startReplaceableGroup(8449039);
            for (Map.Entry<String, Schema> entry : map.entrySet()) {
                Schema schema = entry.getValue();
                // Only the first component of the value returned by resolve, the field type, is
                // used.
                FieldType type = (FieldType) FieldTypeMapper.INSTANCE.resolve(schema).component1();
                switch (type) {
                    // Each case opens its own keyed group and closes it before break, so the
                    // composer sees the same structure for a field kind across recompositions.
                    case Label:
                        composerStartRestartGroup.startReplaceableGroup(-105727728);
                        // Label text is the label, one space and the postfix: label "Total" with
                        // postfix "kg" reads "Total kg". The two padding values are 16dp
                        // horizontal and 4dp vertical.
                        TextKt.Text(schema.getLabel() + " " + schema.getPostfix(), PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(16), Dp.constructorImpl(4)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composerStartRestartGroup, 48, 64, 65532);
                        composerStartRestartGroup.endReplaceableGroup();
                        break;
                    case Text:
                    case Number:
                        composerStartRestartGroup.startReplaceableGroup(-105727502);
                        ArrayList<Object> userInputs = schema.getUserInputs();
                        // Only the last entry of the input list is shown. A null or empty list
                        // gives null, which Java string concatenation prints as the word null:
                        // label "Age", postfix "yrs" and no inputs give "Age :  null yrs".
                        Object lastOrNull = userInputs == null ? null : CollectionsKt.lastOrNull(userInputs);
                        // Text and number lines are indented 32dp horizontally, twice the indent
                        // of label lines.
                        TextKt.Text(schema.getLabel() + " :  " + lastOrNull + " " + schema.getPostfix(), PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(32), Dp.constructorImpl(4)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composerStartRestartGroup, 48, 64, 65532);
                        composerStartRestartGroup.endReplaceableGroup();
                        break;
                    // File inputs are passed on as the whole list, not only the last entry.
                    case FileUpload:
                        composerStartRestartGroup.startReplaceableGroup(-105727151);
                        ArrayList userInputs2 = schema.getUserInputs();
                        // If the isMutableList check fails, the inputs are treated as absent.
                        if (!TypeIntrinsics.isMutableList(userInputs2)) {
                            userInputs2 = null;
                        }
                        // A null or empty list closes the group and skips FileList, so a file
                        // field without entries draws nothing.
                        if (userInputs2 == null || userInputs2.isEmpty()) {
                            composerStartRestartGroup.endReplaceableGroup();
                            break;
                        }
                        // Hands the label and the non-empty list to FileUploadKt.FileList.
                        FileUploadKt.FileList(schema.getLabel(), userInputs2, composerStartRestartGroup, 64);
                        composerStartRestartGroup.endReplaceableGroup();
                        break;
                    // Any other field kind still opens and closes a group with its own key but
                    // draws nothing.
                    default:
                        composerStartRestartGroup.startReplaceableGroup(-105726792);
                        composerStartRestartGroup.endReplaceableGroup();
                        break;
                }
            }
        }
        // Closes the group opened by either branch of the null check above.
        composerStartRestartGroup.endReplaceableGroup();
        // endRestartGroup returns null when the runtime needs no restart scope. Otherwise the
        // lambda registered below is how this composable is re-run when its scope is invalidated.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class ShowFieldsRestart extends Lambda implements Function2 {
                ShowFieldsRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i3) {
                    // Re-runs showFields with the captured map and the original flags with the low
                    // bit set.
                    HistoryFieldsKt.showFields(linkedHashMap, composer3, i | 1);
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new ShowFieldsRestart());
        }
    }

    /**
     * Draws nothing until the composition-local order state is a Success. It then hands the data
     * to the view model, collects the field schema and lays out a full-size column. The column
     * holds a spinner, a card of fields, or nothing, and always ends with a 72dp spacer.
     */
    private static final void showDetailsContent(final HistoryViewModel orderDetailsViewModel, final Function1<? super OrderAction, Unit> onAction, Composer composer, final int i) {
        Composer composer2;
        Map<String, Schema> map;
        composer2 = composer.startRestartGroup(1975168614);
        // The order state is read from the composition local exposed by DetailsScreenKt, so it
        // must be provided above this composable.
        RequestState requestState = composer2.consume(DetailsScreenKt.getLocalOrderState());
        // Any state other than Success closes the restart group at once and returns without
        // emitting layout. The restart lambda still lets a later state change re-run this
        // function.
        if (!(requestState instanceof RequestState.Success)) {
            ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
            if (scopeUpdateScopeEndRestartGroup != null) {
                final class SkippedDetailsRestart extends Lambda implements Function2 {
                    SkippedDetailsRestart() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        invoke((Composer) obj, ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer3, int i2) {
                        // The skipped path restarts through showDetails, which forwards back here.
                        HistoryFieldsKt.showDetails(orderDetailsViewModel, onAction, composer3, i | 1);
                    }
                }
                scopeUpdateScopeEndRestartGroup.updateScope(new SkippedDetailsRestart());
            }
            return;
        }
        // The Success data is cast to a Map and passed to setSelectedOrder on every composition
        // that reaches this line, not only the first.
        orderDetailsViewModel.setSelectedOrder((Map) ((RequestState.Success) requestState).getData());
        // collectAsState starts from a new empty LinkedHashMap, so until the flow emits the schema
        // is empty and the progress indicator is drawn.
        final State stateCollectAsState = SnapshotStateKt.collectAsState(orderDetailsViewModel.getFieldSchema(), new LinkedHashMap<>(), null, composer2, 72, 2);
        // Reading the State value during composition makes this composable re-run when the schema
        // changes.
        Map<String, Schema> fieldSchema = fieldSchemaValue(stateCollectAsState);
        if (fieldSchema == null) {
            map = null;
        } else {
            LinkedHashMap<String, Schema> linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry<String, Schema> entry : fieldSchema.entrySet()) {
                // Keeps string, date, select and radio fields for the first section of the card.
                // Unlike the filter in showFields, this one keeps radio fields.
                if (entry.getValue().isString() || entry.getValue().isDate() || entry.getValue().isSelect() || entry.getValue().isRadio()) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            map = linkedHashMap;
        }
        Modifier.Companion companion2 = Modifier.Companion;
        // The outer column fills the whole screen on the palette background, centres its children
        // vertically and aligns them to the start.
        Modifier backgroundModifier = BackgroundKt.background$default(SizeKt.fillMaxSize$default(companion2, 0.0F, 1, null), ColorPalette.getBackground(), null, 2, null);
        Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
        composer2.startReplaceableGroup(-1113031299);
        // Builds a Column by hand: first the measure policy, then density and layout direction
        // from composition locals, then a new or reused layout node.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer2, 0);
        composer2.startReplaceableGroup(1376089335);
        Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion3.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(backgroundModifier);
        // Calls invalidApplier unless the composer's applier is an Applier.
        if (!(composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        // On first composition a new layout node is created, and on recomposition the node already
        // at this position is reused.
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        // Reuse is turned off while the node's measure policy, density and layout direction are
        // set, then turned back on before the children are composed.
        composer2.disableReusing();
        Composer updater = Updater.constructorImpl(composer2);
        Updater.setImpl(updater, measurePolicy, companion3.getSetMeasurePolicy());
        Updater.setImpl(updater, density, companion3.getSetDensity());
        Updater.setImpl(updater, layoutDirection, companion3.getSetLayoutDirection());
        composer2.enableReusing();
        // Applies the background modifier to the node before the children are emitted.
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer2)), composer2, 0);
        composer2.startReplaceableGroup(2058660585);
        composer2.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The schema is read again here, so with the empty initial value the spinner branch is
        // taken.
        Map<String, Schema> currentFieldSchema = fieldSchemaValue(stateCollectAsState);
        // A null or empty schema takes this branch and draws the progress indicator at size 40 instead of the
        // card.
        if (currentFieldSchema == null || currentFieldSchema.isEmpty()) {
            composer2.startReplaceableGroup(-1157661620);
            // The spinner is drawn at 40dp.
            ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(companion2, Dp.constructorImpl(40)), 0L, 0.0F, composer2, 6, 6);
            composer2.endReplaceableGroup();
        } else if (!(map == null || map.isEmpty())) {
            composer2.startReplaceableGroup(-1157661490);
            float f1 = 16;
            // Two 16dp spacers leave 32dp of space above the card.
            SpacerKt.Spacer(SizeKt.height(companion2, Dp.constructorImpl(f1)), composer2, 6);
            SpacerKt.Spacer(SizeKt.height(companion2, Dp.constructorImpl(f1)), composer2, 6);
            // The card is inset 16dp on the left and right only, and has a white background, a 1dp
            // onPrimary border and an 8dp elevation.
            Modifier cardModifier = PaddingKt.padding$default(companion2, Dp.constructorImpl(f1), 0.0F, 2, null);
            float elevation = Dp.constructorImpl(8);
            BorderStroke borderStroke = BorderStrokeKt.BorderStroke(Dp.constructorImpl(1), ColorPalette.getOnPrimary());
            long background = Color.Companion.getWhite();
            // Copies the filtered map into a final local so the card body can capture it.
            final Map<String, Schema> map3 = map;
            // Card body: the string fields followed by the remaining fields.
            final class CardContent extends Lambda implements Function2 {
                CardContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i2) {
                    // & binds tighter than ^, so this tests (i2 & 0xb) == 2. With i2 = 2 the body
                    // is skipped while the composer is skipping; i2 = 3 gives 1, so the body runs.
                    if ((i2 & 0xb ^ 2) == 0 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        Map<String, Schema> map4 = map3;
                        // The body holds the State rather than its value, so it reads the latest
                        // schema each time it recomposes.
                        State<LinkedHashMap<String, Schema>> fieldSchemaState = stateCollectAsState;
                        composer3.startReplaceableGroup(-1113031299);
                        Modifier.Companion companion4 = Modifier.Companion;
                        // Inside the card the fields stack from the top instead of being centred.
                        MeasurePolicy innerMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                        composer3.startReplaceableGroup(1376089335);
                        Density innerDensity = composer3.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection innerLayoutDirection = composer3.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ComposeUiNode.Companion companion5 = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> innerConstructor = companion5.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> innerMaterializer = LayoutKt.materializerOf(companion4);
                        if (!(composer3.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(innerConstructor);
                        } else {
                            composer3.useNode();
                        }
                        composer3.disableReusing();
                        Composer innerUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(innerUpdater, innerMeasurePolicy, companion5.getSetMeasurePolicy());
                        Updater.setImpl(innerUpdater, innerDensity, companion5.getSetDensity());
                        Updater.setImpl(innerUpdater, innerLayoutDirection, companion5.getSetLayoutDirection());
                        composer3.enableReusing();
                        innerMaterializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer3)), composer3, 0);
                        composer3.startReplaceableGroup(2058660585);
                        composer3.startReplaceableGroup(276693241);
                        ColumnScopeInstance innerColumnScope = ColumnScopeInstance.INSTANCE;
                        // showStringFields gets the filtered map, and showFields gets the full
                        // schema, which it filters itself.
                        HistoryFieldsKt.showStringFields(map4, composer3, 8);
                        HistoryFieldsKt.showFields(HistoryFieldsKt.accessFieldSchemaValue(fieldSchemaState), composer3, 8);
                        // An 8dp padded spacer closes the card's content.
                        SpacerKt.Spacer(PaddingKt.padding(companion4, Dp.constructorImpl(8)), composer3, 6);
                        // These ends close the two groups, the node and the two outer groups
                        // opened above, in reverse order. Their count must match the starts.
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        composer3.endNode();
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                    }
                }
            }
            // composableLambda wraps the body under a fixed key so the composer can track it
            // across recompositions.
            CardKt.Card(cardModifier, null, background, 0L, borderStroke, elevation, (Function2) ComposableLambdaKt.composableLambda(composer2, -819892935, true, new CardContent()), composer2, 1769478, 10);
            composer2.endReplaceableGroup();
        } else {
            // A schema with entries but none of the kinds kept above opens and closes an empty
            // group, which leaves only the spacer below.
            composer2.startReplaceableGroup(-1157660860);
            composer2.endReplaceableGroup();
        }
        // The 72dp spacer follows in all three cases, at the bottom of the column.
        SpacerKt.Spacer(SizeKt.height(companion2, Dp.constructorImpl(72)), composer2, 6);
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        // This restart lambda is registered only on the Success path; the early return above
        // registers its own.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 == null) {
            return;
        }
        final class ShowDetailsRestart extends Lambda implements Function2 {
            ShowDetailsRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Restarts through showDetails with the captured view model and callback, and the
             * flags with the low bit set.
             */
            public final void invoke(Composer composer3, int i2) {
                HistoryFieldsKt.showDetails(orderDetailsViewModel, onAction, composer3, i | 1);
            }
        }
        scopeUpdateScopeEndRestartGroup2.updateScope(new ShowDetailsRestart());
    }

    /**
     * Returns the current State value. Callers that read it during composition are re-run when it
     * changes.
     */
    private static final LinkedHashMap<String, Schema> fieldSchemaValue(State<? extends LinkedHashMap<String, Schema>> state) {
        return state.getValue();
    }

    /**
     * Shows a lazy column on the palette background with one item that draws the order details
     * through HistoryItemContent. Both flag arguments reach the restart lambda unchanged, except
     * that the low bit of i is set.
     */
    public static final void showHistoryScreen(Modifier mod, final HistoryViewModel historyViewModel, final Function1<? super OrderAction, Unit> onAction, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(historyViewModel, "historyViewModel");
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        Composer startRestartGroup = composer.startRestartGroup(622928728);
        // Bit 0 of i2 set means no modifier was passed, so Modifier.Companion is used instead.
        Modifier modifier2 = (i2 & 1) != 0 ? Modifier.Companion : mod;
        // Lazy column content: a single item holding the details.
        final class HistoryListContent extends Lambda implements Function1 {
            public final void content(LazyListScope lazyListScope) {
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Only a single item is added, so the whole details layout scrolls as one unit. i
                // is passed on so HistoryItemContent can derive the flags for showDetails.
                LazyListScope.DefaultImpls.item$default(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(-985532563, true, new HistoryItemContent(historyViewModel, onAction, i)), 1, null);
            }

            @Override
            public Object invoke(Object obj) {
                content((LazyListScope) obj);
                return Unit.INSTANCE;
            }

            HistoryListContent() {
                super(1);
            }
        }
        LazyDslKt.LazyColumn(BackgroundKt.background$default(modifier2, ColorPalette.getBackground(), null, 2, null), null, null, false, null, null, null, new HistoryListContent(), startRestartGroup, 0, 126);
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures the resolved modifier, so a restart after defaulting passes
            // Modifier.Companion together with the same i2.
            final Modifier modifier4 = modifier2;
            final class ShowHistoryScreenRestart extends Lambda implements Function2 {
                ShowHistoryScreenRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    HistoryFieldsKt.showHistoryScreen(modifier4, historyViewModel, onAction, composer2, i | 1, i2);
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new ShowHistoryScreenRestart());
        }
    }

    /**
     * Draws each field of the given map as a labelled line in a top-aligned column, skipping
     * fields whose formatted value is null. showDetailsContent passes it string, date, select and
     * radio fields.
     */
    public static final void showStringFields(final Map<String, Schema> stringsFieldsSchema, Composer composer, final int i) {
        // Throws when the map is null, unlike showFields, which accepts null.
        Intrinsics.checkNotNullParameter(stringsFieldsSchema, "stringsFieldsSchema");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1381577848);
        composerStartRestartGroup.startReplaceableGroup(-1113031299);
        Modifier.Companion companion = Modifier.Companion;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
        composerStartRestartGroup.startReplaceableGroup(1376089335);
        Density density = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(companion);
        if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startReusableNode();
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor);
        } else {
            composerStartRestartGroup.useNode();
        }
        composerStartRestartGroup.disableReusing();
        Composer updater = Updater.constructorImpl(composerStartRestartGroup);
        Updater.setImpl(updater, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.setImpl(updater, density, companion2.getSetDensity());
        Updater.setImpl(updater, layoutDirection, companion2.getSetLayoutDirection());
        composerStartRestartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composerStartRestartGroup)), composerStartRestartGroup, 0);
        composerStartRestartGroup.startReplaceableGroup(2058660585);
        composerStartRestartGroup.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Iterates in the map's own order, so a LinkedHashMap keeps its insertion order on screen.
        for (Map.Entry<String, Schema> entry : stringsFieldsSchema.entrySet()) {
            Schema value = entry.getValue();
            String strFormatValue = formatValue(value);
            // Each field opens one of two keyed groups, depending on whether it has a value, and
            // the end call after the if/else closes it.
            if (strFormatValue == null) {
                composerStartRestartGroup.startReplaceableGroup(273602202);
            } else {
                composerStartRestartGroup.startReplaceableGroup(1671393863);
                LabeledTextKt.LabeledText(null, value.getLabel(), strFormatValue, composerStartRestartGroup, 0, 1);
            }
            composerStartRestartGroup.endReplaceableGroup();
        }
        composerStartRestartGroup.endReplaceableGroup();
        composerStartRestartGroup.endReplaceableGroup();
        composerStartRestartGroup.endNode();
        composerStartRestartGroup.endReplaceableGroup();
        composerStartRestartGroup.endReplaceableGroup();
        // The restart lambda re-runs this function with the same map and the flags with the low
        // bit set.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        final class ShowStringFieldsRestart extends Lambda implements Function2 {
            ShowStringFieldsRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer3, int i2) {
                HistoryFieldsKt.showStringFields(stringsFieldsSchema, composer3, i | 1);
            }
        }
        scopeUpdateScopeEndRestartGroup.updateScope(new ShowStringFieldsRestart());
    }

    /**
     * Public entry used by the restart lambdas and by HistoryItemContent; it forwards every
     * argument to showDetailsContent.
     */
    public static final void showDetails(HistoryViewModel model, Function1 onAction, Composer composer, int i) {
        showDetailsContent(model, onAction, composer, i);
    }

    /**
     * Public wrapper over fieldSchemaValue, called from the card body.
     */
    public static final LinkedHashMap accessFieldSchemaValue(State state) {
        return fieldSchemaValue(state);
    }

    /**
     * Turns a field's last user input into display text, or returns null when there is nothing to
     * show. Dates go through DateFormatter, and strings are dropped when empty or containing null.
     * Option items give their label, and any other value gives its String.valueOf text: an input
     * list ending in the Integer 5 gives "5".
     */
    private static final String formatValue(Schema schema) {
        Object lastOrNull;
        String string;
        ArrayList<Object> userInputs = schema.getUserInputs();
        if (userInputs == null) {
            lastOrNull = null;
        } else {
            lastOrNull = CollectionsKt.lastOrNull(userInputs);
        }
        // A null or empty input list, or a null last element, returns null, and showStringFields
        // then skips the field.
        if (lastOrNull == null) {
            return null;
        }
        // The date check comes before the string check, so a date value is passed to DateFormatter
        // even if its text contains null.
        if (schema.isDate()) {
            // The last input is turned into text with String.valueOf and formatted with the fixed
            // pattern.
            return DateFormatter.format(String.valueOf(lastOrNull), "dd - MM - yyy  hh:mm a");
        }
        if (lastOrNull instanceof String) {
            // contains runs with ignoreCase false, so "null" and "nullable" both return null while
            // "NULL" is shown. An empty string also returns null.
            if (!StringsKt.contains$default((CharSequence) lastOrNull, "null", false, 2, null) && String.valueOf(lastOrNull).length() != 0) {
                return String.valueOf(lastOrNull);
            }
            return null;
        }
        // Values that are neither strings nor option items, such as numbers, fall back to
        // String.valueOf.
        if (!(lastOrNull instanceof OptionItem)) {
            string = String.valueOf(lastOrNull);
        } else {
            string = ((OptionItem) lastOrNull).getLabel();
        }
        return string;
    }
}
