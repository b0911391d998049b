package com.pl.barcelona.matches.standings

@Suppress("ViewModelForwarding")
private class ChampionsTabContentDismiss(private val action: (StandingsScreenEvent) -> Unit) :
    () -> Unit {
    /**
     * Every call sends ConsentChecks through the given action.
     */
    override operator fun invoke() {
        action(StandingsScreenEvent.ConsentChecks)
    }
}
