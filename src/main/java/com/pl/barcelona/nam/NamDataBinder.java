/*
 * Abstract type with no members that tags its subclasses as SsoStepMarker.
 */
package com.pl.barcelona.nam;

import com.pl.barcelona.core.base.SsoStepMarker;

public abstract class NamDataBinder implements SsoStepMarker {}
