/*
 * Holds eight shared composable lambdas for the standings table header, each created once at class
 * initialisation from a companion instance, so every composition reuses the same objects. Six wrap
 * column headers in this order: matches played, wins, draws, loses, goal difference and points.
 * The last two wrap a leading spacer and the whole header row.
 */
package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StandingsTableComposables {
    /**
     * Every field uses a different integer key, and each call passes false as the second argument.
     */
    public static final ComposableLambda standingsTableMatchesPlayedHeader = ComposableLambdaKt.composableLambdaInstance(1105685815, false, StandingsTableMatchesPlayedHeader.Companion.getINSTANCE());
    public static final ComposableLambda standingsTableWinsHeader = ComposableLambdaKt.composableLambdaInstance(1905260344, false, StandingsTableWinsHeader.Companion.getINSTANCE());
    public static final ComposableLambda standingsTableDrawsHeader = ComposableLambdaKt.composableLambdaInstance(-1590132423, false, StandingsTableDrawsHeader.Companion.getINSTANCE());
    public static final ComposableLambda standingsTableLosesHeader = ComposableLambdaKt.composableLambdaInstance(-790557894, false, StandingsTableLosesHeader.Companion.getINSTANCE());
    public static final ComposableLambda standingsTableGoalDifferenceHeader = ComposableLambdaKt.composableLambdaInstance(9016635, false, StandingsTableGoalDifferenceHeader.Companion.getINSTANCE());
    public static final ComposableLambda standingsTablePointsHeader = ComposableLambdaKt.composableLambdaInstance(808591164, false, StandingsTablePointsHeader.Companion.getINSTANCE());
    public static final ComposableLambda standingsTableHeaderLeadingSpacer = ComposableLambdaKt.composableLambdaInstance(-336018712, false, StandingsTableHeaderLeadingSpacer.Companion.getINSTANCE());
    public static final ComposableLambda standingsTableHeaderRow = ComposableLambdaKt.composableLambdaInstance(378640996, false, StandingsTableHeaderRow.Companion.getINSTANCE());
}
