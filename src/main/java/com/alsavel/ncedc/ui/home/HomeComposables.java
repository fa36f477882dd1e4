package com.alsavel.ncedc.ui.home;

import ea.p_2;

import i0.i_2;

import t9.u_2;

public final class HomeComposables {
    public static final HomeComposables INSTANCE = new HomeComposables();
    /**
     * Built once at class load and shared by every caller of getLambda.
     */
    public static p_2<i_2, Integer, u_2> lambda = (p_2<i_2, Integer, u_2>) (p_2) p0.c_2.c(-985538117, false, HomeScreenLambda.INSTANCE);

    public final p_2<i_2, Integer, u_2> getLambda() {
        return lambda;
    }
}
