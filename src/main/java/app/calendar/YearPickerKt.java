/*
 * Composables for a year selector built from two cooperating parts: yearField renders a read-only
 * outlined text field that shows the selected year as four digits, and yearPicker shows a calendar
 * dialog. The two talk only through two process-wide boolean states, one for fromYear and one for
 * toYear. Clicking the field sets the flag for its uuid; yearPicker, given the same uuid, reads
 * that flag while composing and shows the calendar while it is true, and choosing or cancelling
 * resets it to false. The chosen value reaches the caller through onYearUpdated, and the field
 * then shows whatever the caller passes back as initialYearMillis.
 */
package app.calendar;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.dropdown.TooltipKt;

import app.form3.FormFieldKt;

import app.util.DateFormatter;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.material.ContentAlpha;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Top-level holder for the composables and for the two visibility flags they share. Because the
 * flags are static, every field and picker in the process that uses the same uuid sees and changes
 * the same flag.
 */
public final class YearPickerKt {

    /**
     * Created on the first call to getFromYearState through FromYearStateHolder. After that, the
     * same MutableState is returned to ShowPickerAction, to yearPicker and to the dialog
     * listeners.
     */
    private static final Lazy fromYearState = LazyKt.lazy(FromYearStateHolder.INSTANCE);
    /**
     * Same lazy scheme as fromYearState, but for the toYear picker, so the two dialogs open and
     * close independently.
     */
    private static final Lazy toYearState = LazyKt.lazy(ToYearStateHolder.INSTANCE);

