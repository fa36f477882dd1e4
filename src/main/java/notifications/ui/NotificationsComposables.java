package notifications.ui;

import ea.p_2;

import i0.i_2;

import t9.u_2;

public final class NotificationsComposables {
    /**
     * backIcon is built once in a static field, so every caller shares the same wrapped
     * GoBackIcon.
     */
    public static final NotificationsComposables INSTANCE = new NotificationsComposables();
    public static p_2<i_2, Integer, u_2> backIcon = (p_2<i_2, Integer, u_2>) (p_2) p0.c_2.c(-985536152, false, GoBackIcon.INSTANCE);

    public final p_2<i_2, Integer, u_2> getBackIcon() {
        return backIcon;
    }
}
