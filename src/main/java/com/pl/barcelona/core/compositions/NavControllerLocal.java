/*
 * Exposes a static composition local holding the NavController; when no provider is set above a
 * reader, LocalNavControllerDefault.INSTANCE supplies the value.
 */
package com.pl.barcelona.core.compositions;

import androidx.navigation.NavController;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class NavControllerLocal {
    public static final ProvidableCompositionLocal<NavController> localNavController = CompositionLocalKt.staticCompositionLocalOf(LocalNavControllerDefault.INSTANCE);
}
