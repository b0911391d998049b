/*
 * Screen event carrying a SharedFlow of draws data with any element type.
 */
package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.SharedFlow

data class ResetDebugState(
    val drawsDataBus: SharedFlow<*>,
) : StandingsScreenEvent()
