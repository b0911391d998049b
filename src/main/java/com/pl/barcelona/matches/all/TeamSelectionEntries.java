package com.pl.barcelona.matches.all;

import com.pl.barcelona.data.team.TeamSelectionType;

public abstract class TeamSelectionEntries {
    /**
     * Evaluated once, from TeamSelectionType.values(), when this class is first initialised.
     */
    public static final fg.a_2 entries = kotlin.enums.a_2.a(TeamSelectionType.values());
}
