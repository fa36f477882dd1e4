/*
 * Builds the body of the option dropdown inside the form field: a full-width, size-animated column
 * with an optional tooltip and the SearchBar, then a DropdownMenu filled by DropdownMenuContent.
 * OptionDropdown creates every state object and shares it here. expanded opens and closes the
 * menu, text is what the bar shows, index holds the bar's measured width in pixels, and query is
 * the menu's search text. Each callback handed to SearchBar and the menu is remembered, and it is
 * rebuilt only when a state or listener it captures changes.
 */
package app.dropdown;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material.MaterialTheme;

import com.alsavel.model.OptionItem;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import java.util.List;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BorderKt;

import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;

final class DropdownContent extends Lambda implements Function2 {
    final MutableState<Boolean> expanded;
    final String helperText;
    /**
     * OptionDropdown's first changed-bits word. Fields are shifted out of it below to pass
     * per-parameter change information on to Tooltip and SearchBar.
     */
    final int flags;
    final List<OptionItem> options;
    final boolean hasHelperText;
    final MutableState<Integer> index;
    final String errorText;
    final Modifier modifier2;
    final boolean isClickable;
    final Function1<Boolean, Unit> onExpandedChange;
    /**
     * OptionDropdown's second changed-bits word, passed on to DropdownMenuContent, which forwards
     * its low bits for the empty-list message.
     */
    final int flags1;
    final MutableState<String> text;
    final Function1<OptionItem, Unit> onSelected;
    final float width;
    final String emptyListMessage;
    final MutableState<TextFieldValue> query;
    /**
     * Options after the query filter. It is the same list as options when the query is empty.
     */
    final List<OptionItem> visibleOptions;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer c, int changed) {
        // Skips only when the masked low bits equal 2 (unchanged) and the composer allows
        // skipping. For example changed = 2 gives (2 & 0xb) ^ 2 = 0, so the body can skip, while
        // changed = 0 gives 2 and the body runs.
        if ((changed & 0xb ^ 2) == 0 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            Modifier companion = Modifier.Companion;
            // The column fills the width and animates changes in its content size, so the tooltip
            // appearing or disappearing resizes the column gradually.
            Modifier columnModifier = AnimationModifierKt.animateContentSize$default(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), null, null, 3, null);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            String helper = helperText;
            int changedFlags = flags;
            List<OptionItem> allOptions = options;
            boolean forceHint = hasHelperText;
            MutableState<Integer> indexState = index;
            CharSequence error = errorText;
            Modifier clearModifier = modifier2;
            boolean clickable = isClickable;
            MutableState<Boolean> expandedState = expanded;
            Function1<Boolean, Unit> expandedListener = onExpandedChange;
            MutableState<String> textState = text;
            Function1<OptionItem, Unit> selectListener = onSelected;
            // Emits the Column layout node by hand: set the measure policy, density and layout
            // direction on the node, then materialize the modifier. Every start call here has a
            // matching end call after SearchBar, and the pairs must stay balanced.
            c.startReplaceableGroup(-1113031299);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, c, 0);
            c.startReplaceableGroup(1376089335);
            Density density = c.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = c.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(columnModifier);
            if (!(c.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            c.startReusableNode();
            // On the first composition a node is created from the factory. On later passes the
            // existing node is reused.
            if (c.getInserting()) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            c.disableReusing();
            Composer updater = Updater.constructorImpl(c);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
            Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            c.enableReusing();
            SkippableUpdater skippableUpdater = SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(c));
            materialized.invoke(skippableUpdater, c, 0);
            c.startReplaceableGroup(2058660585);
            c.startReplaceableGroup(276693241);
            // A tooltip appears only for a non-null, non-empty helper text. The empty branch still
            // opens and closes its own group, so both cases keep the same slot layout.
            if (helper != null && helper.length() != 0) {
                c.startReplaceableGroup(-309949565);
                // Shifting by 12 moves the caller's helperText bits (13-15) into Tooltip's first
                // parameter field.
                TooltipKt.Tooltip(helper, c, changedFlags >> 12 & 0xe);
                c.endReplaceableGroup();
            } else {
                c.startReplaceableGroup(-309949502);
                c.endReplaceableGroup();
            }
            // When there are no options and hasHelperText is set, the bar text is overwritten
            // during composition with the same fixed string that is given to SearchBar as its
            // placeholder. This replaces any label chosen earlier.
            if (allOptions.isEmpty() && forceHint) {
                OptionDropdown.setText(textState,
                        "\u0627\u0646\u0642\u0631 \u0647\u0646\u0627 \u0644\u0644\u0625\u062e\u062a\u064a\u0627\u0631");
            }
            Modifier fillModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            // Remembered size listener keyed on the index state. It stores the bar's measured
            // pixel width, and that width later sets the menu width.
            c.startReplaceableGroup(-3686930);
            boolean indexChanged = c.changed(indexState);
            Object sizeSlot = c.rememberedValue();
            if (indexChanged || sizeSlot == Composer.Companion.getEmpty()) {
                sizeSlot = new IndexUpdateListener(indexState);
                c.updateRememberedValue(sizeSlot);
            }
            c.endReplaceableGroup();
            Modifier barModifier = OnRemeasuredModifierKt.onSizeChanged(fillModifier, (Function1) sizeSlot);
            String currentText = OptionDropdown.getText(textState);
            // A null or empty error text means the bar gets no error styling.
            boolean hasError = !(error == null || error.length() == 0);
            c.startReplaceableGroup(-3686552);
            // Rebuilt when either the expanded state or the outside listener changes, so a toggle
            // never calls an old listener.
            boolean toggleChanged = c.changed(expandedState) | c.changed(expandedListener);
            Object toggleSlot = c.rememberedValue();
            if (toggleChanged || toggleSlot == Composer.Companion.getEmpty()) {
                toggleSlot = new ToggleExpandedAction(expandedListener, expandedState);
                c.updateRememberedValue(toggleSlot);
            }
            c.endReplaceableGroup();
            Function0 toggle = (Function0) toggleSlot;
            // The keyboard Done action of the bar does nothing here.
            NoOpAction doneAction = NoOpAction.INSTANCE;
            c.startReplaceableGroup(-3686930);
            // Typing in the bar writes straight into the shared text state.
            boolean textChanged = c.changed(textState);
            Object textSlot = c.rememberedValue();
            if (textChanged || textSlot == Composer.Companion.getEmpty()) {
                textSlot = new TextChangeListener(textState);
                c.updateRememberedValue(textSlot);
            }
            c.endReplaceableGroup();
            Function1 textListener = (Function1) textSlot;
            c.startReplaceableGroup(-3686552);
            // The clear icon reports a fresh OptionItem and resets the text. The action is rebuilt
            // when either the listener or the text state changes.
            boolean resetChanged = c.changed(selectListener) | c.changed(textState);
            Object resetSlot = c.rememberedValue();
            if (resetChanged || resetSlot == Composer.Companion.getEmpty()) {
                resetSlot = new ResetSelectionAction(selectListener, textState);
                c.updateRememberedValue(resetSlot);
            }
            c.endReplaceableGroup();
            // Connects the bar: a tap toggles the menu, typing updates the text, and the clear
            // icon resets the selection using clearModifier. The flag shifts move the caller's
            // modifier2 bits (19-21) to SearchBar field 1 and its isClickable bits (25-27) to
            // field 2. 0x6000 is set in the placeholder's field.
            OptionDropdown.SearchBar(barModifier, clearModifier, clickable, currentText,
                    "\u0627\u0646\u0642\u0631 \u0647\u0646\u0627 \u0644\u0644\u0625\u062e\u062a\u064a\u0627\u0631", toggle,
                    doneAction, hasError, textListener, (Function0) resetSlot, c,
                    changedFlags >> 15 & 0x70 | 0x6000 | changedFlags >> 18 & 0x380, 0);
            // Closes the groups and the node opened for the column, in reverse order of opening.
            c.endReplaceableGroup();
            c.endReplaceableGroup();
            c.endNode();
            c.endReplaceableGroup();
            c.endReplaceableGroup();
            boolean isExpanded = OptionDropdown.getExpanded(expanded);
            MutableState<Boolean> dismissState = expanded;
            c.startReplaceableGroup(-3686930);
            boolean dismissChanged = c.changed(dismissState);
            Object dismissSlot = c.rememberedValue();
            if (dismissChanged || dismissSlot == Composer.Companion.getEmpty()) {
                // Dismiss requests from the menu, such as a tap outside it, collapse it through
                // CollapseAction.
                dismissSlot = new CollapseAction(dismissState);
                c.updateRememberedValue(dismissSlot);
            }
            c.endReplaceableGroup();
            Function0 dismiss = (Function0) dismissSlot;
            Object densityValue = c.consume(CompositionLocalsKt.getLocalDensity());
            MutableState<Integer> widthState = index;
            // The menu width is the bar's pixel width from index converted to dp with the current
            // density. For example 900 px at density 3 gives 300 dp, and before the first
            // measurement it is 0 dp. The menu also has a 2 dp rounded border in the theme's
            // secondary color, a maximum height of 300 dp, and 16 dp horizontal padding.
            AndroidMenu_androidKt.DropdownMenu(isExpanded, dismiss,
                    PaddingKt.padding$default(SizeKt.heightIn$default(BorderKt.border(SizeKt.width(companion, ((Density) densityValue).toDp(OptionDropdown.getIndex(widthState))), Dp.constructorImpl(2), MaterialTheme.INSTANCE.getColors(c, 8).getSecondary(),
                    RoundedCornerShapeKt.RoundedCornerShapeDp(Dp.constructorImpl(8))), 0.0F, Dp.constructorImpl(300), 1, null), Dp.constructorImpl(16), 0.0F, 2, null), 0L, null,
                    (Function3) ComposableLambdaKt.composableLambda(c, -819891012, true,
                    new DropdownMenuContent(options, expanded, width, emptyListMessage, flags1, query, visibleOptions,
                            onSelected, text)), c, 196608, 24);
        }
    }

    DropdownContent(MutableState<Boolean> expanded, String helperText, int flags, List<OptionItem> options,
            boolean hasHelperText, MutableState<Integer> index, String errorText, Modifier modifier2,
            boolean isClickable, Function1<? super Boolean, Unit> onExpandedChange, int flags1,
            MutableState<String> text, Function1<? super OptionItem, Unit> onSelected, float width,
            String emptyListMessage, MutableState<TextFieldValue> query, List<OptionItem> visibleOptions) {
        super(2);
        this.expanded = expanded;
        this.helperText = helperText;
        this.flags = flags;
        this.options = options;
        this.hasHelperText = hasHelperText;
        this.index = index;
        this.errorText = errorText;
        this.modifier2 = modifier2;
        this.isClickable = isClickable;
        this.onExpandedChange = (Function1<Boolean, Unit>) onExpandedChange;
        this.flags1 = flags1;
        this.text = text;
        this.onSelected = (Function1<OptionItem, Unit>) onSelected;
        this.width = width;
        this.emptyListMessage = emptyListMessage;
        this.query = query;
        this.visibleOptions = visibleOptions;
    }
}
