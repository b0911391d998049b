/*
 * Holds two static values built once at class load, each made from a fixed number, a singleton
 * home-screen lambda instance and the flag false.
 */
package com.pl.barcelona.home;

import androidx.compose.runtime.internal.b_2;

public abstract class HomeScreenComposables {
    public static final b_2 homeScreenComposable1;
    public static final b_2 homeScreenComposable2;

    static {
        homeScreenComposable1 = new b_2(1728157515, ComposableSingletons$HomeScreenKt$lambda_1$1.INSTANCE, false);
        homeScreenComposable2 = new b_2(1307136500, ComposableSingletons$HomeScreenKt$lambda_2$1.INSTANCE, false);
    }
}
