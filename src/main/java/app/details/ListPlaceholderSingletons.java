package app.details;

import c0.h2_2;

import ea.p_2;
import ea.q_2;

import java.util.List;

import t9.u_2;

/**
 * Holds the shared list and empty-state lambdas.
 */
public final  class ListPlaceholderSingletons {

    public static final ListPlaceholderSingletons INSTANCE = new ListPlaceholderSingletons();
    public static q_2<List<h2_2>, i0.i_2, Integer, u_2> listContent;
    public static p_2<i0.i_2, Integer, u_2> emptyContent;

    public final q_2<List<h2_2>, i0.i_2, Integer, u_2> getListContent() {
        return listContent;
    }

    public final p_2<i0.i_2, Integer, u_2> getEmptyContent() {
        return emptyContent;
    }

    static  {

        // Both fields get their values here, once, during class initialization. INSTANCE already
        // exists because its initializer comes first in the text.
        init_0();
    }


    private static final void init_0(){
         listContent = (q_2<List<h2_2>, i0.i_2, Integer, u_2>) (q_2) p0.c_2.c(-985532762, false,
                ListContent.INSTANCE);
         emptyContent = (p_2<i0.i_2, Integer, u_2>) (p_2) p0.c_2.c(-985532737, false,
                PlaceholderContent.INSTANCE);
    }
}
