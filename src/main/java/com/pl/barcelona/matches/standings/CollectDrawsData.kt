/*
 * Suspends while every emission of the draws flow goes to a ChampionsDataCollector built on this
 * view model.
 */
package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.Flow

internal suspend fun ChampionsTabViewModel.collectDrawsData(flow: Flow<PhaseData>) =
    flow.collect(ChampionsDataCollector(this))
