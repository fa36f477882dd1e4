package app.details;

import app.form.HistoryEntry;

import c0.a1_2;
import c0.s2_2;

import d2.p_2;

import ea.q_2;

import i0.e1_2;
import i0.g1_2;
import i0.v1_2;

import java.util.Iterator;
import java.util.List;

import k1.z_2;

import r1.a0_2;

import t9.u_2;

import w.d0_2;
import w.n0_2;
import w.q0_2;

/**
 * Renders a heading, then one row per history entry, inside a padded column.
 */
public final class HistoryListKt {
    public static final void showHistory(u0.f_2 modifier, final List<HistoryEntry> history, final ea.l_2<? super OrderAction, u_2> onAction, i0.i_2 composer, final int i, final int i2) {
        i0.i_2 composer2;
        fa.o_2.f(history, "history");
        fa.o_2.f(onAction, "onAction");
        i0.i_2 startRestartGroup = composer.p(-1445549407);
        // Bit 0 of i2 set means no modifier was passed, so the argument is ignored and u0.f_2.i is
        // used.
        u0.f_2 modifier3 = (i2 & 1) != 0 ? u0.f_2.i : modifier;
        // 16 is used for the horizontal padding and the gap above the heading. The vertical
        // padding and the gap below the heading use 8.
        float f = 16;
        u0.f_2 paddedModifier = d0_2.i(n0_2.n(modifier3, 0.0F, 1, null), d2.g_2.h(f), d2.g_2.h(8));
        startRestartGroup.e(-1113031299);
        z_2 measurePolicy = w.k_2.a(w.c_2.a.g(), u0.a_2.a.j(), startRestartGroup, 0);
        startRestartGroup.e(1376089335);
        d2.d_2 density = startRestartGroup.v(androidx.compose.ui.platform.d0_2.e());
        p_2 layoutDirection = startRestartGroup.v(androidx.compose.ui.platform.d0_2.i());
        l1.a_2.a_3 companion2 = l1.a_2.g;
        ea.a_2<l1.a_2> constructor = companion2.a();
        q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> materializer = k1.u_2.b(paddedModifier);
        if (!(startRestartGroup.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        startRestartGroup.s();
        if (startRestartGroup.m()) {
            startRestartGroup.r(constructor);
        } else {
            startRestartGroup.G();
        }
        startRestartGroup.u();
        i0.i_2 updater = v1_2.a(startRestartGroup);
        v1_2.c(updater, measurePolicy, companion2.d());
        v1_2.c(updater, density, companion2.b());
        v1_2.c(updater, layoutDirection, companion2.c());
        startRestartGroup.h();
        materializer.invoke(g1_2.a(g1_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.e(2058660585);
        startRestartGroup.e(276693241);
        w.m_2 columnScope = w.m_2.a;
        u0.f_2.a_2 companion3 = u0.f_2.i;
        q0_2.a(n0_2.o(companion3, d2.g_2.h(f)), startRestartGroup, 6);
        composer2 = startRestartGroup;
        s2_2.c("تتبع تحديثات الخدمة", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, a0_2.c(a1_2.a.c(startRestartGroup, 8).a(), 0L, 0L, v1.l_2.o.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262139, null), composer2, 6, 64, 32766);
        q0_2.a(n0_2.o(companion3, d2.g_2.h(8)), composer2, 6);
        // Rows follow list order. An empty list leaves only the heading and its gaps.
        Iterator<HistoryEntry> it = history.iterator();
        while (it.hasNext()) {
            // 0x380 keeps bits 7 to 9 of i as they are, and HistoryEntry.$stable shifted left by 3
            // is added. With $stable 0 and i 0x380, the flag is 0x380.
            HistoryComposables.showHistoryItem(null, it.next(), onAction, composer2, HistoryEntry.$stable << 3 | i & 0x380, 1);
        }
        // These calls close what was opened above, in reverse order. Keep them matched whenever an
        // opening call is added or removed.
        composer2.M();
        composer2.M();
        composer2.N();
        composer2.M();
        composer2.M();
        e1_2 scopeUpdateScopeEndRestartGroup = composer2.y();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // i2 is passed on unchanged, so a re-run with bit 0 set still replaces this captured
            // modifier with the default.
            final u0.f_2 modifier4 = modifier3;
            // Re-runs this composable when its scope is invalidated.
            final class ShowHistoryRestart extends fa.p_2 implements ea.p_2 {
                ShowHistoryRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((i0.i_2) obj, ((Number) obj2).intValue());
                    return u_2.a;
                }

                public final void invoke(i0.i_2 composer3, int i3) {
                    HistoryListKt.showHistory(modifier4, history, onAction, composer3, i | 1, i2);
                }
            }
            // This is registered only when y returns a scope. The re-run sets bit 0 of i.
            scopeUpdateScopeEndRestartGroup.a(new ShowHistoryRestart());
        }
    }
}
