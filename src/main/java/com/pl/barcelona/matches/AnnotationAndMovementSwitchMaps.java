/*
 * Holds two tables, for AnnotationType and EntryMovement. Each maps a constant's ordinal to a
 * fixed case number from 1 upward, so switches can index by ordinal and branch on a stable int.
 * Both arrays are filled once in the static initializer when the class first loads.
 */
package com.pl.barcelona.matches;

import com.pl.barcelona.matches.data.AnnotationType;
import com.pl.barcelona.matches.data.EntryMovement;

// Ordinal lookup tables used by switches over AnnotationType and EntryMovement.
public abstract class AnnotationAndMovementSwitchMaps {
    /**
     * Indexed by ordinal, e.g. CHAMPIONS maps to 2 wherever it sits in the enum. Slots left at 0
     * match no case.
     */
    public static final int[] $SwitchMap$com$pl$barcelona$matches$data$AnnotationType;
    public static final int[] $SwitchMap$com$pl$barcelona$matches$data$EntryMovement;

    static {
        // Sized from values(), so every ordinal of the enum is a valid index.
        int[] annotationMap = new int[AnnotationType.values().length];
        try {
            // Each write is guarded on its own. If a constant is absent at run time,
            // NoSuchFieldError is swallowed and only that slot stays 0.
            annotationMap[AnnotationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            annotationMap[AnnotationType.CHAMPIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            annotationMap[AnnotationType.EUROPA_LEAGUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            annotationMap[AnnotationType.SEGUNDA_DIVISION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            annotationMap[AnnotationType.CONFERENCE_LEAGUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            annotationMap[AnnotationType.CHAMPIONS_LEAGUE_NEXT_ROUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            annotationMap[AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pl$barcelona$matches$data$AnnotationType = annotationMap;
        // Same scheme for EntryMovement: UP is 1, DOWN is 2, SAME is 3.
        int[] movementMap = new int[EntryMovement.values().length];
        try {
            movementMap[EntryMovement.UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            movementMap[EntryMovement.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            movementMap[EntryMovement.SAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pl$barcelona$matches$data$EntryMovement = movementMap;
    }
}
