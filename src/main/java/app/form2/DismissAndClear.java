/*
 * Dismiss handler for the submit form's error dialog: it hides the dialog through the shared
 * showDialog state, then clears the view model's error message.
 */
package app.form2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

final class DismissAndClear extends Lambda implements Function0 {
    final MutableState showDialog;
    final FormViewModel formViewModel;

    DismissAndClear(MutableState showDialog, FormViewModel formViewModel) {
        super(0);
        this.showDialog = showDialog;
        this.formViewModel = formViewModel;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        showDialog.setValue(Boolean.FALSE);
        // The message must be cleared as well, because the form body recomputes showDialog from it
        // on every run and would reopen the dialog.
        formViewModel.setErrorMessage(null);
    }
}
