/*
 * Builds a password input on top of TextField. PasswordTextField resolves omitted arguments and
 * skips when nothing changed. Otherwise it keeps a remembered visibility flag that decides both
 * the text masking and which trailing icon is shown. The icon buttons write to that flag through
 * ShowPasswordAction and HidePasswordAction, and each write recomposes the field with the other
 * icon and masking. Argument tracking and the restart lambda follow OutlinedTextField's scheme,
 * but here the parameter order already matches TextField's.
 */
package app.dropdown;

import androidx.compose.material.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.input.ImeAction;

public final class PasswordTextFieldKt {
    /**
     * Parameters follow TextField's order. Bit i of defaults marks parameter i (value is 0,
     * onClick is 10) as omitted. Defaults match OutlinedTextField: placeholder and supportingText
     * "", helperText null, enabled, readOnly and isError true, imeAction from ImeAction.Companion.d(), and a
     * shared no-op onClick.
     */
    public static final void PasswordTextField(
        final String value, final Function1<? super String, Unit> onValueChange, final String label,
        String placeholder, String supportingText, String helperText,
        boolean enabled, boolean readOnly, boolean isError, int imeAction,
        Function0<Unit> onClick, Composer composer, int changed, int changed1, int defaults
    ) {
        // Three bits per parameter in declaration order: value 14, onValueChange 112, label 896,
        // placeholder 7168 and so on. In each slot 4 marks a changed argument and 2 an unchanged
        // one, and an omitted argument gets both bits.
        int dirty = changed;
        Composer groupComposer = composer.startRestartGroup(-330528354);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (groupComposer.changed(value) ? 4 : 2) | changed;
        }
        // An omitted onValueChange or label is only marked in dirty; these two have no default
        // value below, so the null passed in is forwarded.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.changed(onValueChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.changed(label) ? 256 : 128;
        }
        int placeholderDefault = defaults & 8;
        if (placeholderDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= groupComposer.changed(placeholder) ? 2048 : 1024;
        }
        int supportingDefault = defaults & 16;
        String supportingFinal;
        if (supportingDefault != 0) {
            dirty |= 24576;
            supportingFinal = supportingText;
        } else if ((57344 & changed) == 0) {
            supportingFinal = supportingText;
            dirty |= groupComposer.changed(supportingText) ? 16384 : 8192;
        } else {
            supportingFinal = supportingText;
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
        // A supplied imeAction is never compared, so passing one disables skipping below.
        int imeActionDefault = defaults & 512;
        if (imeActionDefault != 0) {
            dirty |= 268435456;
        }
        int dirty1;
        // onClick lives in dirty1 with slot mask 14; when omitted it counts as unchanged without a
        // comparison.
        if ((changed1 & 14) == 0) {
            dirty1 = changed1 | ((defaults & 1024) == 0 && groupComposer.changed(onClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        String placeholderFinal;
        Function0 onClickFinal;
        // Skips only when imeAction was omitted, every compared slot reads as unchanged and the
        // composer allows skipping.
        if ((~defaults & 512) == 0 && ((1533916891 & dirty) ^ 306783378) == 0 && ((dirty1 & 11) ^ 2) == 0
            && groupComposer.getSkipping()
        ) {
            groupComposer.skipToGroupEnd();
            placeholderFinal = placeholder;
            onClickFinal = onClick;
        } else {
            // A restart call (bit 0 of changed) reuses the recorded defaults group and takes the
            // already resolved arguments as given.
            if ((changed & 1) != 0 && !groupComposer.getDefaultsInvalid()) {
                groupComposer.skipCurrentGroup();
                if (imeActionDefault != 0) {
                    dirty &= -1879048193;
                }
                supportingFinal = supportingText;
                onClickFinal = onClick;
                dirty1 = (defaults & 1024) != 0 ? dirty1 & -15 : dirty1;
                placeholderFinal = placeholder;
            } else {
                // Default resolution runs inside startDefaults and endDefaults. Unlike
                // OutlinedTextField, an omitted isError becomes true here. Example: defaults = 256
                // | 1024 gives isError true and the shared no-op onClick.
                groupComposer.startDefaults();
                supportingFinal = "";
                placeholderFinal = placeholderDefault != 0 ? "" : placeholder;
                if (supportingDefault == 0) {
                    supportingFinal = supportingText;
                }
                if (helperDefault != 0) {
                    helperFinal = null;
                }
                enabled = enabledDefault != 0 ? true : enabled;
                readOnly = readOnlyDefault != 0 ? true : readOnly;
                isError = isErrorDefault != 0 ? true : isError;
                if (imeActionDefault != 0) {
                    imeAction = ImeAction.Companion.getNext();
                    dirty &= -1879048193;
                }
                if ((defaults & 1024) != 0) {
                    onClickFinal = PasswordTextFieldNoOp.instance;
                    dirty1 &= -15;
                } else {
                    onClickFinal = onClick;
                }
                groupComposer.endDefaults();
            }
            // Remembered flag telling whether the password is shown in clear text.
            groupComposer.startReplaceableGroup(-3687241);
            // The flag is created as false on first composition, when the slot still holds the
            // empty sentinel. The same state object comes back on every later composition, so a
            // toggle survives recomposition.
            Object it = groupComposer.rememberedValue();
            if (it == Composer.Companion.getEmpty()) {
                it = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                groupComposer.updateRememberedValue(it);
            }
            // The replaceable group around the remember keeps its slot at a stable position in the
            // composer.
            groupComposer.endReplaceableGroup();
            MutableState passwordVisible = (MutableState) it;
            // Trailing icon content, wrapped by composableLambda so that the icon reads the flag
            // and is recomposed when it flips.
            final class TrailingIconContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer iconComposer, int iconChanged) {
                    // Skips when its change bits say unchanged and the composer allows skipping.
                    if (((iconChanged & 11) ^ 2) == 0 && iconComposer.getSkipping()) {
                        iconComposer.skipToGroupEnd();
                    } else if ((Boolean) passwordVisible.getValue()) {
                        iconComposer.startReplaceableGroup(1269072568);
                        MutableState<Boolean> state = passwordVisible;
                        iconComposer.startReplaceableGroup(-3686930);
                        // The click action is rebuilt only when the state object differs from last
                        // time or nothing is remembered yet; otherwise the same action instance is
                        // reused.
                        boolean stateChanged = iconComposer.changed(state);
                        Object onIconClick = iconComposer.rememberedValue();
                        if (stateChanged || onIconClick == Composer.Companion.getEmpty()) {
                            onIconClick = new HidePasswordAction(state);
                            iconComposer.updateRememberedValue(onIconClick);
                        }
                        iconComposer.endReplaceableGroup();
                        IconButtonKt.IconButton((Function0) onIconClick, null, false, null, PasswordIcons.INSTANCE.hidePasswordIcon(), iconComposer, 0, 14);
                        iconComposer.endReplaceableGroup();
                    } else {
                        // Masked: the button reveals the password, following the same remember
                        // pattern with ShowPasswordAction.
                        iconComposer.startReplaceableGroup(1269072878);
                        MutableState<Boolean> state = passwordVisible;
                        iconComposer.startReplaceableGroup(-3686930);
                        boolean stateChanged = iconComposer.changed(state);
                        Object onIconClick = iconComposer.rememberedValue();
                        if (stateChanged || onIconClick == Composer.Companion.getEmpty()) {
                            onIconClick = new ShowPasswordAction(state);
                            iconComposer.updateRememberedValue(onIconClick);
                        }
                        iconComposer.endReplaceableGroup();
                        IconButtonKt.IconButton((Function0) onIconClick, null, false, null, PasswordIcons.INSTANCE.showPasswordIcon(), iconComposer, 0, 14);
                        iconComposer.endReplaceableGroup();
                    }
                }

                TrailingIconContent() {
                    super(2);
                }
            }
            // Fixes the keyboard to Password. While the flag is true the text passes unchanged
            // through VisualTransformation.None; otherwise PasswordVisualTransformation masks it.
            // The order matches TextField, so dirty slots pass through in place.
            TextFieldKt.TextField(value, onValueChange, label, placeholderFinal, supportingFinal, helperFinal,
                enabled, readOnly, isError, imeAction, onClickFinal, KeyboardType.Companion.getPassword(), false,
                ((Boolean) passwordVisible.getValue()).booleanValue() ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\0', 1, null),
                (Function2) ComposableLambdaKt.composableLambda(groupComposer, -819895811, true, new TrailingIconContent()),
                null, groupComposer,
                1073741824 | dirty & 14 | dirty & 112 | dirty & 896 | dirty & 7168 | 57344 & dirty
                    | dirty & 458752 | dirty & 3670016 | dirty & 29360128 | dirty & 234881024,
                dirty1 & 14 | 24640, 36864
            );
        }
        // Without a restart scope there is nothing to register.
        ScopeUpdateScope endRestartGroup = groupComposer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The resolved arguments are captured so a restart reruns with them. Bit 0 of changed lets
        // the defaults group be skipped on that pass.
        String placeholderArg = placeholderFinal;
        String supportingArg = supportingFinal;
        String helperArg = helperFinal;
        boolean enabledArg = enabled;
        boolean readOnlyArg = readOnly;
        boolean isErrorArg = isError;
        int imeActionArg = imeAction;
        Function0 onClickArg = onClickFinal;
        final class PasswordTextFieldBlock extends Lambda implements Function2 {
            PasswordTextFieldBlock() {
                super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
                PasswordTextFieldKt.PasswordTextField(value, onValueChange, label, placeholderArg, supportingArg, helperArg,
                    enabledArg, readOnlyArg, isErrorArg, imeActionArg, onClickArg, restartComposer,
                    changed | 1, changed1, defaults);
            }
        }
        endRestartGroup.updateScope(new PasswordTextFieldBlock());
    }


}
