/*
 * Singleton composable lambda that takes a list of tab positions. It only checks that the list is
 * non-null and emits nothing. ListPlaceholderSingletons wraps it as listContent.
 */
package app.details;

import androidx.compose.material.TabPosition;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

 final class ListContent
   extends Lambda
   implements Function3
{
    public static final ListContent INSTANCE = new ListContent();

    /**
     * A null list throws; an empty or non-empty list is accepted and draws nothing.
     */
    public final void renderItems( List<TabPosition> it,  Composer $composer,  int changed) {
         Intrinsics.checkNotNullParameter(it, "it");
   }

    @Override
    public Object invoke(Object var1, Object var2, Object var3) {
      // var1 must be a List and var3 a Number, or the casts throw.
      this.renderItems((List)var1, (Composer)var2, ((Number)var3).intValue());
      return Unit.INSTANCE;
   }

   ListContent() {
     super(3);
   }
}
