package com.pl.barcelona.store.components;

/**
 * Holds three shared holder objects built once when the class loads. Each wraps a different
 * singleton and gets its own integer key.
 */
public abstract class MembershipCardComposables {
    public static final androidx.compose.runtime.internal.b_2 cardLambda1 = new androidx.compose.runtime.internal.b_2(-1669463819, ComposableSingletons$MembershipCardKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.b_2 cardLambda2 = new androidx.compose.runtime.internal.b_2(831501585, ComposableSingletons$MembershipCardKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.b_2 cardLambda3 = new androidx.compose.runtime.internal.b_2(-742772991, ComposableSingletons$MembershipCardKt$lambda_3$1.INSTANCE, false);
}
