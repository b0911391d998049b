package com.pl.barcelona.core.compositions;

import androidx.compose.runtime.v_2;

public abstract class FeatureNavigatorLocal {
    /**
     * Created once at class load, so every composition shares this object.
     */
    public static final v_2 localFeatureNavigator = androidx.compose.runtime.c_2.B(LocalFeatureNavigatorKt$LocalFeatureNavigator$1.INSTANCE);
}
