/*
 * Holds two shared composable-lambda wrappers: one over ListContent, which takes tab positions,
 * and one over PlaceholderContent, which takes only the composer. Both are created once when the
 * class initializes and are read through the getters.
 */
package app.details;

import androidx.compose.material.TabPosition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

public final  class ListPlaceholderSingletons {

    public static final ListPlaceholderSingletons INSTANCE = new ListPlaceholderSingletons();
    public static Function3<List<TabPosition>, Composer, Integer, Unit> listContent;
    public static Function2<Composer, Integer, Unit> emptyContent;

    public final Function3<List<TabPosition>, Composer, Integer, Unit> getListContent() {
        return listContent;
    }

    public final Function2<Composer, Integer, Unit> getEmptyContent() {
        return emptyContent;
    }

    static  {

        // Runs once, on first use of the class, so both fields are set before any getter can read
        // them.
        init_0();
    }


    private static final void init_0(){
         // Untracked wrappers with fixed keys. The casts only change the static type, and each
         // block's invoke unboxes its own arguments.
         listContent = (Function3<List<TabPosition>, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985532762, false,
                ListContent.INSTANCE);
         emptyContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985532737, false,
                PlaceholderContent.INSTANCE);
    }
}
