/*
 * Placeholder slot for the material text field in TextFieldKt: draws the captured placeholder
 * string in the theme's body1 style.
 */
package app.dropdown;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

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
		return Unit.INSTANCE;
	}

	public final void invoke(Composer composer, int changed) {
		// Skips only when the masked bits equal exactly 2 (unchanged and not forced) and the
		// composer allows skipping; a changed value of 3 or 4 redraws.
		if (((changed & 11) ^ 2) == 0 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// (val$changed >> 9) & 14 moves the placeholder's slot from bits 10-12 of TextField's
			// dirty mask into Text's first slot, so a defaulted placeholder's 0xc00 becomes 6.
			TextKt.Text(val$placeholder, null, 0L, 0L, null, null, null, 0L, null,
					null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography(composer,
							8).getBody1(), composer, (val$changed >> 9) & 14, 64, 32766);
		}
	}
}
