/*
 * Binds a leg of a standings round with the upcoming flag read from a shared Ref, and loads the
 * leg's badge into the round winner image on every call, with no winner check.
 */
package com.pl.barcelona.matches.standings

import android.view.View
import android.widget.ImageView
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import kotlin.jvm.internal.Ref
import imageloading.ImageLoader
import standingsdata.MatchLeg

internal class StandingsRoundAdapterBindMatches2 : (View, MatchLeg) -> Unit {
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
        // The Ref is only read here, so whatever set it before this call decides the flag.
        adapter.bindLeg(view, leg, firsLegIsUpcoming.element)
        ImageLoader.load(leg.badge, "", roundWinnerBadge, BadgeImageType.HI_RES, null, null)
    }
}
