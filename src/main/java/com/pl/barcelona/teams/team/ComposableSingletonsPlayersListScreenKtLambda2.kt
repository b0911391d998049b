/*
 * Holds one shared item callback that, unless skipping, calls StandingsScreenKt.SponsorRow from
 * the standings package with PlayersListSponsor.INSTANCE and flag 6, so the players list reuses
 * that screen's row.
 */
package com.pl.barcelona.teams.team

import com.pl.barcelona.matches.standings.StandingsScreenKt
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/* compiled from: PlayersListScreen.kt */
internal class ComposableSingletonsPlayersListScreenKtLambda2 :
    Lambda<Unit>(3),
    Function3<androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.i_2, Int, Unit> {

    /**
     * itemScope is never read, and SponsorRow receives the same PlayersListSponsor singleton on
     * every call.
     */
    override fun invoke(itemScope: androidx.compose.foundation.lazy.b_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer may skip.
        if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.m_2).x()) {
            (composer as androidx.compose.runtime.m_2).K()
        } else {
            StandingsScreenKt.SponsorRow(PlayersListSponsor.INSTANCE, composer, 6)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsPlayersListScreenKtLambda2()
    }
}
