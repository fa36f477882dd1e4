package app.dropdown;

import androidx.compose.ui.platform.CompositionLocalsKt;

import c0.MaterialTheme;

import com.alsavel.model.OptionItem;

import d2.Density;
import d2.Dp;
import d2.LayoutDirection;

import ea.Function0;
import ea.Function1;
import ea.Function2;
import ea.Function3;

import fa.Lambda;

import i0.Applier;
import i0.ComposablesKt;
import i0.Composer;
import i0.MutableState;
import i0.SkippableUpdater;
import i0.Updater;

import java.util.List;

import k1.LayoutKt;
import k1.MeasurePolicy;

import l1.ComposeUiNode;

import p0.ComposableLambdaKt;

import t.BorderKt;

import t9.Unit;

import u0.Alignment;
import u0.Modifier;

import w.Arrangement;
import w.ColumnKt;
import w.PaddingKt;
import w.SizeKt;

import w1.TextFieldValue;

import z.RoundedCornerShapeKt;

/**
 * FormField body: an optional tooltip, the search bar, then the menu. It holds both the full
 * options and the already filtered visibleOptions; the filtering happens in OptionDropdown.
 */
final class DropdownContent extends Lambda implements Function2 {
    final MutableState<Boolean> expanded;
    final String helperText;
    final int flags;
    final List<OptionItem> options;
    final boolean hasHelperText;
    final MutableState<Integer> index;
    final String errorText;
    final Modifier modifier2;
    final boolean isClickable;
    final Function1<Boolean, Unit> onExpandedChange;
    final int flags1;
    final MutableState<String> text;
    final Function1<OptionItem, Unit> onSelected;
    final float width;
    final String emptyListMessage;
    final MutableState<TextFieldValue> query;
    final List<OptionItem> visibleOptions;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer c, int changed) {
        // Skips only when (changed & 0xb) equals 2 and c.t() holds.
        if ((changed & 0xb ^ 2) == 0 && c.t()) {
            c.B();
        } else {
            Modifier companion = Modifier.i;
            Modifier columnModifier = r.f_2.b(SizeKt.n(companion, 0.0F, 1, null), null, null, 3, null);
            Alignment.Horizontal horizontalAlignment = Alignment.a.g();
            Arrangement.Vertical verticalArrangement = Arrangement.a.b();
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
            c.e(-1113031299);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, c, 0);
            c.e(1376089335);
            Density density = c.v(CompositionLocalsKt.e());
            LayoutDirection layoutDirection = c.v(CompositionLocalsKt.i());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.g;
            Function0<ComposeUiNode> factory = nodeCompanion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.b(columnModifier);
            if (!(c.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            c.s();
            if (c.m()) {
                c.r(factory);
            } else {
                c.G();
            }
            c.u();
            Composer updater = Updater.a(c);
            Updater.c(updater, measurePolicy, nodeCompanion.d());
            Updater.c(updater, density, nodeCompanion.b());
            Updater.c(updater, layoutDirection, nodeCompanion.c());
            c.h();
            SkippableUpdater skippableUpdater = SkippableUpdater.a(SkippableUpdater.b(c));
            materialized.invoke(skippableUpdater, c, 0);
            c.e(2058660585);
            c.e(276693241);
            // A tooltip appears only for a non-null, non-empty helper. changedFlags >> 12 & 0xe
            // moves helperText's group (argument 4, bits 13–15) into bits 1–3.
            if (helper != null && helper.length() != 0) {
                c.e(-309949565);
                TooltipKt.Tooltip(helper, c, changedFlags >> 12 & 0xe);
                c.M();
            } else {
                c.e(-309949502);
                c.M();
            }
            // With no options and hasHelperText (true by default), the text is reset to the prompt
            // literal on every pass here, replacing any selected label.
            if (allOptions.isEmpty() && forceHint) {
                OptionDropdown.setText(textState,
                        "\u0627\u0646\u0642\u0631 \u0647\u0646\u0627 \u0644\u0644\u0625\u062e\u062a\u064a\u0627\u0631");
            }
            Modifier fillModifier = SizeKt.n(companion, 0.0F, 1, null);
            // The size listener is cached per index holder. It records the bar's measured size,
            // which the menu below reads.
            c.e(-3686930);
            boolean indexChanged = c.P(indexState);
            Object sizeSlot = c.f();
            if (indexChanged || sizeSlot == Composer.a.a()) {
                sizeSlot = new IndexUpdateListener(indexState);
                c.H(sizeSlot);
            }
            c.M();
            Modifier barModifier = k1.i0_2.a(fillModifier, (Function1) sizeSlot);
            String currentText = OptionDropdown.getText(textState);
            // A null or empty errorText means no error colouring.
            boolean hasError = !(error == null || error.length() == 0);
            c.e(-3686552);
            // Rebuilt when either the expanded holder or the listener differs, so a newly passed
            // onExpandedChange takes effect.
            boolean toggleChanged = c.P(expandedState) | c.P(expandedListener);
            Object toggleSlot = c.f();
            if (toggleChanged || toggleSlot == Composer.a.a()) {
                toggleSlot = new ToggleExpandedAction(expandedListener, expandedState);
                c.H(toggleSlot);
            }
            c.M();
            Function0 toggle = (Function0) toggleSlot;
            NoOpAction doneAction = NoOpAction.INSTANCE;
            c.e(-3686930);
            boolean textChanged = c.P(textState);
            Object textSlot = c.f();
            if (textChanged || textSlot == Composer.a.a()) {
                textSlot = new TextChangeListener(textState);
                c.H(textSlot);
            }
            c.M();
            Function1 textListener = (Function1) textSlot;
            c.e(-3686552);
            // Rebuilt when onSelected or the text holder differs, so clearing reports to the
            // current callback.
            boolean resetChanged = c.P(selectListener) | c.P(textState);
            Object resetSlot = c.f();
            if (resetChanged || resetSlot == Composer.a.a()) {
                resetSlot = new ResetSelectionAction(selectListener, textState);
                c.H(resetSlot);
            }
            c.M();
            // modifier2 (argument 6, bits 19–21) >>15 lands in bits 4–6, and isClickable (argument
            // 8, bits 25–27) >>18 lands in bits 7–9. These are SearchBar's slots for iconModifier
            // and isClickable. 0x6000 marks the fixed placeholder literal. Clicking the bar
            // toggles expanded, and the clear icon runs ResetSelectionAction.
            OptionDropdown.SearchBar(barModifier, clearModifier, clickable, currentText,
                    "\u0627\u0646\u0642\u0631 \u0647\u0646\u0627 \u0644\u0644\u0625\u062e\u062a\u064a\u0627\u0631", toggle,
                    doneAction, hasError, textListener, (Function0) resetSlot, c,
                    changedFlags >> 15 & 0x70 | 0x6000 | changedFlags >> 18 & 0x380, 0);
            c.M();
            c.M();
            c.N();
            c.M();
            c.M();
            // The menu follows the expanded holder. Its size uses the stored integer through
            // Density.K, plus the fixed 2 dp, 8 dp, 300 dp and 16 dp values below.
            boolean isExpanded = OptionDropdown.getExpanded(expanded);
            MutableState<Boolean> dismissState = expanded;
            c.e(-3686930);
            boolean dismissChanged = c.P(dismissState);
            Object dismissSlot = c.f();
            if (dismissChanged || dismissSlot == Composer.a.a()) {
                dismissSlot = new CollapseAction(dismissState);
                c.H(dismissSlot);
            }
            c.M();
            Function0 dismiss = (Function0) dismissSlot;
            Object densityValue = c.v(CompositionLocalsKt.e());
            MutableState<Integer> widthState = index;
            c0.a_2.a(isExpanded, dismiss,
                    PaddingKt.j(SizeKt.q(BorderKt.g(SizeKt.x(companion, ((Density) densityValue).K(OptionDropdown.getIndex(widthState))), Dp.h(2), MaterialTheme.a.a(c, 8).l(),
                    RoundedCornerShapeKt.c(Dp.h(8))), 0.0F, Dp.h(300), 1, null), Dp.h(16), 0.0F, 2, null), 0L, null,
                    (Function3) ComposableLambdaKt.b(c, -819891012, true,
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
