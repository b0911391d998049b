/*
 * Holds two static values built once when the class loads, each from a fixed number, a singleton
 * lambda instance from the home fragment, and false.
 */
package com.pl.barcelona.home;

import androidx.compose.runtime.internal.b_2;

public abstract class HomeFragmentComposables {
    public static final b_2 fragmentComposable1;
    public static final b_2 fragmentComposable2;

    static {
        fragmentComposable1 = new b_2(679255772, ComposableSingletons$HomeFragmentKt$lambda_1$1.INSTANCE, false);
        fragmentComposable2 = new b_2(671511288, ComposableSingletons$HomeFragmentKt$lambda_2$1.INSTANCE, false);
    }
}
