/*
 * Composable form for entering a complaint: a white padded column shows a centered rounded bar, a
 * title, an outlined text field and a full-width submit button. One remembered
 * MutableState<String> links the parts. The text field shows it and writes each edit back through
 * writeComplaint. The button is enabled from the text's length, and its click reads the text
 * through getComplaintText and passes it to the caller's queryComplaint. Every group or node that
 * is started must be ended in reverse order, and after the body a restart lambda is registered so
 * the composer can rerun ComplaintInput with the same arguments.
 */
package com.alsavel.ncedc.ui.home;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import theme.ColorPalette;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComplaintInputKt {

    /**
     * Takes the layout modifier, the submit callback (checked for null at once), the active
     * composer, the changed bit flags and the defaults bitmask. In defaults, bit 1 marks the
     * modifier and bit 2 the callback as not supplied by the caller.
     */
    public static final void ComplaintInput(Modifier modifier, Function1<? super String, Unit> queryComplaint, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(queryComplaint, "queryComplaint");
        // The restart group opened here is closed by endRestartGroup at the end of the method,
        // whether the body runs or is skipped.
        Composer restartComposer = composer.startRestartGroup(531757156);
        // When set, the caller's modifier is replaced by Modifier.Companion once the body runs.
        int defaultModifier = defaults & 1;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(queryComplaint) ? 32 : 16;
        }
        // The body is skipped only while the composer allows skipping and the masked flags equal
        // exactly 0x12. For example, 2 from the modifier plus 16 from the callback gives 0x12, and
        // the defaulted values 6 and 0x30 mask down to the same 0x2 and 0x10.
        if (((dirty & 0x5b) ^ 0x12) == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                currentModifier = Modifier.Companion;
            }
            // remembered text state of the complaint field
            restartComposer.startReplaceableGroup(-3687241);
            Object remembered = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // On first composition the slot holds the Empty marker, so a new state starting at the
            // empty string is created and stored. Later passes get the same state back, which
            // keeps typed text across recompositions.
            if (remembered == composerCompanion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                restartComposer.updateRememberedValue(remembered);
            }
            restartComposer.endReplaceableGroup();
            MutableState complaint = (MutableState) remembered;
            float topPadding = Dp.constructorImpl(18);
            float bottomPadding = Dp.constructorImpl(42);
            float sidePadding = 16;
            float startPadding = Dp.constructorImpl(sidePadding);
            float endPadding = Dp.constructorImpl(sidePadding);
            // The background is applied before the padding, so the white also fills the padded
            // edges: 16 dp on each side, 18 dp on top and 42 dp below.
            Modifier columnModifier = PaddingKt.padding(BackgroundKt.background$default(currentModifier, Color.Companion.getWhite(), null, 2, null), startPadding, topPadding, endPadding, bottomPadding);
            restartComposer.startReplaceableGroup(-1113031299);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // The outer column stacks its children from the top and aligns them to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), restartComposer, 0);
            restartComposer.startReplaceableGroup(1376089335);
            // Density and layout direction are read from composition locals and written into the
            // node below, so it measures with the current screen settings.
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> createNode = nodeFactory.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(columnModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused and only updated.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(createNode);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            // Measure policy, density and layout direction are set on the node before the
            // materializer applies the column's modifier to it.
            Composer updater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.setImpl(updater, density, nodeFactory.getSetDensity());
            Updater.setImpl(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
            restartComposer.enableReusing();
            materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(restartComposer)), restartComposer, 0);
            // These two content groups of the outer column are closed, together with its node,
            // after the button.
            restartComposer.startReplaceableGroup(2058660585);
            restartComposer.startReplaceableGroup(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The header column fills the width and leaves 32 dp below it before the title.
            Modifier headerModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, Dp.constructorImpl(32), 7, null);
            // Centering places the 120 dp bar in the middle of the full-width header.
            Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            restartComposer.startReplaceableGroup(-1113031299);
            MeasurePolicy headerMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontalAlignment, restartComposer, 0);
            restartComposer.startReplaceableGroup(1376089335);
            Density headerDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection headerLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Function0<ComposeUiNode> createHeaderNode = nodeFactory.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> headerMaterializer = LayoutKt.materializerOf(headerModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(createHeaderNode);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Composer headerUpdater = Updater.constructorImpl(restartComposer);
            Updater.setImpl(headerUpdater, headerMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.setImpl(headerUpdater, headerDensity, nodeFactory.getSetDensity());
            Updater.setImpl(headerUpdater, headerLayoutDirection, nodeFactory.getSetLayoutDirection());
            restartComposer.enableReusing();
            headerMaterializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            restartComposer.startReplaceableGroup(276693241);
            Modifier dividerModifier = SizeKt.width(modifierCompanion, Dp.constructorImpl(120));
            float dividerHeight = 4;
            // The corner radius equals the 4 dp height, so both ends of the bar are fully round;
            // its color is a fixed value rather than one from ColorPalette.
            SpacerKt.Spacer(BackgroundKt.background(SizeKt.height(dividerModifier, Dp.constructorImpl(dividerHeight)), ColorKt.Color(4282664004L), RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(dividerHeight))), restartComposer, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // Closes the header node and its two groups, which makes the outer column the parent
            // again for the title, field and button.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // The title starts from the theme's body2 style, but the 13 sp size and
            // ColorPalette.titleText color passed to Text take priority over the style's own
            // values.
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, 8).getBody2();
            long titleFontSize = TextUnitKt.getSp(13);
            long titleColor = ColorPalette.titleText();
            TextKt.Text(StringResources_androidKt.stringResource(com.alsavel.emergency.R.string.show_complain, restartComposer, 0), null, titleColor, titleFontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, titleStyle, restartComposer, 3072, 64, 32754);
            float inputTopPadding = 10;
            // The input spans the full width with 10 dp of space above it.
            Modifier inputPadding = SizeKt.fillMaxWidth$default(PaddingKt.padding$default(modifierCompanion, 0.0F, Dp.constructorImpl(inputTopPadding), 0.0F, 0.0F, 13, null), 0.0F, 1, null);
            long inputBackground = ColorPalette.inputBackground();
            float inputCornerRadius = 8;
            // The background's corner radius matches the field shape built from the same 8 dp, so
            // the fill does not show outside the rounded outline.
            Modifier inputModifier = BackgroundKt.background(inputPadding, inputBackground, RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(inputCornerRadius)));
            // Reading the state here ties this composition to it, so each edit recomposes the
            // field with the new text.
            String complaintText = readComplaint(complaint);
            RoundedCornerShape inputShape = RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(inputCornerRadius));
            // Only one color slot is filled, from ColorPalette.inputIndicator; every other color
            // keeps the outlined field's default.
            TextFieldColors inputColors = TextFieldDefaults.INSTANCE.outlinedTextFieldColors(0L, 0L, 0L, 0L, 0L, 0L, ColorPalette.inputIndicator(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, restartComposer, 0, 0, 64, 2097087);
            restartComposer.startReplaceableGroup(-3686930);
            MutableState complaintState = complaint;
            boolean stateChanged = restartComposer.changed(complaintState);
            Object rememberedOnChange = restartComposer.rememberedValue();
            // The change handler is rebuilt only when the state object differs or nothing has been
            // stored yet, so the field receives the same function instance across recompositions.
            if (stateChanged || rememberedOnChange == composerCompanion.getEmpty()) {
                final class UpdateComplaint extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((String) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Writes each edit straight into the shared state. The field displays only
                     * what is stored, so without this write typing would not appear.
                     */
                    public final void invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ComplaintInputKt.writeComplaint(complaintState, it);
                    }

                    UpdateComplaint() {
                        super(1);
                    }
                }
                rememberedOnChange = new UpdateComplaint();
                restartComposer.updateRememberedValue(rememberedOnChange);
            }
            restartComposer.endReplaceableGroup();
            Function1 onComplaintChange = (Function1) rememberedOnChange;
            InquiryComposables lambdas = InquiryComposables.INSTANCE;
            // The placeholder content comes from InquiryComposables, and the field shows it while
            // its text is empty.
            Function2<Composer, Integer, Unit> placeholder = lambdas.getLambda1();
            MutableState buttonState = complaintState;
            OutlinedTextFieldKt.OutlinedTextField(complaintText, onComplaintChange, inputModifier, false, false, null, null, placeholder, null, null, false, null, null, null, false, 0, null, inputShape,
                    inputColors, restartComposer, 0, 0, 130936);
            // The button sits 24 dp below the field, spans the full width and is 56 dp tall.
            Modifier buttonModifier = SizeKt.height(SizeKt.fillMaxWidth$default(PaddingKt.padding$default(modifierCompanion, 0.0F, Dp.constructorImpl(24), 0.0F, 0.0F, 13, null), 0.0F, 1, null),
                    Dp.constructorImpl(56));
            ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors(ColorPalette.buttonBackground(), 0L, 0L, 0L, restartComposer, 32768, 14);
            // The button's corner radius reuses the 10 dp input spacing value, not the field's 8
            // dp radius.
            RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(inputTopPadding));
            // the button is enabled only once some text has been entered
            boolean hasComplaint = readComplaint(buttonState).length() > 0;
            restartComposer.startReplaceableGroup(-3686552);
            boolean callbackChanged = restartComposer.changed(queryComplaint);
            MutableState submitState = buttonState;
            // The click handler is rebuilt when either the callback or the state changes, so a new
            // callback from the caller is not lost behind an old remembered handler.
            boolean submitChanged = callbackChanged | restartComposer.changed(submitState);
            Object rememberedOnClick = restartComposer.rememberedValue();
            if (submitChanged || rememberedOnClick == composerCompanion.getEmpty()) {
                final class SubmitComplaint extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        submit();
                        return Unit.INSTANCE;
                    }

                    public final void submit() {
                        // The text is read at click time, not at composition time, so the callback
                        // receives whatever was typed last.
                        queryComplaint.invoke(ComplaintInputKt.getComplaintText(submitState));
                    }

                    SubmitComplaint() {
                        super(0);
                    }
                }
                rememberedOnClick = new SubmitComplaint();
                restartComposer.updateRememberedValue(rememberedOnClick);
            }
            restartComposer.endReplaceableGroup();
            // The button label comes from InquiryComposables, and clicks are ignored while
            // hasComplaint is false.
            ButtonKt.Button((Function0) rememberedOnClick, buttonModifier, hasComplaint, null, null, buttonShape, null, buttonColors, null, lambdas.getLambda2(), restartComposer, 48, 344);
            // Closes the outer column's content groups, its node and its layout groups, in the
            // reverse order they were opened.
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // When a scope is returned, the Restart lambda is stored in it so that a later
        // recomposition can rerun this function.
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // Reruns with the captured modifier, the same callback and defaults, and
                    // changed with its lowest bit set.
                    ComplaintInputKt.ComplaintInput(finalModifier, queryComplaint, nextComposer, changed | 1, defaults);
                }
            }
            scope.updateScope(new Restart());
        }
    }

    /**
     * Private read of the shared text; getComplaintText is its public form, used by the click
     * handler.
     */
    private static final String readComplaint(MutableState<String> state) {
        return state.getValue();
    }

    /**
     * Private write of the shared text; writeComplaint is its public form, used by the change
     * handler.
     */
    private static final void storeComplaint(MutableState<String> state, String text) {
        state.setValue(text);
    }

    /**
     * Read path used by the submit handler to fetch the current text.
     */
    public static final String getComplaintText(MutableState state) {
        return readComplaint(state);
    }

    /**
     * Write path used by the text field's change handler to store each edit.
     */
    public static final void writeComplaint(MutableState state, String text) {
        storeComplaint(state, text);
    }
}
