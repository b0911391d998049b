/*
 * Lists the match centre info tabs, each pairing a position number with an int string id.
 * Positions repeat, so a position alone does not pick one tab: LATEST and LIVE_BLOG both hold 0,
 * and SQUADS and LINEUPS both hold 2.
 */
package com.pl.barcelona.matchcentre.info;

import com.pl.barcelona.data.AppStringIds;

public enum MatchCentrePanelInfoTabs {
    LATEST(0, 2132018018),
    LIVE_BLOG(0, 2132018020),
    STATS(1, 2132018026),
    SQUADS(2, 2132018025),
    LINEUPS(2, 2132018019),
    LA_LIGA(3, AppStringIds.fixtures_filter_la_liga),
    MATCHES(3, 2132018022),
    SOCIAL(4, 2132018024);

    private final int position;
    private final int string;
    /**
     * Built once from values() and handed out as is by getEntries.
     */
    private static final kotlin.enums.EnumEntries<MatchCentrePanelInfoTabs> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(MatchCentrePanelInfoTabs.values());

    private MatchCentrePanelInfoTabs(int position, int string) {
        this.position = position;
        this.string = string;
    }

    public static kotlin.enums.EnumEntries<MatchCentrePanelInfoTabs> getEntries() {
        return MatchCentrePanelInfoTabs.$ENTRIES;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getString() {
        return this.string;
    }
}
