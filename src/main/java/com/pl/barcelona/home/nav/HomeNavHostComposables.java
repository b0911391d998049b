/*
 * Holds two static values built once at class load, each made from a fixed number, a singleton
 * nav-host lambda instance and the flag false.
 */
package com.pl.barcelona.home.nav;

import androidx.compose.runtime.internal.b_2;

public abstract class HomeNavHostComposables {
    public static final b_2 navHostComposable1;
    public static final b_2 navHostComposable2;

    static {
        navHostComposable1 = new b_2(-674223891, ComposableSingletons$HomeNavHostKt$lambda_1$1.INSTANCE, false);
        navHostComposable2 = new b_2(-1019139636, ComposableSingletons$HomeNavHostKt$lambda_2$1.INSTANCE, false);
    }
}
