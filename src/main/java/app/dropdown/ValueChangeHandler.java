/*
 * Edit callback that TextFieldKt gives to the material text field: each new string is stored in
 * the field's saveable text state and then passed on to the caller's onValueChange.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class ValueChangeHandler extends Lambda implements Function1 {

	final Function1<String, Unit> val$onValueChange;
	final MutableState<String> val$valueState;

	ValueChangeHandler(Function1<? super String, Unit> onValueChange, MutableState<String> valueState) {
		super(1);
		val$onValueChange = (Function1<String, Unit>) onValueChange;
		val$valueState = valueState;
	}

	@Override
	public Object invoke(Object o) {
		invoke((String) o);
		return Unit.INSTANCE;
	}

	public final void invoke(String it) {
		Intrinsics.checkNotNullParameter(it, "it");

		// Writing the state first lets the field show the edit even when the caller does not feed
		// the value back as text.
		TextFieldKt.WriteState(val$valueState, it);
		val$onValueChange.invoke(it);
	}
}
