package app.details;

import ea.a_2;

import fa.p_2;

import t9.u_2;

 /**
  * Default click action for ImagePreview that deliberately does nothing.
  */
 final class NoOpAction
   extends p_2
   implements a_2
{
   /**
    * Stateless, so one instance is shared by every use.
    */
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public Object invoke() {
      this.perform();
      return u_2.a;
   }

   public final void perform() {
   }

   NoOpAction() {
      super(0);
   }
}
