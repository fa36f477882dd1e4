package app.dropdown;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import a0.KeyboardActionScope;

import t9.Unit;

import fa.Intrinsics;
import fa.Lambda;

import ea.Function0;
import ea.Function1;

import x0.FocusManager;

/**
 * On the key action this runs the caller's callback first, then the focus manager step, then the
 * keyboard step. A null keyboard controller skips only that last step.
 */
final class ClearClickHandler extends Lambda implements Function1 {

	final Function0<Unit> val$onDone;
	final FocusManager val$focusManager;
	final SoftwareKeyboardController val$softwareKeyboard;

	ClearClickHandler(Function0<Unit> onDone, FocusManager focusManager, SoftwareKeyboardController softwareKeyboard) {
		super(1);
		val$onDone = onDone;
		val$focusManager = focusManager;
		val$softwareKeyboard = softwareKeyboard;
	}

	public final void onClick(KeyboardActionScope receiver) {
		Intrinsics.f(receiver, "$this$$receiver");

		val$onDone.invoke();
		FocusManager.DefaultImpls.a(val$focusManager, false, 1, null);
		SoftwareKeyboardController keyboard = val$softwareKeyboard;
		if (keyboard != null) {
			keyboard.a();
		}
	}

	@Override
	public Object invoke(Object o) {
		onClick((KeyboardActionScope) o);
		return Unit.a;
	}
}
