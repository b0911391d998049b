/*
 * Maps each TeamSelectionType ordinal to a case number for switch statements on the enum:
 * FIRST_TEAM 1, B_TEAM 2, WOMEN 3, BASKETBALL 4, HANDBALL 5, FUTSAL 6, ROLLER_HOCKEY 7. The array
 * is sized from values(), so any constant not listed keeps 0.
 */
package com.pl.barcelona.teams;

import com.pl.barcelona.data.team.TeamSelectionType;

public abstract class TeamSelectionSwitchMap {
    public static final int[] $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType;

    static {
        int[] is = new int[TeamSelectionType.values().length];
        // Each write is guarded so that a constant missing at run time leaves its slot 0 instead
        // of failing class initialization.
        try {
            is[TeamSelectionType.FIRST_TEAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TeamSelectionType.B_TEAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TeamSelectionType.WOMEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TeamSelectionType.BASKETBALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TeamSelectionType.HANDBALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TeamSelectionType.FUTSAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TeamSelectionType.ROLLER_HOCKEY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType = is;
    }
}
