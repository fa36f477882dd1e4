/*
 * Click handler for the trailing icon shown while the password is visible: invoking it writes
 * false into the shared visibility state, so the field masks its text again.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HidePasswordAction extends Lambda implements Function0 {
    final MutableState<Boolean> $passwordVisible;

    HidePasswordAction(MutableState<Boolean> mutableState) {
        super(0);
        this.$passwordVisible = mutableState;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        this.$passwordVisible.setValue(Boolean.FALSE);
    }

}
