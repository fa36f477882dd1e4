/*
 * A Compose dropdown field that lets the user pick one OptionItem from a list, with a search box
 * to narrow the choices. OptionDropdown resolves defaults, remembers four states (expanded flag,
 * bar text, search query, measured bar width), filters the options by the query on each pass, and
 * hands everything to DropdownContent inside a FormField. SearchBar draws the tappable bar,
 * SearchInput the search box inside the menu, and EmptyListText the message shown for an empty
 * list. Static getters and setters let the helper lambda classes of this package read and write
 * the shared MutableState objects.
 */
package app.dropdown;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.form3.FormFieldKt;
import app.theme.Dimens;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.material.ContentAlpha;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material.TextKt;

import com.alsavel.model.OptionItem;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.ClickableKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.text.StringsKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;

public final class OptionDropdown {

    /**
     * Entry point of the dropdown. changed holds three change bits per parameter for the first ten
     * parameters, and changed1 does the same for the rest. A set bit in defaults at a parameter's
     * position means the caller omitted that argument and the default below replaces it.
     */
    public static final void OptionDropdown(Modifier modifier, String label, boolean hasHelperText,
            boolean isRequired, String helperText, boolean isEnabled, Modifier modifier2,
            OptionItem selectedOption, boolean isClickable, String errorText, String emptyListMessage,
            Function1<? super Boolean, Unit> onExpandedChange, List<OptionItem> options,
            Function1<? super OptionItem, Unit> onSelected, Composer composer, int changed, int changed1,
            int defaults) {
        // label, emptyListMessage, options and onSelected are required and rejected with an
        // exception when null.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(emptyListMessage, "emptyListMessage");
        // visibleOptions starts as the full list. It is replaced by a filtered copy further down
        // only when the query is non-empty.
        List visibleOptions = options;
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        // Everything up to endRestartGroup forms one restart scope, which the runtime can rerun on
        // its own when state read inside it changes.
        Composer restartComposer = composer.startRestartGroup(547995887);
        // Defaults: both modifiers become the empty Modifier; hasHelperText, isRequired, isEnabled
        // and isClickable become true; helperText, selectedOption and errorText become null.
        Modifier modifier3 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        if ((defaults & 4) != 0) {
            hasHelperText = true;
        }
        if ((defaults & 8) != 0) {
            isRequired = true;
        }
        String helperText2;
        if ((defaults & 0x10) != 0) {
            helperText2 = null;
        } else {
            helperText2 = helperText;
        }
        if ((defaults & 0x20) != 0) {
            isEnabled = true;
        }
        Modifier modifier4;
        if ((defaults & 0x40) != 0) {
            modifier4 = Modifier.Companion;
        } else {
            modifier4 = modifier2;
        }
        OptionItem selectedOption2;
        if ((defaults & 0x80) != 0) {
            selectedOption2 = null;
        } else {
            selectedOption2 = selectedOption;
        }
        if ((defaults & 0x100) != 0) {
            isClickable = true;
        }
        String errorText2;
        if ((defaults & 0x200) != 0) {
            errorText2 = null;
        } else {
            errorText2 = errorText;
        }
        Function1 expandedListener;
        int flags1;
        // 0x800 is onExpandedChange's position. When it is omitted, NoOpBoolListener is used, and
        // the 0x70 field of changed1 that describes this parameter is cleared because the value
        // passed in was replaced.
        if ((defaults & 0x800) != 0) {
            expandedListener = NoOpBoolListener.INSTANCE;
            flags1 = changed1 & ~0x70;
        } else {
            expandedListener = onExpandedChange;
            flags1 = changed1;
        }
        // screen width in dp, used as the width of the menu
        float widthDp = Dp.constructorImpl(Dp.constructorImpl(restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources()
                .getDisplayMetrics().widthPixels) / restartComposer.consume(CompositionLocalsKt.getLocalDensity()).getDensity());
        // Four remember blocks follow. None has keys, so each value is created once on the first
        // composition. Their order must not change, because the runtime matches remembered values
        // by position.
        restartComposer.startReplaceableGroup(-3687241);
        Object expandedSlot = restartComposer.rememberedValue();
        if (expandedSlot == Composer.Companion.getEmpty()) {
            // The menu starts closed.
            expandedSlot = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            restartComposer.updateRememberedValue(expandedSlot);
        }
        restartComposer.endReplaceableGroup();
        MutableState expandedState = (MutableState) expandedSlot;
        restartComposer.startReplaceableGroup(-3687241);
        Object textSlot = restartComposer.rememberedValue();
        // The initial bar text is the selected option's label, or empty when there is no selection
        // or its label is null. The slot is filled only once, so a later change to selectedOption
        // does not change the text.
        if (textSlot == Composer.Companion.getEmpty()) {
            String initialText = "";
            if (selectedOption2 != null) {
                String selectedLabel = selectedOption2.getLabel();
                if (selectedLabel != null) {
                    initialText = selectedLabel;
                }
            }
            textSlot = SnapshotStateKt.mutableStateOf$default(initialText, null, 2, null);
            restartComposer.updateRememberedValue(textSlot);
        }
        restartComposer.endReplaceableGroup();
        MutableState textState = (MutableState) textSlot;
        restartComposer.startReplaceableGroup(-3687241);
        Object querySlot = restartComposer.rememberedValue();
        if (querySlot == Composer.Companion.getEmpty()) {
            // The search query starts empty with the cursor at 0.
            querySlot = SnapshotStateKt.mutableStateOf$default(new TextFieldValue("", 0L, null, 6, null), null, 2, null);
            restartComposer.updateRememberedValue(querySlot);
        }
        restartComposer.endReplaceableGroup();
        MutableState queryState = (MutableState) querySlot;
        restartComposer.startReplaceableGroup(-3687241);
        Object indexSlot = restartComposer.rememberedValue();
        if (indexSlot == Composer.Companion.getEmpty()) {
            // Bar width in pixels. It stays 0 until IndexUpdateListener receives the first size.
            indexSlot = SnapshotStateKt.mutableStateOf$default(0, null, 2, null);
            restartComposer.updateRememberedValue(indexSlot);
        }
        restartComposer.endReplaceableGroup();
        MutableState indexState = (MutableState) indexSlot;
        // Filtering runs on every composition and is not remembered. It keeps each option whose
        // label contains the query as a case-insensitive substring, in the original order. For
        // example the query "ar" keeps "Car" and "ARM" but drops "Bus".
        CharSequence query = ((TextFieldValue) queryState.getValue()).getText();
        if (query.length() != 0) {
            ArrayList filtered = new ArrayList<>();
            Iterator<OptionItem> iterator = options.iterator();
            while (iterator.hasNext()) {
                OptionItem option = iterator.next();
                if (StringsKt.contains(option.getLabel(), query, true)) {
                    filtered.add(option);
                }
            }
            visibleOptions = filtered;
        }
        // The content lambda of the form field. DropdownContent gets both the full list, used for
        // the empty checks, and the filtered list, used for the rows.
        ComposableLambda content = ComposableLambdaKt.composableLambda(restartComposer, -819892840, true,
                new DropdownContent(expandedState, helperText2, changed, options, hasHelperText, indexState,
                        errorText2, modifier4, isClickable, expandedListener, flags1, textState, onSelected, widthDp,
                        emptyListMessage, queryState, visibleOptions));
        // Moves the caller's bits into FormField's fields: label (4-6) to field 0, errorText
        // (28-30) to field 1, isRequired (10-12) to field 2, isEnabled (16-18) to field 3. 0x6000
        // fills field 4, the content lambda.
        int shifted = changed >> 3;
        FormFieldKt.FormField(label, errorText2, isRequired, isEnabled, (Function2) content, restartComposer,
                shifted & 0x380 | (shifted & 0xe | 0x6000 | changed >> 24 & 0x70) | changed >> 6 & 0x1c00, 0);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A non-null scope means this pass can be rerun. The registered lambda calls
        // OptionDropdown again with the resolved values, the same defaults mask and changed with
        // bit 0 set.
        if (scope != null) {
            Modifier finalModifier = modifier3;
            boolean finalHasHelperText = hasHelperText;
            boolean finalIsRequired = isRequired;
            String finalHelperText = helperText2;
            boolean finalIsEnabled = isEnabled;
            Modifier finalModifier2 = modifier4;
            OptionItem finalSelectedOption = selectedOption2;
            boolean finalIsClickable = isClickable;
            String finalErrorText = errorText2;
            Function1 finalExpandedListener = expandedListener;
            final class OptionDropdownRestart extends Lambda implements Function2 {
                OptionDropdownRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int unused) {
                    OptionDropdown.OptionDropdown(finalModifier, label, finalHasHelperText, finalIsRequired,
                            finalHelperText, finalIsEnabled, finalModifier2, finalSelectedOption, finalIsClickable,
                            finalErrorText, emptyListMessage, finalExpandedListener, options, onSelected, c,
                            changed | 1, changed1, defaults);
                }
            }
            scope.updateScope(new OptionDropdownRestart());
        }
    }

    /**
     * The private accessors unwrap or store the boxed values held by each MutableState.
     */
    private static final boolean readExpanded(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void writeExpanded(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    private static final String readText(MutableState<String> state) {
        return state.getValue();
    }

    private static final void writeText(MutableState<String> state, String value) {
        state.setValue(value);
    }

    private static final int readIndex(MutableState<Integer> state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final void writeIndex(MutableState<Integer> state, int value) {
        state.setValue(value);
    }

    /**
     * Shows the empty-list message as centered, medium-weight subtitle2 text across the full
     * width, padded by the theme padding.
     */
    public static final void EmptyListText(String emptyListMessage, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(emptyListMessage, "emptyListMessage");
        Composer restartComposer = composer.startRestartGroup(-26605199);
        // If the caller left the message's field empty, it is compared here: 4 means changed, 2
        // means the same. An unchanged message gives dirty = 2, and (2 & 0xb) ^ 2 = 0 lets the
        // call skip.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(emptyListMessage) ? 4 : 2) | changed;
        }
        if ((dirty & 0xb ^ 2) == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Modifier textModifier = PaddingKt.padding(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), Dimens.padding());
            TextStyle style = MaterialTheme.INSTANCE.getTypography(restartComposer, 8).getSubtitle2();
            int center = TextAlign.Companion.getCenter();
            TextKt.Text(emptyListMessage, textModifier, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null,
                    TextAlign.boxImpl(center), 0L, 0, false, 0, null, style, restartComposer,
                    dirty & 0xe | 0x40000030, 64, 32220);
        }
        // Registers a rerun with the same message, so this text can recompose on its own.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class EmptyListTextRestart extends Lambda implements Function2 {
                EmptyListTextRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int unused) {
                    OptionDropdown.EmptyListText(emptyListMessage, c, changed | 1);
                }
            }
            scope.updateScope(new EmptyListTextRestart());
        }
    }

    /**
     * Search box inside the menu. It is a full-width, single-line TextField bound to a
     * TextFieldValue state, so cursor and selection stay across recompositions. Its keyboard
     * offers the Search action.
     */
    public static final void SearchInput(MutableState<TextFieldValue> state, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(state, "state");
        Composer restartComposer = composer.startRestartGroup(-51184197);
        // When the caller gave no bits for state, it is compared here, 4 for changed and 2 for the
        // same, and the call skips on 2 when the composer may skip.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(state) ? 4 : 2) | changed;
        }
        if ((2 ^ dirty & 0xb) == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Modifier fieldModifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null);
            TextFieldValue value = state.getValue();
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, false, KeyboardType.Companion.getText(), ImeAction.Companion.getSearch(), 3,
                    null);
            // The change handler is remembered and keyed on the state. It writes each edit,
            // including cursor moves, straight back into the state.
            restartComposer.startReplaceableGroup(-3686930);
            boolean stateChanged = restartComposer.changed(state);
            Object updaterSlot = restartComposer.rememberedValue();
            if (stateChanged || updaterSlot == Composer.Companion.getEmpty()) {
                final class QueryUpdater extends Lambda implements Function1 {
                    public final void accept(TextFieldValue newValue) {
                        Intrinsics.checkNotNullParameter(newValue, "value");
                        state.setValue(newValue);
                    }

                    @Override
                    public Object invoke(Object o) {
                        accept((TextFieldValue) o);
                        return Unit.INSTANCE;
                    }

                    QueryUpdater() {
                        super(1);
                    }
                }
                updaterSlot = new QueryUpdater();
                restartComposer.updateRememberedValue(updaterSlot);
            }
            restartComposer.endReplaceableGroup();
            Function1 onValueChange = (Function1) updaterSlot;
            // The label and leading icon come from OptionDropdownLambdas. The trailing slot is
            // SearchContent below.
            OptionDropdownLambdas lambdas = OptionDropdownLambdas.INSTANCE;
            final class SearchContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int changedFlags) {
                    if ((changedFlags & 0xb ^ 2) == 0 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else if (!Intrinsics.areEqual(state.getValue(), new TextFieldValue("", 0L, null, 6, null))) {
                        c.startReplaceableGroup(1992888999);
                        MutableState<TextFieldValue> queryState = state;
                        c.startReplaceableGroup(-3686930);
                        boolean queryChanged = c.changed(queryState);
                        Object clearSlot = c.rememberedValue();
                        if (queryChanged || clearSlot == Composer.Companion.getEmpty()) {
                            // Tapping clear resets the query, which on the next OptionDropdown
                            // pass brings back the full option list.
                            clearSlot = new ClearTextAction(queryState);
                            c.updateRememberedValue(clearSlot);
                        }
                        c.endReplaceableGroup();
                        IconButtonKt.IconButton((Function0) clearSlot, null, false, null,
                                OptionDropdownLambdas.INSTANCE.clearIcon(), c, 0, 14);
                        c.endReplaceableGroup();
                    } else {
                        c.startReplaceableGroup(1992889490);
                        c.endReplaceableGroup();
                    }
                }

                SearchContent() {
                    super(2);
                }
            }
            // The trailing icon is wrapped as a composable lambda so it can react to the query
            // state. The final masks give unspecified arguments their defaults.
            TextFieldKt.TextField(value, onValueChange, fieldModifier, false, false, null, lambdas.searchInputLabel(), null,
                    lambdas.searchInputLeadingIcon(),
                    (Function2) ComposableLambdaKt.composableLambda(restartComposer, -819903819, true, new SearchContent()), false,
                    null, keyboardOptions, null, true, 0, null, null, null, restartComposer, 805306752, 24576,
                    502968);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class SearchInputRestart extends Lambda implements Function2 {
                SearchInputRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int unused) {
                    OptionDropdown.SearchInput(state, c, changed | 1);
                }
            }
            // Registers a rerun with the same state, so the search box can recompose on its own.
            scope.updateScope(new SearchInputRestart());
        }
    }

    /**
     * The bar the user taps: a full-width TextField showing value, with a placeholder, a leading
     * icon and a clear icon. dirty collects three change bits per parameter, starting at bit 1 for
     * modifier. A parameter the caller left undescribed is compared here; for example value adds
     * 2048 when changed and 1024 when the same. A defaulted parameter gets a fixed pattern, such
     * as 6 for modifier.
     */
    public static final void SearchBar(Modifier modifier, Modifier modifier2, boolean isClickable, String value,
            String placeholder, Function0<Unit> onClicked, Function0<Unit> onDone, boolean isError,
            Function1<? super String, Unit> onValueChanged, Function0<Unit> onClearClicked, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        Intrinsics.checkNotNullParameter(onClearClicked, "onClearClicked");
        Composer restartComposer = composer.startRestartGroup(-33458768);
        int modifierDefault = defaults & 1;
        Modifier fieldModifier;
        // A defaulted modifier is only replaced by Modifier.Companion after the skip test, so a
        // skipped pass never touches it.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            fieldModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            fieldModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            fieldModifier = modifier;
        }
        int iconModifierDefault = defaults & 2;
        Modifier iconModifier;
        if (iconModifierDefault != 0) {
            dirty |= 0x30;
            iconModifier = modifier2;
        } else if ((changed & 0x70) == 0) {
            iconModifier = modifier2;
            dirty |= restartComposer.changed(modifier2) ? 32 : 16;
        } else {
            iconModifier = modifier2;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(isClickable) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(value) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.changed(placeholder) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 196608;
        } else if ((0x70000 & changed) == 0) {
            dirty |= restartComposer.changed(onClicked) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 1572864;
        } else if ((0x380000 & changed) == 0) {
            dirty |= restartComposer.changed(onDone) ? 1048576 : 524288;
        }
        int isErrorDefault = defaults & 0x80;
        if (isErrorDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartComposer.changed(isError) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 100663296;
        } else if ((0xe000000 & changed) == 0) {
            dirty |= restartComposer.changed(onValueChanged) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 805306368;
        } else if ((0x70000000 & changed) == 0) {
            dirty |= restartComposer.changed(onClearClicked) ? 536870912 : 268435456;
        }
        final int flags = dirty;
        // 0x5b6db6db keeps bit 0 plus the low and high bit of each 3-bit field. 0x12492492 sets
        // only the low bit of every field. The call skips only when all ten parameters read the
        // same and the composer allows skipping. A single changed parameter, such as value adding
        // 2048, breaks the match.
        if ((0x5b6db6db & flags ^ 0x12492492) == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                fieldModifier = Modifier.Companion;
            }
            if (iconModifierDefault != 0) {
                iconModifier = Modifier.Companion;
            }
            // isError takes its default of false only after the skip decision, like the modifiers.
            if (isErrorDefault != 0) {
                isError = false;
            }
            long indicatorColor;
            // The indicator uses the theme's error color when isError is true, otherwise onSurface
            // at high content alpha.
            if (isError) {
                restartComposer.startReplaceableGroup(-33458363);
                indicatorColor = MaterialTheme.INSTANCE.getColors(restartComposer, 8).getError();
            } else {
                restartComposer.startReplaceableGroup(-33458321);
                indicatorColor = Color.copy$default(MaterialTheme.INSTANCE.getColors(restartComposer, 8).getOnSurface(),
                        ContentAlpha.INSTANCE.getHigh(restartComposer, 8), 0.0F, 0.0F, 0.0F, 14, null);
            }
            restartComposer.endReplaceableGroup();
            // The field always spans the full width of the given modifier.
            Modifier textFieldModifier = SizeKt.fillMaxWidth$default(fieldModifier, 0.0F, 1, null);
            // Only a clickable bar gets a click modifier. The handler is remembered, keyed on
            // isClickable and onClicked, and it checks isClickable again before calling onClicked.
            if (isClickable) {
                restartComposer.startReplaceableGroup(-33458094);
                Boolean clickableKey = isClickable;
                restartComposer.startReplaceableGroup(-3686552);
                boolean clickChanged = restartComposer.changed(clickableKey) | restartComposer.changed(onClicked);
                Object clickSlot = restartComposer.rememberedValue();
                if (clickChanged || clickSlot == Composer.Companion.getEmpty()) {
                    final class ClickHandler extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }

                        public final void run() {
                            if (isClickable) {
                                onClicked.invoke();
                            }
                        }

                        ClickHandler() {
                            super(0);
                        }
                    }
                    clickSlot = new ClickHandler();
                    restartComposer.updateRememberedValue(clickSlot);
                }
                restartComposer.endReplaceableGroup();
                textFieldModifier = ClickableKt.clickable$default(textFieldModifier, false, null, null, (Function0) clickSlot, 7,
                        null);
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(-33457982);
                restartComposer.endReplaceableGroup();
            }
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, 8).getSubtitle1();
            restartComposer.startReplaceableGroup(-3686930);
            // Remembered Done handler keyed on onDone. It runs when the keyboard's Done action
            // fires.
            boolean doneChanged = restartComposer.changed(onDone);
            Object doneSlot = restartComposer.rememberedValue();
            if (doneChanged || doneSlot == Composer.Companion.getEmpty()) {
                final class DoneAction extends Lambda implements Function1 {
                    public final void accept(KeyboardActionScope $this$$receiver) {
                        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                        onDone.invoke();
                    }

                    @Override
                    public Object invoke(Object o) {
                        accept((KeyboardActionScope) o);
                        return Unit.INSTANCE;
                    }

                    DoneAction() {
                        super(1);
                    }
                }
                doneSlot = new DoneAction();
                restartComposer.updateRememberedValue(doneSlot);
            }
            restartComposer.endReplaceableGroup();
            Function1 doneListener = (Function1) doneSlot;
            // Only the Done slot of KeyboardActions is filled; the other actions keep their
            // defaults.
            KeyboardActions keyboardActions = new KeyboardActions(doneListener, null, null, null, null, null, 62,
                    null);
            int imeAction = ImeAction.Companion.getDone();
            int keyboardType = KeyboardType.Companion.getText();
            // Text keyboard with the Done IME action, matching the handler above.
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, false, keyboardType, imeAction, 1, null);
            // The indicator color goes into color slots 7, 10, 13 and 17. The mask 1956735 leaves
            // every other slot at its default.
            TextFieldColors colors = TextFieldDefaults.INSTANCE.textFieldColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, indicatorColor, 0L, 0L,
                    indicatorColor, 0L, 0L, indicatorColor, 0L, 0L, 0L, indicatorColor, 0L, 0L, 0L,
                    restartComposer, 0, 0, 64, 1956735);
            final class PlaceholderContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int changedFlags) {
                    if ((changedFlags & 0xb ^ 2) == 0 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        TextStyle placeholderStyle = MaterialTheme.INSTANCE.getTypography(c, 8).getBody1();
                        Modifier companion = Modifier.Companion;
                        // Placeholder text in body1. flags >> 12 & 0xe moves the placeholder's
                        // bits (13-15) into Text's first field.
                        TextKt.Text(placeholder, companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                null, placeholderStyle, c, flags >> 12 & 0xe | 0x30, 64, 32764);
                    }
                }

                PlaceholderContent() {
                    super(2);
                }
            }
            ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambda(restartComposer, -819888264, true,
                    new PlaceholderContent());
            // The leading icon comes from OptionDropdownLambdas.
            Function2<Composer, Integer, Unit> leadingIcon = OptionDropdownLambdas.INSTANCE.searchBarLeadingIcon();
            Modifier clearModifier = iconModifier;
            final class ClearIconContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int changedFlags) {
                    if ((changedFlags & 0xb ^ 2) == 0 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else if (isClickable) {
                        c.startReplaceableGroup(-545167715);
                        ImageVector icon = ClearKt.getClear(Icons.Filled.INSTANCE);
                        Modifier iconClickModifier = clearModifier;
                        Function0<Unit> clearCallback = onClearClicked;
                        c.startReplaceableGroup(-3686930);
                        boolean callbackChanged = c.changed(clearCallback);
                        Object clearSlot = c.rememberedValue();
                        if (callbackChanged || clearSlot == Composer.Companion.getEmpty()) {
                            clearSlot = new InvokeCallbackAction(clearCallback);
                            c.updateRememberedValue(clearSlot);
                        }
                        c.endReplaceableGroup();
                        // "clear" is the icon's content description. 48 marks that constant string
                        // in Icon's change bits.
                        IconKt.Icon(icon, "clear",
                                ClickableKt.clickable$default(iconClickModifier, false, null, null, (Function0) clearSlot, 7, null),
                                0L, c, 48, 8);
                        c.endReplaceableGroup();
                    } else {
                        c.startReplaceableGroup(-545167496);
                        c.endReplaceableGroup();
                    }
                }

                ClearIconContent() {
                    super(2);
                }
            }
            ComposableLambda trailingIcon = ComposableLambdaKt.composableLambda(restartComposer, -819888642, true,
                    new ClearIconContent());
            // Remaps bits for TextField: value (10-12) to its field 0, onValueChanged (25-27) to
            // its field 1, and isError (22-24) to the first field of its second word.
            int shiftedFlags = flags >> 21;
            int textFieldChanged1 = shiftedFlags & 0xe | 0x6000 | KeyboardActions.$stable << 9;
            iconModifier = clearModifier;
            TextFieldKt.TextField(value, onValueChanged, textFieldModifier, false, false, textStyle, null,
                    (Function2) placeholderLambda, leadingIcon, (Function2) trailingIcon, isError, null,
                    keyboardOptions, keyboardActions, true, 0, null, null, colors, restartComposer,
                    0x30c00c00 | flags >> 9 & 0xe | shiftedFlags & 0x70, textFieldChanged1, 231504);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the modifiers and isError as resolved in this pass.
            Modifier finalModifier = fieldModifier;
            Modifier finalIconModifier = iconModifier;
            boolean finalIsError = isError;
            final class SearchBarRestart extends Lambda implements Function2 {
                SearchBarRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int unused) {
                    OptionDropdown.SearchBar(finalModifier, finalIconModifier, isClickable, value, placeholder,
                            onClicked, onDone, finalIsError, onValueChanged, onClearClicked, c, changed | 1,
                            defaults);
                }
            }
            scope.updateScope(new SearchBarRestart());
        }
    }

    /**
     * Public bridges that the helper lambda classes of this package call. Each forwards to the
     * matching private accessor.
     */
    public static final boolean getExpanded(MutableState state) {
        return readExpanded(state);
    }

    public static final void setExpanded(MutableState state, boolean value) {
        writeExpanded(state, value);
    }

    public static final String getText(MutableState state) {
        return readText(state);
    }

    public static final void setText(MutableState state, String value) {
        writeText(state, value);
    }

    public static final int getIndex(MutableState state) {
        return readIndex(state);
    }

    public static final void setIndex(MutableState state, int value) {
        writeIndex(state, value);
    }
}
