/*
 * Supplies the notifications view model's class name from NotificationsViewModelRef, throwing if
 * it is null.
 */
package notifications.ui;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NotificationsViewModelName implements Factory {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(NotificationsViewModelRef.getClassName());
    }
}
