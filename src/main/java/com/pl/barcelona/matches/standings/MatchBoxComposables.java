/*
 * Holds three shared composable lambdas for the base match box: an empty header, an empty content
 * and an empty footer. Each is created once at class initialisation from a companion instance
 * under its own fixed key.
 */
package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MatchBoxComposables {
    public static final ComposableLambda baseMatchBoxEmptyHeader = ComposableLambdaKt.composableLambdaInstance(486330140, false, BaseMatchBoxEmptyHeader.Companion.getINSTANCE());
    public static final ComposableLambda baseMatchBoxEmptyContent = ComposableLambdaKt.composableLambdaInstance(-1342826524, false, BaseMatchBoxEmptyContent.Companion.getINSTANCE());
    public static final ComposableLambda baseMatchBoxEmptyFooter = ComposableLambdaKt.composableLambdaInstance(-627291170, false, BaseMatchBoxEmptyFooter.Companion.getINSTANCE());
}
