/*
 * Shared base for screens built from NAM widgets. getNamWidgets picks the app id for the current
 * environment and asks the repository for a screen's widget flows, and subclasses turn the result
 * into their own screen state. Widget flows are read either once, by unpackWidgetData, or
 * continuously, by loadWidgetsData. The continuous path merges the flows, lets the subclass enrich
 * each widget, swaps it into currentWidgetList by uiId and pushes a new state. widgetsJob holds
 * that collection, and starting a new one or calling cancelWidgetsLoading stops the previous one.
 */
package com.pl.barcelona.nam

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.core.base.SsoStepMarker
import com.pl.barcelona.data.AppStringIds
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.extensions.safeCall
import com.pl.barcelona.nam_domain.NamScreen
import com.pl.library.cms.content.domain.entity.Empty
import com.pl.library.cms.content.domain.entity.WidgetEntity
import dispatcher.DispatcherProvider
import kotlinx.coroutines.Job
import com.pl.barcelona.core.base.RefreshState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import api.response.ErrorState
import app.di.NamRepositoryHolder

abstract class NamViewModel(
    private val namRepositoryHolder: NamRepositoryHolder,
    private val dispatcherProvider: DispatcherProvider,
    private val resources: Resources,
    private val environmentPreferences: EnvironmentPreferences,
    private val localePreferences: LocaleResolver,
): BaseFlowViewModel<SsoEventMarker, SsoStepMarker, SsoFlowMarker>() {

    /**
     * Job of the collection started by loadWidgetsData; null until the first call.
     */
    private var widgetsJob: Job? = null

    /**
     * The refresh that the next widget fetch uses; a forced refresh skips the cached widgets.
     */
    val refreshSubject = MutableStateFlow(RefreshState(isForceRefresh = false, isAutoRefreshing = false))

    abstract val currentWidgetList: List<WidgetEntity>

    /**
     * Returns null when no collection has been started.
     */
    fun cancelWidgetsLoading(): Unit? {
        return widgetsJob?.cancel()
    }

    fun updateWidgetData(
        widget: WidgetEntity,
        list: List<WidgetEntity> = currentWidgetList,
    ): List<WidgetEntity> {
        // Works on a copy and replaces only the first entry with the same uiId; a widget with no
        // match is not added. Example: [a(uiId 1), b(uiId 2)] with b' (uiId 2) gives [a, b'].
        return list.toMutableList()
            .apply { indexOfFirst { widget.uiId == it.uiId }.takeIf { it != -1 }?.let { set(it, widget) } }
    }

    abstract fun updateWidgetListData(newWidgetList: List<WidgetEntity>, error: ErrorState?): SsoEventMarker

    suspend fun unpackWidgetData(widgets: List<Flow<WidgetEntity>>): List<WidgetEntity> {
        return withContext(dispatcherProvider.computation()) {
            // Takes only the first emission of each flow and keeps the input order. A flow that
            // completes without emitting is left out.
            widgets.mapNotNull { it.firstOrNull() }
        }
    }

    abstract suspend fun loadNativeWidgetData(widget: WidgetEntity): WidgetEntity

    fun loadWidgetsData(widgetFlows: List<Flow<WidgetEntity>>) {
        // Cancelling first keeps a single collection writing to the screen state.
        widgetsJob?.cancel()
        // Merged flows are handled in the order they emit, not in list order. Each widget goes
        // through loadNativeWidgetData and then replaces its entry in a fresh read of
        // currentWidgetList.
        val maybeNamAndNativeWidgetData =
            widgetFlows.merge()
                .map { loadNativeWidgetData(it) }
                .onEach { widget ->
                    val widgetsList = updateWidgetData(widget)
                    // An error is only reported when every widget failed to load
                    val allWidgetsLoadingError = if (widgetsList.isNullOrEmpty().not() && (widgetsList.all { (it.glideSource as? Empty)?.error != null })) {
                        // The last widget's error is the one reported; with three failed widgets
                        // it is the third one's.
                        run {
                            ((widgetsList.lastOrNull()?.glideSource as? Empty)?.error as ErrorState)
                        }
                    } else {
                        // If any widget loaded, or the list is empty, no error is reported.
                        null
                    }
                    setScreenState { updateWidgetListData(widgetsList, allWidgetsLoadingError) }
                }
                .flowOn(dispatcherProvider.io())

        // flowOn moves the merge, map and update steps to the io dispatcher, while the collection
        // itself runs in viewModelScope until it is cancelled.
        widgetsJob = maybeNamAndNativeWidgetData
            .launchIn(viewModelScope)
    }

    suspend fun getNamWidgets(
        screen: NamScreen,
        forceRefresh: Boolean,
        identifiers: Set<String>? = null,
        inputData: List<Any?> = emptyList(),
    ) = safeCall {
        // Any environment value other than the production string, including an unset one, selects
        // the second app id.
        val namPageType = if (environmentPreferences.environment == resources.getString(AppStringIds.settings_environment_production)) {
            "YOUR_PRODUCTION_NAM_APP_ID"
        } else {
            "YOUR_STAGING_NAM_APP_ID"
        }
        // Passes the screen id, the current locale, the force flag and the optional identifiers
        // and input data straight through; callers match the wrapped result against Success.
        namRepositoryHolder.namRepository.getWidgets(
            namPageType,
            screen.id,
            localePreferences.getCurrentLocale(),
            forceRefresh,
            identifiers,
            inputData
        )
    }
}
