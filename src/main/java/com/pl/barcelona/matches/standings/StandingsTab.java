/*
 * Three standings tabs in the fixed order Liga, Champions, Copa. Each carries a title id from
 * AppStringIds that getTitleRes returns, and entries lists them in that order.
 */
package com.pl.barcelona.matches.standings;

import com.pl.barcelona.data.AppStringIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StandingsTab {
    Liga(AppStringIds.testliga),
    Champions(AppStringIds.testchampions),
    Copa(AppStringIds.testcopa);

    private static final EnumEntries<StandingsTab> entries = EnumEntriesKt.enumEntries(values());
    private final int titleRes;

    StandingsTab(int titleRes) {
        this.titleRes = titleRes;
    }

    public static EnumEntries<StandingsTab> getEntries() {
        return entries;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
