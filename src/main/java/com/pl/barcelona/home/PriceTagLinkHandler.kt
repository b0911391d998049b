/*
 * Hands the clicked link to the optional listener, then logs a primary or secondary click on the
 * view's analytics under "home", labelled with the fixture's first two team names.
 */
package com.pl.barcelona.home

import com.drametor.entities.footballdata.fixture.Fixture
import ng.LatestFixturesView
import qd.LinkClickListener

// Forwards a clicked price tag link and tracks it against the fixture's two team names
class PriceTagLinkHandler(
        private val linkClickListener: LinkClickListener?,
        private val fixture: Fixture,
        private val view: LatestFixturesView
) : (String, Boolean) -> Unit {
    override fun invoke(link: String, isPrimary: Boolean) {
        linkClickListener?.onLinkClicked(link)
        // If the team list, a team or a name is missing, the value is null and the label shows it
        // literally, e.g. "null - Arsenal".
        val teamOne = fixture.teams?.getOrNull(0)?.team?.name
        val teamTwo = fixture.teams?.getOrNull(1)?.team?.name
        if (isPrimary) {
            view.appAnalytics?.trackPrimaryLinkClick("home", "$teamOne - $teamTwo")
        } else {
            view.appAnalytics?.trackSecondaryLinkClick("home", "$teamOne - $teamTwo")
        }
    }
}
