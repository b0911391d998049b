/*
 * Screen state for the league tab: a loading flag, an optional error and optional standings data.
 */
package com.pl.barcelona.matches.standings

import api.response.ErrorState
import com.pl.barcelona.core.base.SsoEventMarker
import football.standings.StandingsViewData

data class LigaTabState(
    val loading: Boolean,
    val error: ErrorState?,
    val standings: StandingsViewData?
) : SsoEventMarker
