package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.b_2;

/**
 * Built once at class load; every reader shares this instance.
 */
public abstract class BracketVerticalComposables {
    public static final b_2 lambda1 = new b_2(1305221065, ComposableSingletons$BracketVerticalViewKt$lambda_1$1.INSTANCE, false);
}
