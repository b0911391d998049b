package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.G_2

/**
 * Standings screen event holding drawsDataBus, typed with a star projection.
 */
data class Retry(
    val drawsDataBus: G_2<*>,
) : StandingsScreenEvent()
