/*
 * Abstract holder of one title value, which the constructor sets once and which cannot change
 * after that.
 */
package com.pl.barcelona.matches.standings;

public abstract class StandingsLabelBase {
    public final int titleRes;

    public StandingsLabelBase(int titleRes) {
        this.titleRes = titleRes;
    }
}
