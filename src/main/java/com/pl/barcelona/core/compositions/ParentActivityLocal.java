/*
 * Exposes a static composition local holding the parent Activity; when no provider is set above a
 * reader, LocalParentActivityDefault.INSTANCE supplies the value.
 */
package com.pl.barcelona.core.compositions;

import android.app.Activity;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ParentActivityLocal {
    public static final ProvidableCompositionLocal<Activity> localParentActivity = CompositionLocalKt.staticCompositionLocalOf(LocalParentActivityDefault.INSTANCE);
}
