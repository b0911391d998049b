package com.pl.barcelona.matches.standings;

/**
 * Five shared labels with no equals override, so separately built labels are not equal to them.
 */
public final class StandingsLabel extends StandingsLabelBase {
    public static final StandingsLabel labelLiga = new StandingsLabel(2132018634);
    public static final StandingsLabel labelChampions = new StandingsLabel(2132018639);
    public static final StandingsLabel labelCopa = new StandingsLabel(2132018636);
    public static final StandingsLabel labelGroup = new StandingsLabel(2132018637);
    public static final StandingsLabel labelPlayoff = new StandingsLabel(2132018638);

    public StandingsLabel(int titleRes) {
        super(titleRes);
    }
}
