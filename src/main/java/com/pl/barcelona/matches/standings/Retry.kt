/*
 * Screen event carrying a Flow of draws data with any element type.
 */
package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.Flow

data class Retry(
    val drawsDataBus: Flow<*>,
) : StandingsScreenEvent()
