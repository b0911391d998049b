/*
 * Keeps one shared composable lambda, built once at class initialisation, that wraps the
 * ChampionsTabNoDragHandle companion instance under a fixed key.
 */
package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChampionsTabComposables {
    public static final ComposableLambda championsTabNoDragHandle = ComposableLambdaKt.composableLambdaInstance(-1715796478, false, ChampionsTabNoDragHandle.Companion.getINSTANCE());
}
