/*
 * Keeps the home card composable as one shared static lambda, built once through
 * composableLambdaInstance with a fixed key around HomeScreenLambda. getLambda returns that same
 * instance every time.
 */
package com.alsavel.ncedc.ui.home;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class HomeComposables {
    public static final HomeComposables INSTANCE = new HomeComposables();
    public static Function2<Composer, Integer, Unit> lambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985538117, false, HomeScreenLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda() {
        return lambda;
    }
}
