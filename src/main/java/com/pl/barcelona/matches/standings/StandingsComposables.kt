package com.pl.barcelona.matches.standings

import javax.inject.Provider

/**
 * The standings screen's view model needs nothing injected, so one shared provider makes each
 * instance.
 */
object StandingsComposables {
    @JvmField
    val fallbackValue: Provider<StandingsViewModel2> = Provider { StandingsViewModel2() }
}
