package com.pl.barcelona.matches.calendar;

public abstract class CalendarComposables {
    /**
     * Built once when the class loads; every reader shares this instance.
     */
    public static final androidx.compose.runtime.internal.b_2 lambda1 = new androidx.compose.runtime.internal.b_2(-837800021, ComposableSingletons$CalendarScreenKt$lambda_1$1.INSTANCE, false);
}
