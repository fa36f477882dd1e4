package com.alsavel.ncedc.ui.details;

import ea.p_2;

import i0.i_2;

import t9.u_2;

public final class DetailsComposables {
    public static final DetailsComposables INSTANCE = new DetailsComposables();
    /**
     * Both lambdas are built once at class load and shared by every caller. DetailsScreenLambda
     * renders lambda1 inside its theme.
     */
    public static p_2<i_2, Integer, u_2> lambda1 = (p_2<i_2, Integer, u_2>) (p_2) p0.c_2.c(-985532795, false, DetailsContentLambda.INSTANCE);
    public static p_2<i_2, Integer, u_2> lambda2 = (p_2<i_2, Integer, u_2>) (p_2) p0.c_2.c(-985532696, false, DetailsScreenLambda.INSTANCE);

    public final p_2<i_2, Integer, u_2> getLambda1() {
        return lambda1;
    }

    public final p_2<i_2, Integer, u_2> getLambda2() {
        return lambda2;
    }
}
