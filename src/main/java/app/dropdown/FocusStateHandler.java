/*
 * Shared callback that TextFieldKt passes to onFocusChanged. Each new focus state arrives here,
 * and only its hasFocus flag is queried; nothing is stored, and invoke returns Unit.
 */
package app.dropdown;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusState;

final class FocusStateHandler extends Lambda implements Function1 {

	public static final FocusStateHandler INSTANCE = new FocusStateHandler();

	public final void onFocusState(FocusState focusState) {
		Intrinsics.checkNotNullParameter(focusState, "focusState");

		focusState.getHasFocus();
	}

	@Override
	public Object invoke(Object o) {
		onFocusState((FocusState) o);
		return Unit.INSTANCE;
	}

	FocusStateHandler() {
		super(1);
	}
}
