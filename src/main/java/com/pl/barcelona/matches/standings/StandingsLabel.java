/*
 * Five shared stage labels, each wrapping one title value stored by StandingsLabelBase. The public
 * constructor lets callers build other labels as well.
 */
package com.pl.barcelona.matches.standings;

public final class StandingsLabel extends StandingsLabelBase {
    public static final StandingsLabel labelFinal = new StandingsLabel(2132018634);
    /**
     * Uses the same title value as AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS.
     */
    public static final StandingsLabel labelPlayOffs = new StandingsLabel(2132018639);
    public static final StandingsLabel labelQuarterFinals = new StandingsLabel(2132018636);
    public static final StandingsLabel labelRoundOf16 = new StandingsLabel(2132018637);
    public static final StandingsLabel labelSemiFinals = new StandingsLabel(2132018638);

    public StandingsLabel(int titleRes) {
        super(titleRes);
    }
}
