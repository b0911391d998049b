/*
 * Builds, once at class initialisation, a table indexed by TeamSelectionType ordinal: FIRST_TEAM
 * maps to 1, WOMEN to 2, and every other ordinal stays 0.
 */
package com.pl.barcelona.matches.calendar;

import com.pl.barcelona.data.team.TeamSelectionType;

public abstract class CalendarTeamTypeSwitchMap {
    public static final int[] $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType;

    // Maps enum ordinals to switch case indices.
    static {
        int[] mapping = new int[TeamSelectionType.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, so that slot stays 0.
        try {
            mapping[TeamSelectionType.FIRST_TEAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TeamSelectionType.WOMEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType = mapping;
    }
}
