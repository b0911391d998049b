/*
 * Holds two composable lambda singletons, built once at class load, each wrapping a lambda
 * instance under its own fixed integer key.
 */
package com.torsano.ui.compose.components.cards;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardContentComposables {

    /**
     * The false argument marks the lambda as not tracked for recomposition.
     */
    public static final ComposableLambda cardContentPrimary = ComposableLambdaKt.composableLambdaInstance(-1182935087, false, CardContentLambda1.INSTANCE);
    public static final ComposableLambda cardContentSecondary = ComposableLambdaKt.composableLambdaInstance(-719911678, false, CardContentLambda2.INSTANCE);

}