    /**
     * Shows the calendar dialog for selecting a year while the picker state for the given uuid is set.
     *
     * @param uuid          Identifies the picker ("fromYear" or "toYear"); any other value shows nothing.
     * @param onYearUpdated Callback invoked with the value chosen in the calendar dialog.
     * @param composer      Compose runtime composer.
     * @param $changed      Composer-internal recomposition bitmask.
     */
    public static final void yearPicker(String uuid, Function1<? super Long, Unit> onYearUpdated, Composer composer, int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(onYearUpdated, "onYearUpdated");
        // Every path, skipped or not, must reach endRestartGroup below so the restart group stays
        // balanced.
        Composer $composer2 = composer.startRestartGroup(1370053820);
        // Each parameter owns a slot of three bits in $dirty. When the caller left uuid's slot
        // empty, the composer is asked directly: a changed value records 4 and an unchanged one
        // records 2.
        if (($changed & 14) == 0) {
            $dirty = (($composer2.changed(uuid)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // onYearUpdated uses the next slot, so the same answers appear shifted left by three bits
        // as 32 and 16.
        if (($changed & 112) == 0) {
            $dirty |= (($composer2.changed(onYearUpdated)) ? 32 : 16);
        }
        // Skipping needs both parameters reported unchanged. uuid gives 2 and onYearUpdated gives
        // 16, so $dirty holds 18; 18 & 91 is 18, and 18 ^ 18 = 0. Any changed slot leaves a
        // nonzero result and forces composition.
        if ((($dirty & 91) ^ 18) == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The box fills all the available space and centres its single child, so a calendar
            // that is shown sits in the middle of the screen area.
            Modifier boxModifier = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            $composer2.startReplaceableGroup(-1990474327);
            // The measure policy is remembered for this alignment, so recomposition reuses it
            // unless the alignment changes.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer2, 0);
            $composer2.startReplaceableGroup(1376089335);
            // Density and layout direction are read from composition locals and written onto the
            // layout node below, so the box follows the surrounding screen settings.
            Density density = (Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            final Function0 constructor = companion.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(boxModifier);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startNode();
            // On first composition a new layout node is created with the constructor; on later
            // passes the existing node is reused and only its properties are updated.
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            $composer2.disableReusing();
            // The updater writes the measure policy, density and layout direction to the node.
            // Each value is applied only when it differs from the one stored before.
            Composer updater = Updater.constructorImpl($composer2);
            Updater.setImpl(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(updater, density, companion.getSetDensity());
            Updater.setImpl(updater, layoutDirection, companion.getSetLayoutDirection());
            $composer2.enableReusing();
            // The materializer applies boxModifier, here the fill-max-size modifier, to the node
            // that was just emitted.
            materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(-1253629305);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Both calendars start from the current moment, so the minimum keeps today's month,
            // day and time of day and only its year is replaced by the fixed value.
            Calendar minYearCalendar = Calendar.getInstance();
            minYearCalendar.set(1, 2010);

            Calendar maxYearCalendar = Calendar.getInstance();
            // Setting the year to the current year leaves the current moment unchanged, so the
            // latest selectable date is now.
            maxYearCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));

            // The uuid picks which shared flag this picker watches. A field and a picker must be
            // given the same uuid string for a click in one to open the other.
            if (Intrinsics.areEqual(uuid, "fromYear")) {
                $composer2.startReplaceableGroup(1298809669);
                // Reading the state during composition subscribes this restart group to it, so
                // ShowPickerAction setting it to true recomposes the picker and shows the dialog.
                boolean showFromPicker = getFromYearState().getValue().booleanValue();
                if (showFromPicker) {
                    $composer2.startReplaceableGroup(1298809720);
                    // The dialog takes the minimum and maximum dates, an English locale, a fixed
                    // title string and a listener; the trailing numbers are composer flags passed
                    // through as they stand.
                    ComposeCalendarKt.ComposeCalendar(
                            minYearCalendar.getTime(), // min date
                            maxYearCalendar.getTime(), // max date
                            new Locale("en"),
                            "يرجى اختيار سنة",
                            new DateSelectListener() {
                                @Override
                                public void onDateSelected(long year) {
                                    // The flag is cleared before the callback runs, so the dialog
                                    // is dismissed even if the callback throws.
                                    getFromYearState().setValue(false);
                                    onYearUpdated.invoke(year);
                                }

                                @Override
                                public void onCanceled() {
                                    // Cancelling only hides the dialog; onYearUpdated is not
                                    // called, so the caller keeps its previous value.
                                    getFromYearState().setValue(false);
                                }
                            },
                            0L, null, null, $composer2, 3656, 224);
                    $composer2.endReplaceableGroup();
                } else {
                    // An empty group keeps the group structure the same whether or not the dialog
                    // is showing, so the composer's slot table stays aligned between passes.
                    $composer2.startReplaceableGroup(1298810428);
                    $composer2.endReplaceableGroup();
                }
                $composer2.endReplaceableGroup();
            } else if (Intrinsics.areEqual(uuid, "toYear")) {
                $composer2.startReplaceableGroup(1298810465);
                // This branch mirrors the fromYear branch but reads and clears the toYear flag
                // instead.
                boolean showToPicker = getToYearState().getValue().booleanValue();
                if (showToPicker) {
                    $composer2.startReplaceableGroup(1298810514);
                    ComposeCalendarKt.ComposeCalendar(
                            minYearCalendar.getTime(), // min date
                            maxYearCalendar.getTime(), // max date
                            new Locale("en"),
                            "يرجى اختيار سنة",
                            new DateSelectListener() {
                                @Override
                                public void onDateSelected(long millis) {
                                    getToYearState().setValue(false);
                                    // The value from the dialog is passed on unchanged; yearField
                                    // later formats such a Long as epoch milliseconds.
                                    onYearUpdated.invoke(millis);
                                }

                                @Override
                                public void onCanceled() {
                                    getToYearState().setValue(false);
                                }
                            },
                            0L, null, null, $composer2, 3656, 224);

                    $composer2.endReplaceableGroup();
                } else {
                    $composer2.startReplaceableGroup(1298811218);
                    $composer2.endReplaceableGroup();
                }
                $composer2.endReplaceableGroup();
            } else {
                // A uuid that matches neither picker still opens and closes one group, keeping the
                // structure consistent with the other branches.
                $composer2.startReplaceableGroup(1298811242);
                $composer2.endReplaceableGroup();
            }
            // The closing calls match the groups and the node opened above in reverse order;
            // dropping or reordering any of them unbalances the composition.
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
        }
        // A null result means nothing in this group needs restarting, so no restart lambda is
        // registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {

            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {

                @Override
                public Unit invoke(Composer composer, Integer $changed2) {
                    // On restart the same uuid and callback are recomposed, with the lowest bit of
                    // $changed also set.
                    yearPicker(uuid, onYearUpdated, composer, $changed | 1);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Displays a text field that shows the selected year and opens the year picker on click.
     *
     * @param modifier          Modifier of the clickable text field.
     * @param inputModifier     Modifier of the clear icon.
     * @param label             Label passed to the form field wrapper.
     * @param uuid              Identifies which year picker ("fromYear" or "toYear") is opened on click.
     * @param initialYearMillis Optional initial value. If null, no year is shown.
     * @param hintText          Optional hint shown above the field.
     * @param errorText         Optional error message; a non-empty value marks the field as erroneous.
     * @param enabled           Passed to the form field wrapper; defaults to true.
     * @param isReadOnly        Passed to the form field wrapper; defaults to true.
     * @param onYearSelected    Callback invoked with null when the clear icon is clicked.
     * @param composer          Compose runtime composer.
     * @param $changed          Composer-internal recomposition flags.
     * @param $default          Composer-internal flags for default parameter handling.
     */
    public static final void yearField(Modifier modifier,
                                       Modifier inputModifier,
                                       String label,
                                       String uuid,
                                       Long initialYearMillis,
                                       String hintText,
                                       String errorText,
                                       boolean enabled,
                                       boolean isReadOnly,
                                       Function1<? super Long, Unit> onYearSelected,
                                       Composer composer,
                                       int $changed, int $default) {
        // $dirty starts from the caller's flags and collects one three-bit slot per parameter, ten
        // slots in all, in declaration order.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(onYearSelected, "onYearSelected");
        Composer $composer2 = composer.startRestartGroup(-729710769);
        // A defaulted parameter gets 6 in its slot without asking the composer, because its value
        // is fixed; the later slots use the same pattern shifted left.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = $changed | (($composer2.changed(modifier)) ? 4 : 2);
        }
        Modifier inputModifier2 = inputModifier;
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= (($composer2.changed(inputModifier)) ? 32 : 16);
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= (($composer2.changed(label)) ? 256 : 128);
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= (($composer2.changed(uuid)) ? 2048 : 1024);
        }
        // The copies receive the resolved defaults further down, while the original arguments stay
        // available to the skip path.
        Long initialYearMillis2 = initialYearMillis;
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= $composer2.changed(initialYearMillis) ? 16384 : 8192;
        }
        String hintText2 = hintText;
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= (($composer2.changed(hintText)) ? 131072 : 65536);
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty |= (($composer2.changed(errorText)) ? 1048576 : 524288);
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 29360128) == 0) {
            $dirty |= (($composer2.changed(enabled)) ? 8388608 : 4194304);
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 234881024) == 0) {
            $dirty |= (($composer2.changed(isReadOnly)) ? 67108864 : 33554432);
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 1879048192) == 0) {
            $dirty |= (($composer2.changed(onYearSelected)) ? 536870912 : 268435456);
        }
        Modifier modifier2;
        String errorText2;
        // The constant is 2 repeated in all ten slots, so skipping needs every slot masked to 2. A
        // defaulted slot holding 6 masks to 2 as well, so defaults never block skipping. Any
        // parameter recorded as changed, with 4, breaks the match and forces composition.
        if ((($dirty & 1533916891) ^ 306783378) == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            modifier2 = modifier;
            errorText2 = errorText;
        } else {
            // Defaults are resolved only when composing. On the skip path the raw arguments are
            // kept and handed to the restart lambda.
            if (($default & 1) != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (($default & 2) != 0) {
                inputModifier2 = Modifier.Companion;
            }
            if (($default & 16) != 0) {
                initialYearMillis2 = null;
            }
            if (($default & 32) != 0) {
                hintText2 = null;
            }
            if (($default & 64) != 0) {
                errorText2 = null;
            } else {
                errorText2 = errorText;
            }
            if (($default & 128) != 0) {
                enabled = true;
            }
            if (($default & 256) != 0) {
                isReadOnly = true;
            }
            // With no inputs, rememberSaveable keeps the stored state until the composable leaves
            // the composition; it is not reset when initialYearMillis changes.
            Object[] inputs = new Object[0];
            $composer2.startReplaceableGroup(-3686930);
            // The initializer lambda is remembered against initialYearMillis2, so a new value
            // yields a new lambda. Only the first call or a missing saved value actually runs it.
            boolean invalid$iv = $composer2.changed(initialYearMillis2);
            Object it$iv = $composer2.rememberedValue();
            if ((invalid$iv) || it$iv == Composer.Companion.getEmpty()) {
                final Long initialYear = initialYearMillis2;
                it$iv = new Function0<MutableState<Long>>() {

                    @Override
                    public MutableState<Long> invoke() {
                        return SnapshotStateKt.mutableStateOf$default(initialYear, null, 2, null);
                    }
                };
                $composer2.updateRememberedValue(it$iv);
            }
            $composer2.endReplaceableGroup();
            // The state survives recomposition and saved-instance restore; the last two numbers
            // are composer flags passed through as they stand.
            final MutableState<Long> selectedYear = (MutableState<Long>) RememberSaveableKt.rememberSaveable(inputs, null, null, (Function0) it$iv, $composer2, 8, 6);
            // keeps the selected year in sync with the value passed in
            writeYear(selectedYear, initialYearMillis2);
            // Final copies let the anonymous content lambda capture the resolved values of this
            // composition.
            final String hint = hintText2;
            final int dirtyFlags = $dirty;
            final Modifier fieldModifier = modifier2;
            final String error = errorText2;
            final Modifier iconModifier = inputModifier2;
            // Content drawn inside FormField: a centred full-width column holding an optional
            // tooltip and the outlined text field.
            Function2<Composer, Integer, Unit> fieldContent = new Function2<Composer, Integer, Unit>() {

                @Override
                public Unit invoke(Composer $composer3, Integer changed3) {
                    int $changed3 = changed3;
                    // The same skip test as the clear icon: flags masked by 11 must equal 2 and
                    // the composer must allow skipping.
                    if ((($changed3 & 11) ^ 2) == 0 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                    } else {
                        // The column fills the width and animates its size, so showing or hiding
                        // the tooltip changes its height smoothly.
                        Modifier columnModifier = AnimationModifierKt.animateContentSize$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, null, 3, null);
                        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
                        $composer3.startReplaceableGroup(-1113031299);
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer3, 0);
                        $composer3.startReplaceableGroup(1376089335);
                        Density density = (Density) $composer3.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = (LayoutDirection) $composer3.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        final Function0 constructor = companion.getConstructor();
                        Function3 materializerOf = LayoutKt.materializerOf(columnModifier);
                        if (!($composer3.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.startNode();
                        if ($composer3.getInserting()) {
                            $composer3.createNode(constructor);
                        } else {
                            $composer3.useNode();
                        }
                        $composer3.disableReusing();
                        Composer updater = Updater.constructorImpl($composer3);
                        Updater.setImpl(updater, measurePolicy, companion.getSetMeasurePolicy());
                        Updater.setImpl(updater, density, companion.getSetDensity());
                        Updater.setImpl(updater, layoutDirection, companion.getSetLayoutDirection());
                        $composer3.enableReusing();
                        materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer3)), $composer3, 0);
                        $composer3.startReplaceableGroup(2058660585);
                        $composer3.startReplaceableGroup(276693241);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // The tooltip appears only for a non-null, non-empty hint; an empty string
                        // behaves like null.
                        if (hint != null && hint.length() != 0) {
                            $composer3.startReplaceableGroup(-203153837);
                            // The hint's slot starts at bit 15 of dirtyFlags, so shifting right by
                            // 15 and masking with 14 moves it into the first slot: a recorded
                            // 131072 becomes 4 and 65536 becomes 2.
                            TooltipKt.Tooltip(hint, $composer3, dirtyFlags >> 15 & 14);
                            $composer3.endReplaceableGroup();
                        } else {
                            $composer3.startReplaceableGroup(-203153774);
                            $composer3.endReplaceableGroup();
                        }
                        // The click action is rebuilt only when uuid changes, so the clickable
                        // modifier keeps the same lambda across recompositions.
                        $composer3.startReplaceableGroup(-3686930);
                        boolean uuidChanged = $composer3.changed(uuid);
                        Object onClick = $composer3.rememberedValue();
                        if (uuidChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new ShowPickerAction(uuid);
                            $composer3.updateRememberedValue(onClick);
                        }
                        $composer3.endReplaceableGroup();
                        // Clicks on the whole field, not just the icon, open the matching picker;
                        // the caller's modifier is extended with clickable and full width.
                        Modifier textFieldModifier = SizeKt.fillMaxWidth$default(ClickableKt.clickable$default(fieldModifier, false, null, null, (Function0) onClick, 7, null), 0.0f, 1,
                                null);
                        Long year = currentYear(selectedYear);
                        String yearText;
                        // An empty selection, or a formatter that returns null, shows an empty
                        // field. Otherwise the stored Long is read as epoch milliseconds and shown
                        // as a four-digit year.
                        if (year == null || (yearText = DateFormatter.INSTANCE.format(new java.util.Date(year), "yyyy")) == null) {
                            yearText = "";
                        }
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        TextStyle textStyle = theme.getTypography($composer3, 8).getSubtitle1();
                        // Every colour argument is left at 0L except one, which is set to the
                        // theme's primary colour at medium content alpha.
                        TextFieldColors colors = TextFieldDefaults.INSTANCE.textFieldColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                Color.copy$default(theme.getColors($composer3, 8).getPrimary(), ContentAlpha.INSTANCE.getMedium($composer3, 8), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, 0L,
                                0L, $composer3, 0, 0, 64, 2031615);
                        CharSequence errorSequence = error;
                        // Only a non-null, non-empty error marks the field as erroneous, matching
                        // the rule used for the hint.
                        boolean isError = !(errorSequence == null || errorSequence.length() == 0);
                        // Typed text is discarded, so the field only reflects selectedYear and the
                        // picker is the only way to change the value.
                        NoopStringCallback onValueChange = NoopStringCallback.INSTANCE;
                        YearFieldSlots slots = YearFieldSlots.INSTANCE;
                        // The clear icon is passed in the slot after the leading icon as a
                        // composable lambda with a fixed key, so its remembered click handler
                        // persists across recompositions.
                        OutlinedTextFieldKt.OutlinedTextField(yearText, onValueChange, textFieldModifier, false, false, textStyle, null, slots.placeholder(), slots.leadingIcon(),
                                (Function2) ComposableLambdaKt.composableLambda($composer3, -819892814, true, new YearClearButton(iconModifier, onYearSelected, dirtyFlags)), isError, null, null,
                                null, true, 0, null, null, colors, $composer3, 805309440, 24576, 243792);
                        // Closes the column's groups and node in reverse order of opening, as in
                        // yearPicker.
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        $composer3.endNode();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            };
            // Wrapping the content in a keyed composable lambda lets FormField place and recompose
            // it as its own group.
            ComposableLambda content = ComposableLambdaKt.composableLambda($composer2, -819896131, true, fieldContent);
            int shiftedDirty = $dirty >> 15;
            // FormField's flags are built by moving yearField's slots into FormField's argument
            // order. The label slot shifts right by 6, for example 256 to 4. errorText, enabled
            // and isReadOnly shift right by 15 into the second, third and fourth slots, for
            // example 1048576 to 32. 24576 fills the fifth slot, the content lambda, with the same
            // value yearField uses for a defaulted parameter.
            FormFieldKt.FormField(label, errorText2, enabled, isReadOnly, (Function2) content, $composer2,
                    $dirty >> 6 & 14 | 24576 | shiftedDirty & 112 | shiftedDirty & 896 | shiftedDirty & 7168, 0);
        }
        // As in yearPicker, a restart lambda is registered only when the composer returns a scope.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart re-invokes yearField with these values and the original $default mask,
            // so defaulted parameters are resolved again to the same values.
            final Modifier modifier3 = modifier2;
            final Modifier inputModifier3 = inputModifier2;
            final Long initialYearMillis3 = initialYearMillis2;
            final String hintText3 = hintText2;
            final String errorText3 = errorText2;
            final boolean enabled3 = enabled;
            final boolean isReadOnly3 = isReadOnly;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {

                @Override
                public Unit invoke(Composer composer, Integer changed2) {
                    yearField(modifier3, inputModifier3, label, uuid, initialYearMillis3, hintText3, errorText3, enabled3, isReadOnly3, onYearSelected, composer, $changed | 1, $default);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Plain read of the stored year, kept apart so currentYear and the composable share one access
     * path.
     */
    private static final Long readYear(MutableState<Long> $this$getValue) {
        return $this$getValue.getValue();
    }

    /**
     * Writes the caller's value into the remembered state. Since yearField calls it on every
     * composition it runs, a saved value is overwritten by the incoming initialYearMillis.
     */
    private static final void writeYear(MutableState<Long> $this$setValue, Long l) {
        $this$setValue.setValue(l);
    }

    /**
     * Public read of a year state; the raw MutableState is passed straight to readYear without a
     * type check.
     */
    public static final Long currentYear(MutableState mutableState) {
        return readYear(mutableState);
    }

    /**
     * The first call creates the shared from-year flag through the lazy holder; later calls return
     * that same instance.
     */
    public static final MutableState<Boolean> getFromYearState() {
        return (MutableState) fromYearState.getValue();
    }

    /**
     * The first call creates the shared to-year flag through the lazy holder; later calls return
     * that same instance.
     */
    public static final MutableState<Boolean> getToYearState() {
        return (MutableState) toYearState.getValue();
    }
}
