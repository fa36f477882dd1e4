package com.alsavel.ncedc.ui.home;

import c0.s2_2;

import com.alsavel.emergency.R;

import d2.r_2;

import fa.p_2;

import i0.i_2;

import t9.u_2;

import theme.ColorPalette;

final class TypeComplaintIdLambda extends p_2 implements ea.p_2 {
    public static final TypeComplaintIdLambda INSTANCE = new TypeComplaintIdLambda();

    TypeComplaintIdLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        invoke((i_2) composerObject, ((Number) changedObject).intValue());
        return u_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        // Same 11 mask as the other two-parameter lambdas: 2 and 6 pass, 3 does not.
        if ((changed & 11) == 2 && composer.t()) {
            composer.B();
        } else {
            // Hint text at size 14 in the palette's hint color. The remaining arguments are null
            // or zero.
            s2_2.c(o1.c_2.b(R.string.type_complaint_id, composer, 0), null, ColorPalette.getHint(), r_2.d(14), null, null, null, (long) 0, null, null, (long) 0, 0, false, 0, null, null, composer, 3072, 64, 65522);
        }
    }
}
