/*
 * Maps each TeamSelectionType ordinal to a fixed case number, FIRST_TEAM as 1 through
 * ROLLER_HOCKEY as 7. The table is filled once when the class loads, so a switch can branch on a
 * stable int even if the enum's declaration order changes.
 */
package com.pl.barcelona.matches.all;

import com.pl.barcelona.data.team.TeamSelectionType;

// Ordinal lookup table used by switches over TeamSelectionType.
public abstract class TeamSelectionSwitchMap {
    /**
     * A slot left at 0 belongs to a constant with no entry here, and it matches none of the
     * numbered cases.
     */
    public static final int[] $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType;

    static {
        int[] iArr = new int[TeamSelectionType.values().length];
        try {
            // Guarded per constant: a NoSuchFieldError for an absent constant leaves only its slot
            // at 0 while the others are still filled.
            iArr[TeamSelectionType.FIRST_TEAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TeamSelectionType.B_TEAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TeamSelectionType.WOMEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TeamSelectionType.BASKETBALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TeamSelectionType.HANDBALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TeamSelectionType.FUTSAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TeamSelectionType.ROLLER_HOCKEY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pl$barcelona$data$team$TeamSelectionType = iArr;
    }
}
