/*
 * Shared zero-argument action that does nothing; ImagePreview substitutes it when its onClick
 * argument is defaulted.
 */
package app.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

 final class NoOpAction
   extends Lambda
   implements Function0
{
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   public final void perform() {
   }

   NoOpAction() {
      super(0);
   }
}
