package com.alsavel.ncedc.ui.home;

import ea.p_2;
import ea.q_2;

import i0.i_2;

import t9.u_2;

import w.l0_2;

public final class InquiryComposables {
    public static final InquiryComposables INSTANCE = new InquiryComposables();
    public static p_2<i_2, Integer, u_2> lambda1 = (p_2<i_2, Integer, u_2>) (p_2) p0.c_2.c(-985532751, false,
            TypeComplaintIdLambda.INSTANCE);
    /**
     * The second lambda also receives the button scope, so it has three parameters and type q_2
     * instead of p_2.
     */
    public static q_2<l0_2, i_2, Integer, u_2> lambda2 = (q_2<l0_2, i_2, Integer, u_2>) (q_2) p0.c_2.c(-985531453, false,
            InquiryButtonLambda.INSTANCE);

    public final p_2<i_2, Integer, u_2> getLambda1() {
        return lambda1;
    }

    public final q_2<l0_2, i_2, Integer, u_2> getLambda2() {
        return lambda2;
    }
}
