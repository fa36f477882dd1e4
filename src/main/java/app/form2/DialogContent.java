/*
 * Composable body of the error dialog: it keeps the modifier, message and change flags passed in
 * by showDismissableDialog and, unless Compose may skip, draws them with showErrorMessage.
 */
package app.form2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

final class DialogContent extends Lambda implements Function2 {
    final Modifier modifier;
    final String message;
    final int i;

    DialogContent(Modifier modifier, String str, int i) {
        super(2);
        this.modifier = modifier;
        this.message = str;
        this.i =i;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2 the caller reported no change, so a composer that allows skipping
        // jumps straight to the group end.
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier m = modifier;
            String str = message;
            int dirty = this.i;
            ErrorDialogKt.showErrorMessage(m, str, composer, dirty & 112 | dirty & 14, 0);
        }
    }
}
