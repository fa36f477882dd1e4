package app.details;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

 /**
  * Singleton composable block that emits nothing. It either tells a skipping composer to jump to
  * the group end or returns at once. ListPlaceholderSingletons wraps it as emptyContent.
  */
 final class PlaceholderContent
   extends Lambda
   implements Function2
{
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override
    public Object invoke(Object var1, Object var2) {
      this.invoke((Composer) var1, ((Number) var2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke( Composer $composer,  int changed) {
      // Tests (changedArg & 0xb) == 2; for example, changed 2 with a skipping composer calls
      // skipToGroupEnd, and any other value simply returns.
      if ((changed & 0xb ^ 2) == 0 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      }

   }


   PlaceholderContent() {
      super(2);
   }
}
