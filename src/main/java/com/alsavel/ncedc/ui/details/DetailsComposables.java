/*
 * Holds the details screen's two composable lambdas as static singletons. lambda2 renders
 * DetailsScreenLambda, which wraps lambda1, the DetailsContentLambda body, inside AppTheme. Each
 * lambda is built once with composableLambdaInstance under a fixed key, and the getters return
 * those same shared instances.
 */
package com.alsavel.ncedc.ui.details;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DetailsComposables {
    public static final DetailsComposables INSTANCE = new DetailsComposables();
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985532795, false, DetailsContentLambda.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985532696, false, DetailsScreenLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
