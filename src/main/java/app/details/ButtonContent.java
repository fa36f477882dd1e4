package app.details;

import c0.s2_2;

import ea.q_2;

import fa.o_2;
import fa.p_2;

import t9.u_2;

import w.l0_2;

 /**
  * Stateless three-argument lambda that renders a fixed button label.
  */
 final class ButtonContent
   extends p_2
   implements q_2
{
    public static final ButtonContent INSTANCE = new ButtonContent();

   public final void renderButtonLabel( l0_2 $this$Button,
                                         i0.i_2 $composer,
                                         int changed) {
      o_2.f($this$Button, "$this$Button");
      // The test passes when (changed & 0x51) == 0x10. For example, 0x10 qualifies, but 0x11 and
      // 0x50 do not.
      if ((changed & 0x51 ^ 0x10) == 0 && $composer.t()) {
         $composer.B();
      } else {
         // The label string is a constant, so no argument ever changes it.
         s2_2.c("عرض", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 6, 64, 65534);
      }

   }

    @Override
    public Object invoke(Object var1, Object var2, Object var3) {
      this.renderButtonLabel((l0_2)var1, (i0.i_2)var2, ((Number)var3).intValue());
      return u_2.a;
   }

   ButtonContent() {
      super(3);
   }
}
