/*
 * A single shared StandingsActionBase instance with no state, compared only by identity.
 */
package com.pl.barcelona.matches.standings;

public final class StandingsEmptyAction extends StandingsActionBase {
    public static final StandingsEmptyAction empty = new StandingsEmptyAction();
}
