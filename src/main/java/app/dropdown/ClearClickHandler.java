/*
 * Done-key action for the field built in TextFieldKt. It runs the caller's callback, then clears
 * focus from the field and hides the soft keyboard, in that order. invoke casts the generic
 * argument and delegates to onClick.
 */
package app.dropdown;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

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
		Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");

		val$onDone.invoke();
		FocusManager.DefaultImpls.clearFocus$default(val$focusManager, false, 1, null);
		SoftwareKeyboardController keyboard = val$softwareKeyboard;
		// The keyboard controller comes from a composition local and can be null; in that case
		// only focus is cleared.
		if (keyboard != null) {
			keyboard.hide();
		}
	}

	@Override
	public Object invoke(Object o) {
		onClick((KeyboardActionScope) o);
		return Unit.INSTANCE;
	}
}
