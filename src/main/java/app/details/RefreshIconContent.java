/*
 * Singleton composable block that draws the filled Material refresh icon with content description
 * "Refresh", and skips the draw when the composer reports nothing changed. invoke unboxes the
 * composer and the flag word.
 */
package app.details;

import androidx.compose.material.IconKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

 final class RefreshIconContent
   extends Lambda
   implements Function2
{
    public static final RefreshIconContent INSTANCE = new RefreshIconContent();

    @Override
    public Object invoke(Object var1, Object var2) {
      this.invoke((Composer) var1, ((Number) var2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int changed) {
      // For example, changed 2 with a skipping composer reuses the previous icon, while changed 0
      // draws it again.
      if ((changed & 0xb ^ 2) == 0 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // 48 marks the description as static, and the defaults mask 12 (bits 2 and 3) leaves
         // modifier and tint at their defaults.
         IconKt.Icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Refresh", null, 0L, $composer, 48, 12);
      }

   }


   RefreshIconContent() {
      super(2);
   }
}
