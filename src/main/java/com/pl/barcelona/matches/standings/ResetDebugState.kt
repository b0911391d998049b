package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.J_2

/**
 * Standings screen event carrying drawsDataBus, typed with a star projection.
 */
data class ResetDebugState(
    val drawsDataBus: J_2<*>,
) : StandingsScreenEvent()
