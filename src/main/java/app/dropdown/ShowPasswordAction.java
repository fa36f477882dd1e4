/*
 * Click handler for the trailing icon shown while the password is masked: invoking it writes true
 * into the shared visibility state, so the field shows its text in clear.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowPasswordAction extends Lambda implements Function0 {
    final MutableState<Boolean> $passwordVisible;

    ShowPasswordAction(MutableState<Boolean> mutableState) {
        super(0);
        this.$passwordVisible = mutableState;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        this.$passwordVisible.setValue(Boolean.TRUE);
    }

}
