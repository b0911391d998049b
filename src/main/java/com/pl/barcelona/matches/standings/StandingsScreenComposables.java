package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * All three are created at class load and reused; their int keys are all different.
 */
public abstract class StandingsScreenComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(726042036, false, StandingsScreenSponsorIcon.Companion.getINSTANCE());
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1769922554, false, StandingsScreenEmptyEntriesContent.Companion.getINSTANCE());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-434201957, false, StandingsScreenEmptyContent.Companion.getINSTANCE());
}
