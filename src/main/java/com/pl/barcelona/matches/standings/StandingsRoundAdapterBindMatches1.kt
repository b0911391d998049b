/*
 * Binds one leg of a standings round per call, passing the upcoming flag carried over from the
 * previous call and then storing this leg's flag in the shared Ref for the next call.
 */
package com.pl.barcelona.matches.standings

import android.view.View
import android.widget.ImageView
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import kotlin.jvm.internal.Ref
import imageloading.ImageLoader
import standingsdata.MatchLeg

internal class StandingsRoundAdapterBindMatches1 : (View, MatchLeg) -> Unit {
    private val adapter: StandingsRoundAdapter
    private val firsLegIsUpcoming: Ref.BooleanRef
    private val roundWinnerBadge: ImageView

    constructor(
        adapter: StandingsRoundAdapter,
        firsLegIsUpcoming: Ref.BooleanRef,
        roundWinnerBadge: ImageView
    ) {
        this.adapter = adapter
        this.firsLegIsUpcoming = firsLegIsUpcoming
        this.roundWinnerBadge = roundWinnerBadge
    }

    override fun invoke(view: View, leg: MatchLeg) {
        adapter.bindLeg(view, leg, firsLegIsUpcoming.element)
        firsLegIsUpcoming.element = leg.upcoming
        // Throws if roundSummary is null; with a known winner, every call loads its own leg's
        // badge into the same winner view.
        if (adapter.roundSummary!!.winnerKnown) {
            ImageLoader.load(leg.badge, "", roundWinnerBadge, BadgeImageType.HI_RES, null, null)
        }
    }
}
