/*
 * Holds one shared composable lambda, created once at class initialisation, that wraps the
 * TBCMatchContent companion instance under a fixed key.
 */
package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MatchBoxStateComposables {
    public static final ComposableLambda tbcMatchContent = ComposableLambdaKt.composableLambdaInstance(-1321373840, false, TBCMatchContent.Companion.getINSTANCE());
}
