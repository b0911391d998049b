/*
 * Renders the match header into the fragment's Compose view each time the presenter's zipped
 * reactions-and-carousel stream emits. It adds a ticket call-to-action only when the fixture
 * metadata, mapped through the presenter's mapper, has a non-blank ticket URL and the fixture is
 * upcoming. It reads the mapper, string provider and view from the presenter at emission time.
 */
package com.pl.barcelona.matchcentre

import com.pl.barcelona.core.base.BaseDisposableObserver
import com.pl.barcelona.core.common.CtaData
import com.pl.barcelona.domain.extensions.toHeaderContent
import com.drametor.entities.footballdata.fixture.Fixture
import models.ContentFeed

class HeaderRenderObserver(
    val presenter: MatchCentrePresenter,
    val fixture: Fixture
) : BaseDisposableObserver() {
    override fun onNext(o: Any) {
        // Only the pair's second slot is read, as the content feed; renderFixture's zip puts
        // reactions in the first slot.
        val pair = o as Pair<*, *>
        val mapper = presenter.metadataMapper
        val ticket = mapper.mapFrom(fixture.metadata).standardTicketInfo
        var ctaData: CtaData?
        if (ticket != null) {
            var rawUrl: String? = ticket.ticketUrl
            // A blank URL counts as absent, so a ticketUrl of "  " gives no call-to-action.
            if (rawUrl.isNullOrBlank()) {
                rawUrl = null
            }
            val url = rawUrl
            if (url != null) {
                // The click lambda captures the URL and looks up the view only when tapped, so a
                // tap after the view detaches does nothing.
                ctaData = CtaData(presenter.stringProvider.loadString(2132017854)) {
                    (presenter.getView() as MatchCentreFragment?)?.openUrl(url)
                }
                // The ticket call to action is only offered before kick-off
                if (!fixture.isUpcoming()) {
                    ctaData = null
                }
            } else {
                ctaData = null
            }
        } else {
            ctaData = null
        }
        val view = presenter.getView()
        // With no view attached, the emission is dropped and nothing renders.
        if (view != null) {
            val header = (pair.second as ContentFeed).toHeaderContent()
            val fragment = view as MatchCentreFragment
            // Each emission replaces the Compose content, so the newest header and call-to-action
            // win.
            fragment.binding.mcComposeView.setContent {
                MatchCentreHeader(fixture, header, fragment, ctaData)
            }
        }
    }
}
