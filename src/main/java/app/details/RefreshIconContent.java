package app.details;

import c0.w0_2;

import fa.p_2;

import t9.u_2;

 /**
  * Stateless lambda of arity two, so one shared INSTANCE serves every use.
  */
 final class RefreshIconContent
   extends p_2
   implements ea.p_2
{
    public static final RefreshIconContent INSTANCE = new RefreshIconContent();

    @Override
    public Object invoke(Object var1, Object var2) {
      this.invoke((i0.i_2) var1, ((Number) var2).intValue());
      return u_2.a;
   }

   public final void invoke(i0.i_2 $composer, int changed) {
      // The test passes when (changed & 0xb) == 2. For example, changed 2 or 6 qualifies, but 3
      // does not.
      if ((changed & 0xb ^ 2) == 0 && $composer.t()) {
         $composer.B();
      } else {
         w0_2.b(f0.g_2.a(d0.a_2.b_2.a), "Refresh", null, 0L, $composer, 48, 12);
      }

   }


   RefreshIconContent() {
      super(2);
   }
}
