package com.pl.barcelona.matches.standings

/**
 * Page count of the standings pager: one page per StandingsTab.
 */
@Suppress("all")
internal object PagerStateCount : Function0<Int> {
    /**
     * The pager shows pages by StandingsTab ordinal, so adding a tab here adds a page.
     */
    override fun invoke(): Int = StandingsTab.entries.size

}
