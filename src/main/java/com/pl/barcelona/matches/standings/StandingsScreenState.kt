/*
 * Standings screen state: a loading flag, an optional error and the selected tab.
 */
package com.pl.barcelona.matches.standings

import com.pl.barcelona.core.base.SsoEventMarker
import api.response.ErrorState

data class StandingsScreenState(
    val loading: Boolean,
    val error: ErrorState?,
    val selectedTab: StandingsTab
) : SsoEventMarker
