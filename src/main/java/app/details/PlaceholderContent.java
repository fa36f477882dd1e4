package app.details;

import fa.p_2;

import t9.u_2;

 /**
  * Two-argument lambda that emits no content in either branch.
  */
 final class PlaceholderContent
   extends p_2
   implements ea.p_2
{
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override
    public Object invoke(Object var1, Object var2) {
      this.invoke((i0.i_2) var1, ((Number) var2).intValue());
      return u_2.a;
   }

   /**
    * The only difference between the branches is whether composer.B() is called.
    */
   public final void invoke( i0.i_2 $composer,  int changed) {
      if ((changed & 0xb ^ 2) == 0 && $composer.t()) {
         $composer.B();
      }

   }


   PlaceholderContent() {
      super(2);
   }
}
