package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.b_2;

/**
 * Built once at class load; every reader shares this instance.
 */
public abstract class ChampionsTabComposables {
    public static final b_2 lambda1 = new b_2(-1715796478, ComposableSingletons$ChampionsTabKt$lambda_1$1.INSTANCE, false);
}
