/*
 * A zero-argument action that asks the captured view model to load its notifications again.
 * ShowNotifications hands a fresh instance to the error message each time the surface content
 * composes.
 */
package notifications.ui;

import com.alsavel.ncedc.ui.notifications.NotificationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryAction extends Lambda implements Function0 {
    final NotificationsViewModel notificationsViewModel;

    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }

    /**
     * Calls loadNotifications with no arguments; whatever it changes reaches the screen through
     * the collected flows.
     */
    public final void retry() {
        notificationsViewModel.loadNotifications();
    }

    RetryAction(NotificationsViewModel notificationsViewModel) {
        super(0);
        this.notificationsViewModel = notificationsViewModel;
    }
}
