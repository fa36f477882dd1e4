/*
 * Holds the two shared composable lambdas for the inquiry area, each built once with
 * composableLambdaInstance under a fixed key. lambda1 wraps TypeComplaintIdLambda and lambda2
 * wraps InquiryButtonLambda. The getters return these same static instances rather than new
 * lambdas.
 */
package com.alsavel.ncedc.ui.home;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class InquiryComposables {
    public static final InquiryComposables INSTANCE = new InquiryComposables();
    /**
     * The raw Function2 cast lets the result of composableLambdaInstance be stored under the
     * narrower generic type.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985532751, false,
            TypeComplaintIdLambda.INSTANCE);
    /**
     * The second lambda also receives the button scope, so it has three parameters and type
     * Function3 instead of Function2.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda2 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985531453, false,
            InquiryButtonLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
