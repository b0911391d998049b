/*
 * Drives the avatars grid screen. It fetches the widgets for NamScreen.AvatarsGrid through the
 * shared getNamWidgets, keeps only icon-url widgets and folds each outcome into an
 * AvatarsGridScreenState. Fetches start from two places, each value of refreshSubject collected in
 * init and the NamSingletonCallback action, and both go through fetchWidgets. The screen state is
 * cast to AvatarsGridScreenState wherever it is read, so it must start and stay that type or the
 * cast throws.
 */
package com.pl.barcelona.nam

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.RefreshState
import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.nam_data.widgets.IconUrlWidgetData
import com.pl.barcelona.nam_domain.NamScreen
import com.pl.library.cms.content.domain.entity.WidgetEntity
import dispatcher.DispatcherProvider
import kotlinx.coroutines.launch
import api.response.ErrorState
import api.response.Success
import app.di.NamRepositoryHolder

class AvatarsGridNamViewModel(
    namRepositoryHolder: NamRepositoryHolder,
    dispatcherProvider: DispatcherProvider,
    resources: Resources,
    environmentPreferences: EnvironmentPreferences,
    localePreferences: LocaleResolver,
): NamViewModel(namRepositoryHolder, dispatcherProvider, resources, environmentPreferences, localePreferences) {

    init {
        // refreshSubject is a StateFlow, so collecting it delivers its current value at once and
        // the first fetch runs as soon as the view model is built.
        viewModelScope.launch {
            refreshSubject.collect { fetchWidgets(it) }
        }
    }

    override fun createInitialScreenState(): AvatarsGridScreenState {
        return AvatarsGridScreenState(
            isLoading = true, error = null, avatars = emptyList()
        )
    }

    override val currentWidgetList: List<IconUrlWidgetData>
        get() = (screenState.value as AvatarsGridScreenState).avatars

    override suspend fun handleActions(action: SsoFlowMarker) {
        when (action) {
            NamSingletonCallback.INSTANCE -> {
                // The loading state is set before the fetch so the grid shows progress. The fetch
                // reuses the latest refresh value rather than forcing one.
                setScreenState { AvatarsGridLoadingStarted(this@AvatarsGridNamViewModel)(this as AvatarsGridScreenState) }
                fetchWidgets(refreshSubject.value)
            }
            else -> Unit
        }
    }

    suspend fun fetchWidgets(refresh: RefreshState) {
        when (val namResult = getNamWidgets(NamScreen.AvatarsGrid, refresh.isForceRefresh)) {
            is Success -> {
                val pageWidgets = unpackWidgetData(namResult.value)
                    .mapNotNull { it as? IconUrlWidgetData }
                setScreenState { AvatarWidgetsLoaded(pageWidgets)(this as AvatarsGridScreenState) }
            }
            else -> {
                setScreenState { AvatarWidgetsFailed(namResult)(this as AvatarsGridScreenState) }
                // Any non-Success result also stops a running loadWidgetsData collection, if there
                // is one.
                cancelWidgetsLoading()
            }
        }
    }

    override fun updateWidgetListData(
        newWidgetList: List<WidgetEntity>,
        error: ErrorState?,
    ): SsoEventMarker {
        // Keeps the current avatars and replaces only the error.
        return (screenState.value as AvatarsGridScreenState).copy(error = error)
    }

    override suspend fun loadNativeWidgetData(widget: WidgetEntity): WidgetEntity {
        // Widgets pass through unchanged, so the map step in loadWidgetsData leaves them as
        // delivered.
        return widget
    }
}
