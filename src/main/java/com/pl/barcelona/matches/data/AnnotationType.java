/*
 * Enumerates seven annotation kinds, each reached through plain getters, and
 * AnnotationTypeSwitchMap gives each constant its own case number from 1 to 7 in declaration
 * order.
 */
package com.pl.barcelona.matches.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.pl.barcelona.R;

/**
 * Each constant pairs a destination code with a title resource value and the colour that marks it.
 */
public enum AnnotationType {
    /**
     * NONE has a null destination and a zero title value, and it draws in the transparent colour.
     */
    NONE(null, 0, android.R.color.transparent),
    CHAMPIONS("EU_CL", 2132018626, R.color.match_entry_champions_league),
    EUROPA_LEAGUE("EU_EL", 2132018628, R.color.match_entry_europa_league),
    CONFERENCE_LEAGUE("CL", 2132018627, R.color.match_entry_conference_league),
    SEGUNDA_DIVISION("ES_SD", 2132018640, R.color.match_entry_qualification),
    /**
     * These two constants also have no destination, so getDestinationString returns null for them
     * as it does for NONE. They reuse the Champions League and Europa League colours.
     */
    CHAMPIONS_LEAGUE_NEXT_ROUND(null, 2132018632, R.color.match_entry_champions_league),
    CHAMPIONS_LEAGUE_PLAYOFFS(null, 2132018639, R.color.match_entry_europa_league);

    /**
     * Built once from values(), so the list follows declaration order and matches each constant's
     * ordinal.
     */
    private static final EnumEntries<AnnotationType> entries = EnumEntriesKt.enumEntries(values());
    private final String destinationString;
    private final int titleResource;
    private final int colorResource;

    AnnotationType(String destinationString, int titleResource, int colorResource) {
        this.destinationString = destinationString;
        this.titleResource = titleResource;
        this.colorResource = colorResource;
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

    public final int getColorResource() {
        return colorResource;
    }
}
