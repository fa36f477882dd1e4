package app.details;

import ea.q_2;

import t9.u_2;

import w.l0_2;

/**
 * Holds one shared buttonContent lambda, assigned once during class initialization.
 */
public final class ButtonSingletons {

    public static final ButtonSingletons INSTANCE = new ButtonSingletons();

    public static q_2<l0_2, i0.i_2, Integer, u_2> buttonContent;

    public final q_2<l0_2, i0.i_2, Integer, u_2> getButtonContent() {
        return buttonContent;
    }

    static  {
        buttonContent = (q_2<l0_2, i0.i_2, Integer, u_2>) (q_2) p0.c_2.c(-985530904, false,
                ButtonContent.INSTANCE);
    }
}
