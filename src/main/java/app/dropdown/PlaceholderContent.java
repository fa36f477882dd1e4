package app.dropdown;

import c0.MaterialTheme;
import c0.TextKt;

import i0.Composer;

import t9.Unit;

import fa.Lambda;

import ea.Function2;

final class PlaceholderContent extends Lambda implements Function2 {

	final String val$placeholder;
	final int val$changed;

	PlaceholderContent(String placeholder, int changed) {
		super(2);
		val$placeholder = placeholder;
		val$changed = changed;
	}

	@Override
	public Object invoke(Object o, Object o1) {
		invoke((Composer) o, ((Number) o1).intValue());
		return Unit.a;
	}

	public final void invoke(Composer composer, int changed) {
		if (((changed & 11) ^ 2) == 0 && composer.t()) {
			composer.B();
		} else {
			// (val$changed >> 9) & 14 moves the placeholder slot 0x1c00 of the field's dirty down
			// to 0xe, the text slot.
			TextKt.c(val$placeholder, null, 0L, 0L, null, null, null, 0L, null,
					null, 0L, 0, false, 0, null, MaterialTheme.a.c(composer,
							8).a(), composer, (val$changed >> 9) & 14, 64, 32766);
		}
	}
}
