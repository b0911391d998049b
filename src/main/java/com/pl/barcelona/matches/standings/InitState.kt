/*
 * Standings screen event holding a flow whose element type is left open.
 */
package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.Flow

data class Init(val drawsDataBus: Flow<*>): StandingsScreenEvent()
