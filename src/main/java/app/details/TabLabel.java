package app.details;

import androidx.compose.ui.platform.q_2;

import c0.a1_2;
import c0.s2_2;

import d2.r_2;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import r1.a0_2;

import w.d0_2;

final class TabLabel extends Lambda implements Function2 {
    final String title;

    @Override
    public Object invoke(Object first, Object second) {
        invoke((i0.i_2) first, ((Number) second).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(i0.i_2 composer, int changed) {
        // & binds tighter than ^, so this tests changed & 11 == 2, the same skip rule used
        // elsewhere.
        if ((changed & 0xb ^ 2) == 0 && composer.t()) {
            composer.B();
        } else {
            int textAlign = a2.d_2.b.a();
            int overflow = a2.k_2.a.c();
            float padding = 8;
            // Equal padding of 8 on all sides.
            float vertical = d2.g_2.h(padding);
            float horizontal = d2.g_2.h(padding);
            u0.f_2 paddedModifier = d0_2.i(u0.f_2.i, horizontal, vertical);
            v1.l_2 fontWeight = v1.l_2.o.a();
            a0_2 style = a1_2.a.c(composer, 8).a();
            // Uses the first entry of the current locale list, so uppercasing follows the user's
            // language rules rather than a fixed locale.
            Locale locale = a3.d_2.a(composer.v(q_2.f())).c(0);
            String upperTitle = this.title.toUpperCase(locale);
            s2_2.c(upperTitle, paddedModifier, 0L, r_2.d(12), null, fontWeight, null, 0L, null, a2.d_2.g(textAlign),
                    0L, overflow, false, 1, null, style, composer, 1073744896, 3520, 17876);
        }
    }

    TabLabel(String name) {
        super(2);
        this.title = name;
    }
}
