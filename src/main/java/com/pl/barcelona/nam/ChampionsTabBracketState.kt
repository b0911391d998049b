/*
 * Screen state that holds only the play-off widget list the bracket screen draws.
 */
package com.pl.barcelona.nam

import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.nam_data.widgets.PlayOffWidgetData

internal data class ChampionsTabBracketState(
    val bracketDrawData: List<PlayOffWidgetData>,
) : SsoEventMarker
