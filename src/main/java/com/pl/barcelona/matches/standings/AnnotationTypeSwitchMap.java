/*
 * Builds, once at class initialisation, an int table indexed by AnnotationType ordinal. Each of
 * the seven constants gets a distinct case number in declaration order, from NONE as 1 through
 * CHAMPIONS_LEAGUE_PLAYOFFS as 7.
 */
package com.pl.barcelona.matches.standings;

import com.pl.barcelona.matches.data.AnnotationType;

public abstract class AnnotationTypeSwitchMap {
    public static final int[] $SwitchMap$com$pl$barcelona$matches$data$AnnotationType;

    // Maps enum ordinals to switch case indices.
    static {
        // The table is sized from values(), so every ordinal has a slot, and any slot left unset
        // below keeps the default 0.
        int[] mapping = new int[AnnotationType.values().length];
        // Each assignment is guarded separately, so a NoSuchFieldError for one constant leaves
        // only that slot at 0 and the others still fill.
        try {
            mapping[AnnotationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.CHAMPIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.EUROPA_LEAGUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.CONFERENCE_LEAGUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.SEGUNDA_DIVISION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.CHAMPIONS_LEAGUE_NEXT_ROUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pl$barcelona$matches$data$AnnotationType = mapping;
    }
}
