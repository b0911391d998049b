package com.pl.barcelona.matches.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant pairs a destination code with a title resource value.
 */
public enum AnnotationType {
    NONE(null, 0),
    CHAMPIONS("EU_CL", 2132018626),
    EUROPA_LEAGUE("EU_EL", 2132018628),
    CONFERENCE_LEAGUE("CL", 2132018627),
    SEGUNDA_DIVISION("ES_SD", 2132018640),
    /**
     * These two, and NONE, have no code, so getDestinationString returns null.
     */
    CHAMPIONS_LEAGUE_NEXT_ROUND(null, 2132018632),
    CHAMPIONS_LEAGUE_PLAYOFFS(null, 2132018639);

    private static final EnumEntries<AnnotationType> entries = EnumEntriesKt.enumEntries(values());
    private final String destinationString;
    private final int titleResource;

    AnnotationType(String destinationString, int titleResource) {
        this.destinationString = destinationString;
        this.titleResource = titleResource;
    }

    public static EnumEntries<AnnotationType> getEntries() {
        return entries;
    }

    public final String getDestinationString() {
        return destinationString;
    }

    public final int getTitleResource() {
        return titleResource;
    }
}
