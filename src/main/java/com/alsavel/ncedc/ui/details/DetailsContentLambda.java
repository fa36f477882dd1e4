package com.alsavel.ncedc.ui.details;

import fa.p_2;

import i0.i_2;

import t9.u_2;

final class DetailsContentLambda extends p_2 implements ea.p_2 {
    public static final DetailsContentLambda INSTANCE = new DetailsContentLambda();

    DetailsContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        invoke((i_2) composerObject, ((Number) changedObject).intValue());
        return u_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        // 11 is binary 1011. The test passes only when bits 0, 1 and 3 leave exactly bit 1 set,
        // e.g. changed 2 or 6, not 3. Otherwise nothing is drawn.
        if ((changed & 11) == 2 && composer.t()) {
            composer.B();
        }
    }
}
