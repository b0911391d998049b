package com.pl.barcelona.core.compose;

import androidx.compose.runtime.v_2;

/**
 * Each field is created once at class load from its matching CompositionsKt INSTANCE. Providers
 * and readers must use these same static objects, not new ones.
 */
public abstract class CompositionLocals {
    public static final v_2 appAnalytics = androidx.compose.runtime.c_2.B(CompositionsKt$LocalAppAnalytics$1.INSTANCE);
    public static final v_2 firebaseAnalytics = androidx.compose.runtime.c_2.B(CompositionsKt$LocalFirebaseAnalytics$1.INSTANCE);
    public static final v_2 homeFragmentInstance = androidx.compose.runtime.c_2.B(CompositionsKt$LocalHomeFragmentInstance$1.INSTANCE);
    public static final v_2 membershipFragmentInstance = androidx.compose.runtime.c_2.B(CompositionsKt$LocalMembershipFragmentInstance$1.INSTANCE);
    public static final v_2 calendarFragmentInstance = androidx.compose.runtime.c_2.B(CompositionsKt$LocalCalendarFragmentInstance$1.INSTANCE);
    public static final v_2 metaAnalytics = androidx.compose.runtime.c_2.B(CompositionsKt$LocalMetaAnalytics$1.INSTANCE);
}
