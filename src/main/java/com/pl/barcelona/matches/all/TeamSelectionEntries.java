/*
 * Exposes every TeamSelectionType constant as a Kotlin EnumEntries list, built once from values()
 * when the class loads.
 */
package com.pl.barcelona.matches.all;

import com.pl.barcelona.data.team.TeamSelectionType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class TeamSelectionEntries {
    public static final EnumEntries<TeamSelectionType> entries = EnumEntriesKt.enumEntries(TeamSelectionType.values());
}
