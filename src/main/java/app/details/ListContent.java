package app.details;

import c0.h2_2;

import ea.q_2;

import fa.o_2;
import fa.p_2;

import java.util.List;

import t9.u_2;

 /**
  * Stateless lambda of arity three, matching the three-argument invoke.
  */
 final class ListContent
   extends p_2
   implements q_2
{
    public static final ListContent INSTANCE = new ListContent();

    /**
     * Nothing is emitted for any list, including an empty one. Only the list itself is checked.
     */
    public final void renderItems( List<h2_2> it,  i0.i_2 $composer,  int changed) {
         o_2.f(it, "it");
   }

    @Override
    public Object invoke(Object var1, Object var2, Object var3) {
      this.renderItems((List)var1, (i0.i_2)var2, ((Number)var3).intValue());
      return u_2.a;
   }

   ListContent() {
     super(3);
   }
}
