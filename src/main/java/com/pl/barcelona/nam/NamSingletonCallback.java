/*
 * Final SsoFlowMarker with no members, exposed as a shared instance in INSTANCE.
 */
package com.pl.barcelona.nam;

import com.pl.barcelona.core.base.SsoFlowMarker;

public final class NamSingletonCallback implements SsoFlowMarker {
    public static final NamSingletonCallback INSTANCE = new NamSingletonCallback();
}
