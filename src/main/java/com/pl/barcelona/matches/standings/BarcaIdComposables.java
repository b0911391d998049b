package com.pl.barcelona.matches.standings;

public abstract class BarcaIdComposables {
    /**
     * Created once at class load; every reader shares this one instance.
     */
    public static final androidx.compose.runtime.v_2 LocalBarcaId = androidx.compose.runtime.c_2.B(LocalBarcaIdProviderKt$LocalBarcaIdProvider$1.INSTANCE);
}
