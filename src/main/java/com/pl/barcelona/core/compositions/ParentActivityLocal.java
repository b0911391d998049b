package com.pl.barcelona.core.compositions;

import androidx.compose.runtime.v_2;

public abstract class ParentActivityLocal {
    /**
     * Created once at class load, so every composition shares this object.
     */
    public static final v_2 localParentActivity = androidx.compose.runtime.c_2.B(LocalParentActivityKt$LocalParentActivity$1.INSTANCE);
}
