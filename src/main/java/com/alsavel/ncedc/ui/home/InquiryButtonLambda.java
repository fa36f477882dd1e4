package com.alsavel.ncedc.ui.home;

import c0.s2_2;

import com.alsavel.emergency.R;

import d2.r_2;

import ea.q_2;

import fa.o_2;
import fa.p_2;

import i0.i_2;

import t9.u_2;

import v1.l_2;

import w.l0_2;

import z0.a0_2;

final class InquiryButtonLambda extends p_2 implements
        q_2 {
    public static final InquiryButtonLambda INSTANCE = new InquiryButtonLambda();

    InquiryButtonLambda() {
        // Arity 3, because the button content receives the button scope along with the two usual
        // arguments.
        super(3);
    }

    @Override
    public Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        renderInquiryButton((l0_2) scopeObject, (i_2) composerObject, ((Number) changedObject).intValue());
        return u_2.a;
    }

    public final void renderInquiryButton(l0_2 buttonScope, i_2 composer, int changed) {
        o_2.f(buttonScope, "$this$Button");
        // 81 is binary 1010001 (bits 0, 4 and 6). The test passes only when bit 4 alone is set
        // among them, e.g. changed 16 or 18, not 17.
        if ((changed & 81) == 16 && composer.t()) {
            composer.B();
        } else {
            String label = o1.c_2.b(R.string.inquiry, composer, 0);
            // The same color call that HomeScreenLambda uses for its card background. It is drawn
            // here at size 16 with the chosen weight.
            long contentColor = a0_2.b.h();
            long fontSize = r_2.d(16);
            l_2 fontWeight = l_2.o.a();

            s2_2.c(label, null,
                    contentColor, fontSize, null, fontWeight, null, (long) 0, null, null, (long) 0, 0, false,
                    0, null, null, composer, 3072, 64, 65490);
        }
    }
}
