/*
 * Drives the bracket screen on top of NamViewModel, which supplies refreshSubject and screenState.
 * Each refresh state runs a ChampionsTabBracketRefresh in viewModelScope. updateWidgetListData
 * builds a new state that keeps only the PlayOffWidgetData entries of a widget list.
 * currentWidgetList reads that list back from the current state. Both paths cast screenState.value
 * to ChampionsTabBracketState, so any other state type there throws ClassCastException.
 */
package com.pl.barcelona.nam

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.RefreshState
import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.nam_data.widgets.PlayOffWidgetData
import com.pl.library.cms.content.domain.entity.WidgetEntity
import app.di.NamRepositoryHolder
import dispatcher.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import api.response.ErrorState

internal class ChampionsTabBracketViewModel(
    namRepositoryHolder: NamRepositoryHolder,
    dispatcherProvider: DispatcherProvider,
    resources: Resources,
    environmentPreferences: EnvironmentPreferences,
    localePreferences: LocaleResolver,
) : NamViewModel(
    namRepositoryHolder = namRepositoryHolder,
    dispatcherProvider = dispatcherProvider,
    environmentPreferences = environmentPreferences,
    resources = resources,
    localePreferences = localePreferences
) {
    /**
     * With replay = 1, each new collector first gets the most recently emitted bracket list.
     * refreshEventsFlow exposes the same flow as read-only.
     */
    val refreshEvents = MutableSharedFlow<List<PlayOffWidgetData>>(replay = 1)
    val refreshEventsFlow = refreshEvents.asSharedFlow()

    init {
        // Every refresh state, the construction-time one first, fetches the bracket for as long
        // as the ViewModel lives.
        viewModelScope.launch { refreshSubject.collect { refreshState: RefreshState -> ChampionsTabBracketRefresh(this@ChampionsTabBracketViewModel, refreshState)(this) } }
    }

    /**
     * The screen starts with an empty bracket list.
     */
    override fun createInitialScreenState(): SsoEventMarker = ChampionsTabBracketState(
        bracketDrawData = listOf()
    )

    override fun updateWidgetListData(
        newWidgetList: List<WidgetEntity>,
        error: ErrorState?
    ): SsoEventMarker {
        val currentWidgetState = screenState.value as ChampionsTabBracketState

        // Only play-off entries survive the filter. For example, three widgets with one
        // PlayOffWidgetData among them give a one-item bracket, and an empty list clears the
        // bracket. The error argument is not stored in this state.
        return currentWidgetState.copy(
            bracketDrawData = newWidgetList.filterIsInstance<PlayOffWidgetData>()
        )
    }

    /**
     * Widgets are returned unchanged, so this screen adds no native loading step of its own.
     */
    override suspend fun loadNativeWidgetData(widget: WidgetEntity): WidgetEntity = widget

    /**
     * Exposes the play-off list of the current state as plain WidgetEntity items.
     */
    override val currentWidgetList: List<WidgetEntity>
        get() = (screenState.value as ChampionsTabBracketState).bracketDrawData

    // This screen declares no actions of its own, so any incoming action is rejected.
    override suspend fun handleActions(action: SsoFlowMarker): Unit = throw ClassCastException()
}
