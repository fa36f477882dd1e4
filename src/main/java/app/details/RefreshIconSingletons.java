package app.details;

import ea.p_2;

import t9.u_2;

/**
 * Holds one shared refreshIcon lambda for callers.
 */
public final class RefreshIconSingletons {

    public static final RefreshIconSingletons INSTANCE;

    public final p_2<i0.i_2, Integer, u_2> getRefreshIcon() {
        return refreshIcon;
    }

    /**
     * This is set once in the static block, but being public and non-final it can be reassigned.
     */
    public static p_2<i0.i_2, Integer, u_2> refreshIcon;

    static  {
        INSTANCE = new RefreshIconSingletons();
        refreshIcon = (p_2<i0.i_2, Integer, u_2>) (p_2) p0.c_2.c(-985535364, false,
                RefreshIconContent.INSTANCE);
    }
}
