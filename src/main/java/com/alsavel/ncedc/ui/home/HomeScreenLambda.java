package com.alsavel.ncedc.ui.home;

import androidx.compose.ui.platform.CompositionLocalsKt;

import c0.a1_2;
import c0.s2_2;
import c0.w0_2;

import com.alsavel.emergency.R;

import d2.r_2;

import ea.q_2;

import fa.p_2;

import i0.g1_2;
import i0.v1_2;

import k1.z_2;

import t9.u_2;

import w.d0_2;
import w.k0_2;
import w.k_2;
import w.m0_2;
import w.m_2;
import w.n0_2;

import z0.a0_2;

final class HomeScreenLambda extends p_2 implements ea.p_2 {
    public static final HomeScreenLambda INSTANCE = new HomeScreenLambda();

    HomeScreenLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        invoke((i0.i_2) composerObject, ((Number) changedObject).intValue());
        return u_2.a;
    }

    public final void invoke(i0.i_2 composer, int changed) {
        // Same 11 mask as the other lambdas: changed 6 passes and 3 does not. Otherwise the card
        // is drawn.
        if ((changed & 11) == 2 && composer.t()) {
            composer.B();
        } else {
            // The card uses 26 for ver and 16 for hor. Both go through d2.g_2.h, as does the
            // corner radius of 6 below.
            float ver = d2.g_2.h((float) 26);
            float hor = d2.g_2.h((float) 16);
            u0.f_2.a_2 companion = u0.f_2.i;
            a0_2.a_2 colors = a0_2.b;
            float cornerRadius = (float) 6;

            // The background color and rounded shape are applied first, then ver and hor are added
            // around them.
            u0.f_2 modifier = d0_2.i(
                    t.b_2.a(
                            companion,
                            colors.h(),
                            z.g_2.c(d2.g_2.h(cornerRadius))
                    ),
                    hor,
                    ver
            );

            composer.e(-1113031299);
            w.c_2 arrangement = w.c_2.a;
            w.c_2.k_2 verticalArrangement = arrangement.g();
            u0.a_2.a_3 alignment = u0.a_2.a;
            z_2 columnPolicy = k_2.a(verticalArrangement, alignment.j(), composer, 0);
            composer.e(1376089335);
            d2.d_2 density = composer.v(CompositionLocalsKt.e());
            d2.p_2 layoutDirection = composer.v(CompositionLocalsKt.i());
            l1.a_2.a_3 uiNode = l1.a_2.g;
            ea.a_2<l1.a_2> columnFactory = uiNode.a();
            q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> columnContent = k1.u_2.b(modifier);
            // This check runs before each node, once for the column and once for the row.
            if (!(composer.w() instanceof i0.e_2)) {
                i0.h_2.c();
            }
            composer.s();
            if (composer.m()) {
                composer.r(columnFactory);
            } else {
                composer.G();
            }
            composer.u();
            i0.i_2 columnUpdater = v1_2.a(composer);
            v1_2.c(columnUpdater, columnPolicy, uiNode.d());
            v1_2.c(columnUpdater, density, uiNode.b());
            v1_2.c(columnUpdater, layoutDirection, uiNode.c());
            composer.h();
            columnContent.invoke(g1_2.a(g1_2.b(composer)), composer, 0);
            composer.e(2058660585);
            composer.e(276693241);
            m_2 columnScope = m_2.a;
            // The leading icon is sized 50, and the trailing arrow below is sized 24.
            u0.f_2 modifier2 = n0_2.t(companion, d2.g_2.h((float) 50));
            w0_2.a(
                    o1.b_2.c(R.drawable.ic_add_complain, composer, 0),
                    "description icon",
                    modifier2,
                    colors.g(),
                    composer,
                    440,
                    0
            );

            float topPadding = (float) 16;
            // Only the top inset of 16 is non-zero, which separates the row from the icon above.
            u0.f_2 rowModifier = d0_2.l(n0_2.n(companion, (float) 0, 1, null), (float) 0, d2.g_2.h(topPadding), (float) 0, (float) 0, 13, null);
            u0.a_2.c_2 verticalAlignment = alignment.h();
            w.c_2.e_2 horizontalArrangement = arrangement.d();
            composer.e(-1989997546);
            z_2 rowPolicy = k0_2.b(horizontalArrangement, verticalAlignment, composer, 0);
            composer.e(1376089335);
            d2.d_2 density2 = composer.v(CompositionLocalsKt.e());
            d2.p_2 layoutDirection2 = composer.v(CompositionLocalsKt.i());
            ea.a_2<l1.a_2> rowFactory = uiNode.a();
            q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> rowContent = k1.u_2.b(rowModifier);
            if (!(composer.w() instanceof i0.e_2)) {
                i0.h_2.c();
            }
            composer.s();
            if (composer.m()) {
                composer.r(rowFactory);
            } else {
                composer.G();
            }
            composer.u();
            i0.i_2 rowUpdater = v1_2.a(composer);
            v1_2.c(rowUpdater, rowPolicy, uiNode.d());
            v1_2.c(rowUpdater, density2, uiNode.b());
            v1_2.c(rowUpdater, layoutDirection2, uiNode.c());
            composer.h();
            rowContent.invoke(g1_2.a(g1_2.b(composer)), composer, 0);
            composer.e(2058660585);
            composer.e(-326682743);
            m0_2 rowScope = m0_2.a;
            // The label is drawn at size 20 with a style taken from a0_2 rather than an explicit
            // color.
            s2_2.c(o1.c_2.b(R.string.request_new_complain, composer, 0), null, 0L, r_2.d(20), null, null, null, 0L, null, null, 0L, 0, false, 0, null, a1_2.a.c(composer, 8).h(), composer, 3072, 64, 32758);
            u0.f_2 modifier3 = n0_2.t(companion, d2.g_2.h((float) 24));
            w0_2.a(
                    o1.b_2.c(R.drawable.ic_add_complain_arrow_left, composer, 0),
                    "add complain arrow left",
                    modifier3,
                    colors.g(),
                    composer,
                    440,
                    0
            );
            // There are eight M calls here for the eight e calls above, and two N calls for the
            // two node blocks. Keep these counts matched when adding or removing calls.
            composer.M();
            composer.M();
            composer.N();
            composer.M();
            composer.M();
            composer.M();
            composer.M();
            composer.N();
            composer.M();
            composer.M();
        }
    }
}
