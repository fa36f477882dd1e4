package app.details;

import c0.a1_2;
import c0.c0_2;
import c0.s2_2;

import d2.p_2;

import ea.q_2;

import fa.o_2;

import i0.e1_2;
import i0.g1_2;
import i0.v1_2;

import k1.z_2;

import r1.a0_2;

import t9.u_2;

import w.d0_2;
import w.n0_2;
import w.q0_2;

public final class LabeledTextKt {

   /**
    * In defaults, bit 1 selects the default modifier, bit 2 is for label and bit 4 is for text. In
    * changed, the label uses the 0x70 slot and the text uses the 0x380 slot.
    */
   public static final void LabeledText(u0.f_2 modifier,  String label,  String text,  i0.i_2 $composer,  int changed,  int defaults) {
      int dirty = changed;
      o_2.f(label, "label");
      o_2.f(text, "text");
      i0.i_2 composer = $composer.p(1172680028);
      // A defaulted label counts as known, giving 0x30. Otherwise, when the caller gave no bits,
      // 32 or 16 is set depending on composer.P(label).
      if ((defaults & 2) != 0) {
         dirty = changed | 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty = (composer.P(label) ? 32 : 16) | changed;
      }
      // Same rule for text, one slot higher: 0x180 when defaulted, otherwise 256 or 128.
      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x380) == 0) {
         dirty |= composer.P(text) ? 256 : 128;
      }
      u0.f_2 modifier1;
      // This passes only when (dirty & 0x2d1) == 0x90, with both text slots holding their 16 or
      // 128 values.
      if ((dirty & 0x2d1 ^ 0x90) == 0 && composer.t()) {
         composer.B();
         modifier1 = modifier;
      } else {
         // The fallback applies only when bit 1 of defaults is set. The result is also what a
         // restart reuses.
         modifier1 = (defaults & 1) != 0 ? u0.f_2.i : modifier;
         u0.f_2.a_2 companion = u0.f_2.i;
         u0.f_2 columnModifier = d0_2.l(n0_2.z(n0_2.n(companion, 0.0F, 1, null), null, false, 3, null), d2.g_2.h(16), 0.0F, 0.0F, 0.0F,
                 14, null);
         composer.e(-1113031299);
         z_2 measurePolicy = w.k_2.a(w.c_2.a.g(), u0.a_2.a.j(), composer, 0);
         composer.e(1376089335);
         d2.d_2 density = composer.v(androidx.compose.ui.platform.d0_2.e());
         p_2 layoutDirection = composer.v(androidx.compose.ui.platform.d0_2.i());
         l1.a_2.a_3 nodeFactory = l1.a_2.g;
         ea.a_2<l1.a_2> constructor = nodeFactory.a();
         q_2<g1_2<l1.a_2>, i0.i_2, Integer, u_2> materializer = k1.u_2.b(columnModifier);
         if (!(composer.w() instanceof i0.e_2)) {
            i0.h_2.c();
         }

         composer.s();
         if (composer.m()) {
            composer.r(constructor);
         } else {
            composer.G();
         }

         composer.u();
         i0.i_2 updater = v1_2.a(composer);
         v1_2.c(updater, measurePolicy, nodeFactory.d());
         v1_2.c(updater, density, nodeFactory.b());
         v1_2.c(updater, layoutDirection, nodeFactory.c());
         composer.h();
         materializer.invoke(g1_2.a(g1_2.b(composer)), composer, 0);
         composer.e(2058660585);
         composer.e(276693241);
         w.m_2 columnScope = w.m_2.a;
         // The same spacing is used above the label and below the text.
         float spacing = 8;
         q0_2.a(n0_2.o(companion, d2.g_2.h(spacing)), composer, 6);
         a1_2 theme = a1_2.a;
         a0_2 labelStyle = theme.c(composer, 8).a();
         // The label bits move down into the 0xe slot. For example, dirty 0x20 >> 3 gives 4.
         s2_2.c(label, null, z0.a0_2.b.c(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, labelStyle, composer,
                 dirty >> 3 & 0xe, 64, 32762);
         a0_2 textStyle = theme.c(composer, 8).a();
         long textColor = theme.a(composer, 8).i();
         // The text bits move down by six. For example, 0x100 >> 6 gives 4.
         s2_2.c(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer,
                 dirty >> 6 & 0xe, 64, 32762);
         q0_2.a(n0_2.o(companion, d2.g_2.h(spacing)), composer, 6);
         c0_2.a(n0_2.o(companion, d2.g_2.h(1)), 0L, 0.0F, 0.0F, composer, 6, 14);
         composer.M();
         composer.M();
         composer.N();
         composer.M();
         composer.M();
      }

      e1_2 scope = composer.y();
      if (scope != null) {
         u0.f_2 restartModifier = modifier1;
         final class Recompose extends fa.p_2 implements ea.p_2 {
            Recompose() {
               super(2);
            }

            @Override
            public Object invoke(Object var1, Object var2) {
               this.invoke((i0.i_2)var1, ((Number)var2).intValue());
               return u_2.a;
            }

            public final void invoke( i0.i_2 $composer,  int changedArg) {
               // On a restart, bit 0 of changed is forced on, and the original defaults are
               // reused.
               LabeledText(restartModifier, label, text, $composer, changed | 1, defaults);
            }
         }
         scope.a(new Recompose());
      }
   }
}
