package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.b_2;

/**
 * All three are created at class load and reused; their int keys are all different.
 */
public abstract class StandingsScreenComposables {
    public static final b_2 lambda1 = new b_2(726042036, ComposableSingletons$StandingsScreenKt$lambda_1$1.INSTANCE, false);
    public static final b_2 lambda2 = new b_2(1769922554, ComposableSingletons$StandingsScreenKt$lambda_2$1.INSTANCE, false);
    public static final b_2 lambda3 = new b_2(-434201957, ComposableSingletons$StandingsScreenKt$lambda_3$1.INSTANCE, false);
}
