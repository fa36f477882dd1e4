package app.dropdown;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import a0.KeyboardActionScope;

import t9.Unit;

import fa.Intrinsics;
import fa.Lambda;

import ea.Function0;
import ea.Function1;

import x0.FocusRequester;

/**
 * This uses the same order as ClearClickHandler but the field's own FocusRequester instead of the
 * FocusManager. A null keyboard controller skips only the last step.
 */
final class ResetClickHandler extends Lambda implements Function1 {

	final Function0<Unit> val$onDone;
	final FocusRequester val$focusRequester;
	final SoftwareKeyboardController val$softwareKeyboard;

	ResetClickHandler(Function0<Unit> onDone, FocusRequester focusRequester, SoftwareKeyboardController softwareKeyboard) {
		super(1);
		val$onDone = onDone;
		val$focusRequester = focusRequester;
		val$softwareKeyboard = softwareKeyboard;
	}

	public final void onResetClick(KeyboardActionScope receiver) {
		Intrinsics.f(receiver, "$this$$receiver");

		val$onDone.invoke();
		val$focusRequester.d();
		SoftwareKeyboardController keyboard = val$softwareKeyboard;
		if (keyboard != null) {
			keyboard.a();
		}
	}

	@Override
	public Object invoke(Object o) {
		onResetClick((KeyboardActionScope) o);
		return Unit.a;
	}
}
