package app.dropdown;

import t9.Unit;

import fa.Intrinsics;
import fa.Lambda;

import ea.Function1;

import x0.FocusState;

/**
 * One shared instance goes on every field's modifier. It calls a() on each focus state and
 * discards the result.
 */
final class FocusStateHandler extends Lambda implements Function1 {

	public static final FocusStateHandler INSTANCE = new FocusStateHandler();

	public final void onFocusState(FocusState focusState) {
		Intrinsics.f(focusState, "focusState");

		focusState.a();
	}

	@Override
	public Object invoke(Object o) {
		onFocusState((FocusState) o);
		return Unit.a;
	}

	FocusStateHandler() {
		super(1);
	}
}
