package com.alsavel.ncedc.ui.details;

import fa.p_2;

import i0.i_2;

import t9.u_2;

import theme.AppTheme;

final class DetailsScreenLambda extends p_2 implements ea.p_2 {
    public static final DetailsScreenLambda INSTANCE = new DetailsScreenLambda();

    DetailsScreenLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        invoke((i_2) composerObject, ((Number) changedObject).intValue());
        return u_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        // Same mask as the content lambda: 6 & 11 is 2 and passes, while 3 & 11 is 3 and does not.
        if ((changed & 11) == 2 && composer.t()) {
            composer.B();
        } else {
            // The theme wraps the details content lambda from DetailsComposables.
            AppTheme.Theme(false, DetailsComposables.INSTANCE.getLambda1(), composer, 0, 1);
        }
    }
}
