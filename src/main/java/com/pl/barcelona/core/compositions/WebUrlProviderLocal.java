/*
 * Exposes a static composition local holding the WebUrlProvider; when no provider is set above a
 * reader, LocalWebUrlProviderDefault.INSTANCE supplies the value.
 */
package com.pl.barcelona.core.compositions;

import com.pl.barcelona.data.common.WebUrlProvider;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class WebUrlProviderLocal {
    public static final ProvidableCompositionLocal<WebUrlProvider> localWebUrlProvider = CompositionLocalKt.staticCompositionLocalOf(LocalWebUrlProviderDefault.INSTANCE);
}
