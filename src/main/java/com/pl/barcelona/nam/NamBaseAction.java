/*
 * Abstract base with no members that types its subclasses as SsoFlowMarker.
 */
package com.pl.barcelona.nam;

import com.pl.barcelona.core.base.SsoFlowMarker;

public abstract class NamBaseAction implements SsoFlowMarker {
}
