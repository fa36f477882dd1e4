/*
 * Adapts the redirect callback into a one-argument function for StepToForm. It casts the incoming
 * object to a String, rejects null with Kotlin's parameter check, and passes the route on.
 */
package app.form2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class RedirectAction extends Lambda implements Function1 {
    final Function1<String, Unit> redirect;
    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String redirectRoute) {
        Intrinsics.checkNotNullParameter(redirectRoute, "redirectRoute");
        redirect.invoke(redirectRoute);
    }

    RedirectAction(Function1<? super String, Unit> function1) {
        super(1);
        this.redirect = (Function1<String, Unit>) function1;
    }
}
