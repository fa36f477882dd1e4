package notifications.ui;

import p9.e_2;

public final class NotificationsViewModelName implements s9.a_2 {
    public static String getViewModelName() {
        // The name is derived from NotificationsViewModelRef's string on every call and is not
        // cached.
        return e_2.d(NotificationsViewModelRef.getClassName());
    }
}
