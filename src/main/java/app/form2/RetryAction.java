/*
 * Retry handler for the submit form's error view: invoking it asks the view model to load the
 * service result again.
 */
package app.form2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class RetryAction extends Lambda implements Function0 {
    final FormViewModel formViewModel;
    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        formViewModel.loadServiceResult();
    }

    RetryAction(FormViewModel formViewModel) {
        super(0);
        this.formViewModel = formViewModel;
    }
}
