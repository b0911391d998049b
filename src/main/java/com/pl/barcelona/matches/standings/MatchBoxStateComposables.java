package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.b_2;

/**
 * Built once when the class loads; all readers share it.
 */
public abstract class MatchBoxStateComposables {
    public static final b_2 lambda1 = new b_2(-1321373840, ComposableSingletons$MatchBoxStateKt$lambda_1$1.INSTANCE, false);
}
