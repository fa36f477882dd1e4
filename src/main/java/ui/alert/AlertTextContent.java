package ui.alert;

import c0.s2_2;

import d2.r_2;

import ea.q_2;

import fa.o_2;
import fa.p_2;

import i0.i_2;

import t9.u_2;

import u0.f_2;

import w.l0_2;

import z0.a0_2;

/**
 * Button content for AlertBanner. It draws the label at 12 sp and receives the banner's dirty
 * flags so that it can skip.
 */
final class AlertTextContent extends p_2 implements q_2 {
    final String text;
    final int changed;

    public final void renderText(l0_2 scope, i_2 composer, int i) {
        o_2.f(scope, "$this$OutlinedButton");
        // Draws unless, among bits 1, 16 and 64, only 16 is set and t() permits skipping.
        if ((i & 81) != 16 || !composer.t()) {
            f_2.a_2 modifier = f_2.i;
            // The label's bits sit at mask 112, and shifting by 3 moves them to mask 14 (112 >> 3
            // = 14) as the first argument's flags.
            s2_2.c(text, modifier, a0_2.b.a(), r_2.d(12), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, (changed >> 3) & 14 | (48 & 14) | 3120, 64, 65520);
            return;
        }
        composer.B();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderText((l0_2) obj, (i_2) obj2, ((Number) obj3).intValue());
        return u_2.a;
    }

    AlertTextContent(String str, int i) {
        super(3);
        this.text = str;
        this.changed = i;
    }
}
