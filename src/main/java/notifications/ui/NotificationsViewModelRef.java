/*
 * Returns a fixed, fully qualified class name string for the notifications view model.
 */
package notifications.ui;

public final class NotificationsViewModelRef {
    public static String getClassName() {
        return "com.alsavel.ncedc.ui.notifications.NotificationsViewModel";
    }
}
