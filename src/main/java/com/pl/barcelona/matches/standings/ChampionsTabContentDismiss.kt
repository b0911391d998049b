package com.pl.barcelona.matches.standings

@Suppress("ViewModelForwarding")
internal class ChampionsTabContentDismiss(private val action: (StandingsScreenEvent) -> Unit) :
    () -> Unit {
    /**
     * Every call sends ViewTableButtonTapped through the given action.
     */
    override operator fun invoke() {
        action(ViewTableButtonTapped.viewTable)
    }
}
