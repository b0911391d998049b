/*
 * Exposes a static composition local holding the ActivityNavigator; when no provider is set above
 * a reader, LocalFeatureNavigatorDefault.INSTANCE supplies the value.
 */
package com.pl.barcelona.core.compositions;

import app.navigation.ActivityNavigator;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FeatureNavigatorLocal {
    public static final ProvidableCompositionLocal<ActivityNavigator> localFeatureNavigator = CompositionLocalKt.staticCompositionLocalOf(LocalFeatureNavigatorDefault.INSTANCE);
}
