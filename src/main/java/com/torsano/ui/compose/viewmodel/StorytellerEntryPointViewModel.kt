package com.torsano.ui.compose.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.ui.search.SearchInput
import di.AppContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class StorytellerEntryPointViewModel(
    private val searchInput: SearchInput?,
    var autoReloadDelay: Long
) : ViewModel() {

    private val loggingService by lazy {
        AppContainer.getInstance().loggingServiceProvider.get()
    }

    private val tileAnimationController by lazy {
        AppContainer.getInstance().tileAnimationController
    }

    val lifecycleState: MutableStateFlow<Lifecycle.State?> = MutableStateFlow(null)

    var isRefreshing: Boolean = false
    var isReloading: Boolean = false

    /**
     * Each RESUMED emission marks a reload in progress and requests source 3. Emissions in other
     * states are dropped.
     */
    suspend fun onAppForegrounded(flow: Flow<Lifecycle.State>) {
        flow.filter { it == Lifecycle.State.RESUMED }
            .collectLatest {
                isReloading = true
                reloadFromSource(3)
            }
    }

    fun reloadOnDismissPlayer() {
        viewModelScope.launch {
            // Reloads only when the theme enables it and no search is active. It waits 500 ms
            // first.
            if (getSettingsTheme()?.behavior?.reloading?.value == true && searchInput == null) {
                delay(500)
                reloadFromSource(2)
            }
        }
    }

    fun startAutoReloading() {
        viewModelScope.launch {
            if (!isActive) return@launch

            delay(autoReloadDelay)

            // Runs until viewModelScope is cancelled. autoReloadDelay is read on every pass, so a
            // change applies from the next wait.
            while (true) {
                when (this@StorytellerEntryPointViewModel) {
                    is StorytellerClipsEntryPointViewModel -> {
                        reloadFromSource(2)
                    }
                    else -> {
                        if (!Storyteller.isStoryPlayerVisible() && lifecycleState.value == Lifecycle.State.RESUMED) {
                            reloadFromSource(2)
                        }
                    }
                }

                if (!isActive) break
                delay(autoReloadDelay)
            }
        }
    }

    fun reloadFromSource(source: Int) {
    }

    open fun reloadData(forceRefresh: Boolean) {

    }

    /**
     * Returning null disables reload after player dismissal.
     */
    open fun getSettingsTheme(): SettingsTheme? = null
}
