/*
 * Supplies the form view model's fully qualified class name as a constant string, passed through
 * Dagger's non-null check.
 */
package app.formscreen;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ServiceViewModelName implements Factory {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides("com.alsavel.ncedc.ui.form.ServiceViewModel");
    }
}
