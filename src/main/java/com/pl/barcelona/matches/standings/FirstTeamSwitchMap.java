/*
 * Builds, once at class initialisation, a TeamSelectionType ordinal table where only FIRST_TEAM
 * maps to 1. If FIRST_TEAM is absent at run time, every slot stays 0.
 */
package com.pl.barcelona.matches.standings;

import com.pl.barcelona.data.team.TeamSelectionType;

public abstract class FirstTeamSwitchMap {
    public static final int[] $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType;

    // Maps enum ordinals to switch case indices.
    static {
        int[] mapping = new int[TeamSelectionType.values().length];
        try {
            mapping[TeamSelectionType.FIRST_TEAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType = mapping;
    }
}
