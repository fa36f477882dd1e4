/*
 * Compose content for a button label: a stateless singleton lambda that is given the button's row
 * scope, the composer and change flags, and either skips or draws a fixed Arabic text label.
 * invoke unboxes the three generic arguments and hands them to renderButtonLabel.
 */
package app.details;

import androidx.compose.material.TextKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

 final class ButtonContent
   extends Lambda
   implements Function3
{
    public static final ButtonContent INSTANCE = new ButtonContent();

   public final void renderButtonLabel( RowScope $this$Button,
                                         Composer $composer,
                                         int changed) {
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // Java gives & higher precedence than ^, so this tests (changed & 0x51) == 0x10. For
      // example, changed 0x10 with a composer that is skipping reuses the previous output, and any
      // other value draws the text again.
      if ((changed & 0x51 ^ 0x10) == 0 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Only the string is supplied. The trailing 6, 64 and 65534 are flag words for Text, and
         // the last one marks every later argument as defaulted.
         TextKt.Text("عرض", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 6, 64, 65534);
      }

   }

    @Override
    public Object invoke(Object var1, Object var2, Object var3) {
      this.renderButtonLabel((RowScope)var1, (Composer)var2, ((Number)var3).intValue());
      return Unit.INSTANCE;
   }

   ButtonContent() {
      // Arity 3 matches the row scope, composer and flag arguments that invoke unboxes.
      super(3);
   }
}
