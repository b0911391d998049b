/*
 * Abstract base for standings actions that only adds the SsoFlowMarker type.
 */
package com.pl.barcelona.matches.standings;

import com.pl.barcelona.core.base.SsoFlowMarker;

public abstract class StandingsAction implements SsoFlowMarker {
}
