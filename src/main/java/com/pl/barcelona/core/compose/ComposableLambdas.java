/*
 * Keeps two static b_2 instances, each built once from a fixed integer, a singleton lambda
 * INSTANCE and false, so all readers share the same objects.
 */
package com.pl.barcelona.core.compose;

import androidx.compose.runtime.internal.b_2;

public abstract class ComposableLambdas {
    public static final b_2 homeTopButtonsLambda1 = new b_2(190315783, ComposableSingletons$HomeTopButtonsKt$lambda_1$1.INSTANCE, false);
    public static final b_2 homeTopButtonsLambda2 = new b_2(-739879760, ComposableSingletons$HomeTopButtonsKt$lambda_2$1.INSTANCE, false);
}
