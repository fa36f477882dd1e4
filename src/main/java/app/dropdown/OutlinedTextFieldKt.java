/*
 * Wraps TextField as a numeric input whose parameters come in a different order. OutlinedTextField
 * fills in omitted arguments, and it records in the dirty and dirty1 bit sets which arguments
 * changed since the last composition. When nothing changed it skips its body; otherwise it
 * forwards everything to TextField with a number keyboard. The restart lambda at the end lets the
 * composer rerun this call with the arguments already resolved.
 */
package app.dropdown;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.ImeAction;

public final class OutlinedTextFieldKt {
    /**
     * Bit i of defaults marks parameter i (value is 0, onClick is 10) as omitted. Omitted
     * values become: placeholder and supportingText "", helperText null, enabled and readOnly
     * true, isError false, imeAction from ImeAction.Companion.d(), and onClick a shared no-op.
     */
    public static final void OutlinedTextField(
        final String value, String placeholder, String supportingText,
        final Function1<? super String, Unit> onValueChange, final String label, String helperText,
        boolean enabled, boolean readOnly, boolean isError, int imeAction,
        Function0<Unit> onClick, Composer composer, int changed, int changed1, int defaults
    ) {
        // dirty holds three bits per parameter in declaration order: value uses mask 14,
        // placeholder 112, supportingText 896 and so on. In each slot 4 marks a changed argument
        // and 2 an unchanged one, as reported by groupComposer.changed. An omitted argument gets
        // both bits.
        int dirty = changed;
        Composer groupComposer = composer.startRestartGroup(-1109845765);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (groupComposer.changed(value) ? 4 : 2) | changed;
        }
        int placeholderDefault = defaults & 2;
        if (placeholderDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.changed(placeholder) ? 32 : 16;
        }
        int supportingDefault = defaults & 4;
        String supportingFinal;
        if (supportingDefault != 0) {
            dirty |= 384;
            supportingFinal = supportingText;
        } else if ((changed & 896) == 0) {
            supportingFinal = supportingText;
            dirty |= groupComposer.changed(supportingText) ? 256 : 128;
        } else {
            supportingFinal = supportingText;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= groupComposer.changed(onValueChange) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= groupComposer.changed(label) ? 16384 : 8192;
        }
        int helperDefault = defaults & 32;
        String helperFinal;
        if (helperDefault != 0) {
            dirty |= 196608;
            helperFinal = helperText;
        } else if ((458752 & changed) == 0) {
            helperFinal = helperText;
            dirty |= groupComposer.changed(helperText) ? 131072 : 65536;
        } else {
            helperFinal = helperText;
        }
        int enabledDefault = defaults & 64;
        if (enabledDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= groupComposer.changed(enabled) ? 1048576 : 524288;
        }
        int readOnlyDefault = defaults & 128;
        if (readOnlyDefault != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= groupComposer.changed(readOnly) ? 8388608 : 4194304;
        }
        int isErrorDefault = defaults & 256;
        if (isErrorDefault != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= groupComposer.changed(isError) ? 67108864 : 33554432;
        }
        // imeAction is never compared with its previous value; its slot is only marked when it is
        // omitted.
        int imeActionDefault = defaults & 512;
        if (imeActionDefault != 0) {
            dirty |= 268435456;
        }
        int dirty1;
        // onClick is tracked in its own set, dirty1, with slot mask 14. An omitted onClick counts
        // as unchanged (2) without being compared.
        if ((changed1 & 14) == 0) {
            dirty1 = changed1 | ((defaults & 1024) == 0 && groupComposer.changed(onClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        String placeholderFinal;
        Function0 onClickFinal;
        // The body is skipped only when imeAction was omitted, every compared slot reads as
        // unchanged and the composer allows skipping. A supplied imeAction is never compared, so
        // passing one always forces the body to run.
        if ((~defaults & 512) == 0 && ((1533916891 & dirty) ^ 306783378) == 0 && ((dirty1 & 11) ^ 2) == 0
            && groupComposer.getSkipping()
        ) {
            // When skipped, the composer keeps the previous output, and the raw arguments are kept
            // for the restart lambda.
            groupComposer.skipToGroupEnd();
            placeholderFinal = placeholder;
            onClickFinal = onClick;
        } else {
            // Bit 0 of changed is set by the restart lambda. The defaults group recorded on the
            // earlier pass is then skipped, and the arguments, already resolved, are used as
            // given.
            if ((changed & 1) != 0 && !groupComposer.getDefaultsInvalid()) {
                groupComposer.skipCurrentGroup();
                if (imeActionDefault != 0) {
                    dirty &= -1879048193;
                }
                onClickFinal = onClick;
                dirty1 = (defaults & 1024) != 0 ? dirty1 & -15 : dirty1;
                placeholderFinal = placeholder;
            } else {
                // Defaults are computed between startDefaults and endDefaults so that a later
                // restart can skip this group. Example: defaults = 2 | 64 makes placeholder empty
                // and enabled true, keeping every other argument as passed.
                groupComposer.startDefaults();
                String supportingText2 = "";
                placeholderFinal = placeholderDefault != 0 ? "" : placeholder;
                if (supportingDefault == 0) {
                    supportingText2 = supportingFinal;
                }
                helperFinal = helperDefault != 0 ? null : helperFinal;
                boolean isError2 = false;
                enabled = enabledDefault != 0 ? true : enabled;
                readOnly = readOnlyDefault != 0 ? true : readOnly;
                if (isErrorDefault == 0) {
                    isError2 = isError;
                }
                if (imeActionDefault != 0) {
                    // An omitted imeAction becomes the Next action, and the mark set for its slot
                    // is cleared from dirty.
                    imeAction = ImeAction.Companion.getNext();
                    dirty &= -1879048193;
                }
                if ((defaults & 1024) != 0) {
                    // With onClick omitted, the shared no-op is used and onClick's slot in dirty1
                    // is cleared.
                    onClickFinal = OutlinedTextFieldNoOp.instance;
                    dirty1 &= -15;
                } else {
                    onClickFinal = onClick;
                }
                groupComposer.endDefaults();
                supportingFinal = supportingText2;
                isError = isError2;
            }
            // The number keyboard is fixed here; callers cannot change it.
            int keyboardType = KeyboardType.Companion.getNumber();
            // TextField takes value, onValueChange, label, placeholder, supportingText,
            // helperText, so the slots are moved. Shifting right by 6 moves onValueChange (7168)
            // and label (57344) to 112 and 896; shifting left by 6 moves placeholder and
            // supportingText two slots up. Example: a changed placeholder sets 32, and 32 << 6 =
            // 2048 lands in TextField's fourth slot. helperText, enabled, readOnly and isError
            // keep their positions.
            int shiftedRight = dirty >> 6;
            int shiftedLeft = dirty << 6;
            TextFieldKt.TextField(value, onValueChange, label, placeholderFinal, supportingFinal, helperFinal,
                enabled, readOnly, isError, imeAction, onClickFinal, keyboardType, false,
                null, null, null, groupComposer,
                1073741824 | dirty & 14 | shiftedRight & 112 | shiftedRight & 896 | shiftedLeft & 7168
                    | shiftedLeft & 57344 | dirty & 458752 | dirty & 3670016 | dirty & 29360128
                    | dirty & 234881024,
                dirty1 & 14 | 64, 61440
            );
        }
        // Without a restart scope there is nothing to register.
        ScopeUpdateScope endRestartGroup = groupComposer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The resolved values are copied into locals so the restart reruns with them rather than
        // the raw arguments. defaults is passed again, but bit 0 of changed makes the defaults
        // group be skipped unless the composer reports defaults as invalid.
        String placeholderArg = placeholderFinal;
        String supportingArg = supportingFinal;
        String helperArg = helperFinal;
        boolean enabledArg = enabled;
        boolean readOnlyArg = readOnly;
        boolean isErrorArg = isError;
        int imeActionArg = imeAction;
        Function0 onClickArg = onClickFinal;
        final class OutlinedTextFieldBlock extends Lambda implements Function2 {
            OutlinedTextFieldBlock() {
                super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
                OutlinedTextFieldKt.OutlinedTextField(value, placeholderArg, supportingArg, onValueChange, label, helperArg,
                    enabledArg, readOnlyArg, isErrorArg, imeActionArg, onClickArg, restartComposer,
                    changed | 1, changed1, defaults);
            }
        }
        endRestartGroup.updateScope(new OutlinedTextFieldBlock());
    }


}
