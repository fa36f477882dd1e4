package notifications.ui;

import c0.w0_2;

import com.alsavel.emergency.R;

import d2.g_2;

import fa.p_2;

import i0.i_2;

import t9.u_2;

import u0.f_2;

import w.d0_2;

import z0.a0_2;

final class GoBackIcon extends p_2 implements ea.p_2 {
    public static final GoBackIcon INSTANCE = new GoBackIcon();

    public final void invoke(i_2 composer, int i) {
        // Draws unless (i & 11) == 2 and t() permits skipping.
        if ((i & 11) != 2 || !composer.t()) {
            c1.c_2 icon = o1.b_2.c(R.drawable.ic_arrow_back, composer, 0);
            // The only non-zero padding value is 8 dp, placed between the back arrow and whatever
            // follows it.
            f_2 modifier = d0_2.l(f_2.i, 0.0f, 0.0f, g_2.h(8), 0.0f, 11, null);
            w0_2.a(icon, "Go back", modifier, a0_2.b.a(), composer, 440, 0);
            return;
        }
        composer.B();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((i_2) obj, ((Number) obj2).intValue());
        return u_2.a;
    }

    GoBackIcon() {
        super(2);
    }
}
