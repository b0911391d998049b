package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.b_2;

/**
 * Each lambda is built once at class load and shared; each has its own int key.
 */
public abstract class MatchBoxComposables {
    public static final b_2 lambda1 = new b_2(486330140, ComposableSingletons$MatchBoxComponentsKt$lambda_1$1.INSTANCE, false);
    public static final b_2 lambda2 = new b_2(-1342826524, ComposableSingletons$MatchBoxComponentsKt$lambda_2$1.INSTANCE, false);
    public static final b_2 lambda3 = new b_2(-627291170, ComposableSingletons$MatchBoxComponentsKt$lambda_3$1.INSTANCE, false);
}
