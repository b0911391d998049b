/*
 * Keeps one shared composable lambda, created once at class initialisation, that wraps the
 * BracketVerticalViewNoDragHandle companion instance under a fixed integer key.
 */
package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BracketVerticalComposables {
    public static final ComposableLambda bracketVerticalViewNoDragHandle = ComposableLambdaKt.composableLambdaInstance(1305221065, false, BracketVerticalViewNoDragHandle.Companion.getINSTANCE());
}
