/*
 * Next-key action for the field built in TextFieldKt. It runs the caller's callback, requests
 * focus back onto the same field and hides the soft keyboard when a controller exists. invoke
 * casts the generic argument and delegates to onResetClick.
 */
package app.dropdown;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusRequester;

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
		Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");

		val$onDone.invoke();
		// The requester is the one TextFieldKt remembers and attaches to the field's modifier, so
		// focus returns to this field.
		val$focusRequester.requestFocus();
		SoftwareKeyboardController keyboard = val$softwareKeyboard;
		if (keyboard != null) {
			keyboard.hide();
		}
	}

	@Override
	public Object invoke(Object o) {
		onResetClick((KeyboardActionScope) o);
		return Unit.INSTANCE;
	}
}
