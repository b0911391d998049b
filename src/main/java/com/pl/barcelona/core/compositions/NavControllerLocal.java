package com.pl.barcelona.core.compositions;

import androidx.compose.runtime.v_2;

public abstract class NavControllerLocal {
    /**
     * Created once at class load, so every caller shares this object.
     */
    public static final v_2 localNavController = androidx.compose.runtime.c_2.B(LocalNavControllerKt$LocalNavController$1.INSTANCE);
}
