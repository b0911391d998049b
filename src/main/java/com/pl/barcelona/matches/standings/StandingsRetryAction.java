/*
 * A single shared retry action. Its equals accepts any instance of the class and its hashCode is
 * constant, so all instances match, and toString gives "Retry".
 */
package com.pl.barcelona.matches.standings;

import com.pl.barcelona.core.base.SsoFlowMarker;

public final class StandingsRetryAction implements SsoFlowMarker {
    public static final StandingsRetryAction retry = new StandingsRetryAction();

    public final boolean equals(Object other) {
        return this == other || (other instanceof StandingsRetryAction);
    }

    public final int hashCode() {
        return -1606003676;
    }

    public final String toString() {
        return "Retry";
    }
}
