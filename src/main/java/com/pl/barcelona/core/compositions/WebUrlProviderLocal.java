package com.pl.barcelona.core.compositions;

import androidx.compose.runtime.v_2;

public abstract class WebUrlProviderLocal {
    /**
     * Created once at class load, so every caller shares this object.
     */
    public static final v_2 localWebUrlProvider = androidx.compose.runtime.c_2.B(LocalWebUrlProviderKt$LocalWebUrlProvider$1.INSTANCE);
}
