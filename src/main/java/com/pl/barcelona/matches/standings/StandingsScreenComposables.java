/*
 * Holds three shared composable lambdas: the sponsor icon, the empty-entries content and the empty
 * content. Each is built once at class initialisation from a companion instance under its own
 * fixed key.
 */
package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StandingsScreenComposables {
    public static final ComposableLambda standingsScreenSponsorIcon = ComposableLambdaKt.composableLambdaInstance(726042036, false, StandingsScreenSponsorIcon.Companion.getINSTANCE());
    public static final ComposableLambda standingsScreenEmptyEntriesContent = ComposableLambdaKt.composableLambdaInstance(1769922554, false, StandingsScreenEmptyEntriesContent.Companion.getINSTANCE());
    public static final ComposableLambda standingsScreenEmptyContent = ComposableLambdaKt.composableLambdaInstance(-434201957, false, StandingsScreenEmptyContent.Companion.getINSTANCE());
}
