/*
 * Builds, once at class initialisation, a table indexed by TeamSelectionType ordinal in which only
 * WOMEN maps to 1 and every other slot keeps 0.
 */
package com.pl.barcelona.matches.calendar;

import com.pl.barcelona.data.team.TeamSelectionType;

public abstract class CalendarWomenSwitchMap {
    public static final int[] $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType;

    // Maps enum ordinals to switch case indices.
    static {
        int[] mapping = new int[TeamSelectionType.values().length];
        // If WOMEN is absent at run time, the error is swallowed and the table stays all zeros.
        try {
            mapping[TeamSelectionType.WOMEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType = mapping;
    }
}
