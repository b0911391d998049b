/*
 * Declares a marker interface that adds nothing to ModuleMarker.
 */
package com.pl.barcelona;

import com.pl.barcelona.core.ModuleMarker;

public interface ScreenView extends ModuleMarker {
}
