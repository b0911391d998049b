/*
 * Performs one refresh of the champions bracket: it fetches the widgets for that screen, keeps
 * only the play-off data, stores that in screen state and then emits it to listeners.
 */
package com.pl.barcelona.nam

import api.response.Success
import com.pl.barcelona.core.base.RefreshState
import com.pl.barcelona.nam_data.widgets.PlayOffWidgetData
import com.pl.barcelona.nam_domain.NamScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Actual refreshing of the champions tab bracket.
 */
internal class ChampionsTabBracketRefresh(
    private val viewModel: ChampionsTabBracketViewModel,
    private val refresh: RefreshState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val widgetsOutcome = viewModel.getNamWidgets(
            screen = NamScreen.ChampionsLeagueBracket,
            forceRefresh = refresh.isForceRefresh,
            inputData = emptyList(),
        )

        // Any result other than Success ends the refresh early: loading is cancelled and an empty
        // list is emitted, so listeners still receive an event.
        if (widgetsOutcome !is Success) {
            viewModel.cancelWidgetsLoading()
            viewModel.refreshEvents.emit(emptyList())
            return
        }

        val rawWidgets = widgetsOutcome.value
        val unpackedWidgets = viewModel.unpackWidgetData(rawWidgets)
        // Widgets of other types are dropped here, and an empty result still replaces the stored
        // state.
        val bracketWidgets = unpackedWidgets.filterIsInstance<PlayOffWidgetData>()

        viewModel.setScreenState { BracketDrawDataLoaded(bracketWidgets)(this as ChampionsTabBracketState) }

        viewModel.refreshEvents.emit(bracketWidgets)
    }
}
