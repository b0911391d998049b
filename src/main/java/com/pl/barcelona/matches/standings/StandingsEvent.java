/*
 * Abstract SsoFlowMarker base for the events that StandingsViewModel2 receives in handleActions.
 */
package com.pl.barcelona.matches.standings;

import com.pl.barcelona.core.base.SsoFlowMarker;

public abstract class StandingsEvent implements SsoFlowMarker {
}
