/*
 * Screen state of the Copa tab. The view model replaces it as a whole through copy on each update.
 */
package com.pl.barcelona.matches.standings

import api.response.ErrorState
import com.pl.barcelona.core.base.SsoEventMarker

data class CopaTabState(
    val loading: Boolean,
    val error: ErrorState?,
    val barcaClubId: Int,
    val isDebugMode: Boolean,
    val bracketData: BracketData
) : SsoEventMarker
